/*
 * Opens LoginActivity from SwitchActivity and then finishes SwitchActivity, so the user cannot
 * return to it with Back.
 */
package com.example.dungou;

import android.content.Intent;

/**
 * 切换到登陆页面的Job.
 */
class SwitchToLoginRunnable implements Runnable {
	final SwitchActivity switchActivity;

	SwitchToLoginRunnable(SwitchActivity switchActivity) {
		super();
		this.switchActivity = switchActivity;
	}

	@Override
	public void run() {
	
		switchActivity
				.startActivity(new Intent(switchActivity, LoginActivity.class));

		switchActivity.finish();
	}
}
