/*
 * Cancel button of the download progress dialog: it closes the dialog and sets the owner's
 * cancelled flag, which DownloadThread checks after its next written chunk.
 */
package com.example.dungou.support;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	UpdateCancelListener(UpdateManager um) {
		this.owner = um;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.cancelled = true;
	}
}
