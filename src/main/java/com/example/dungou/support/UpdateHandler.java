/*
 * Runs DownloadThread's messages on the thread that built the UpdateManager, so views are touched
 * only there. What 1 copies the owner's progress into its bar, what 2 installs the package, and
 * any other code is ignored.
 */
package com.example.dungou.support;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateManager owner;

	UpdateHandler(UpdateManager um) {
		super();
		owner = um;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.progressBar.setProgress(owner.progress);
			break;
		case 2:
			owner.installApk();
			break;
		default:
			break;
		}
	}
}
