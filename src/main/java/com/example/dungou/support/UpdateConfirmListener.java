/*
 * Update button of the update prompt: it closes the prompt and calls showProgressDialog, which
 * opens the progress view and starts the download thread.
 */
package com.example.dungou.support;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	UpdateConfirmListener(UpdateManager um) {
		this.owner = um;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.showProgressDialog();
	}
}
