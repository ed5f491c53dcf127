package com.example.dungou.support;

import android.content.DialogInterface;

class UpdateLaterListener implements android.content.DialogInterface.OnClickListener {
	final UpdateManager owner;

	UpdateLaterListener(UpdateManager um) {
		this.owner = um;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
