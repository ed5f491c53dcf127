package com.example.dungou.support;

import android.content.DialogInterface;

class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
	final UpdateManager owner;

	UpdateConfirmListener(UpdateManager um) {
		this.owner = um;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
		owner.showProgressDialog();
	}
}
