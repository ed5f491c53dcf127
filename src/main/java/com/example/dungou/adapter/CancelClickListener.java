/*
 * Closes the dialog owned by the given ExpertAdapter when the cancel button is clicked.
 */
package com.example.dungou.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final ExpertAdapter adapter;

	CancelClickListener(ExpertAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.dialog.dismiss();
	}
}
