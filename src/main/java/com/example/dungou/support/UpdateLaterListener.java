/*
 * Later button of the update prompt; it only closes the prompt and leaves the owner unchanged.
 */
package com.example.dungou.support;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	UpdateLaterListener(UpdateManager um) {
		this.owner = um;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
