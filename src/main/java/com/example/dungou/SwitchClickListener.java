/*
 * Jumps SwitchActivity to the page stored in the clicked view's tag. It updates the current-page
 * state and scrolls the switch layout to that page.
 */
package com.example.dungou;

import android.view.View;

/**
 * 点击图片切换.
 */
class SwitchClickListener implements View.OnClickListener {
	final SwitchActivity switchActivity;

	SwitchClickListener(SwitchActivity switchActivity) {
		super();
		this.switchActivity = switchActivity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer. A missing tag is null and fails on unboxing.
		int pos = (Integer) v.getTag();
		System.out.println("pos:--" + pos);
		switchActivity.setCurrentPage(pos);
		switchActivity.switchLayout.scrollToPage(pos);
	}
}
