/*
 * Dialog click handler that closes the dialog whichever button was pressed. The User_info
 * reference is stored in a field, but onClick never reads it.
 */
package com.example.dungou;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final User_info userInfo;

	DismissDialogListener(User_info userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
