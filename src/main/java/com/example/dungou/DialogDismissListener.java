/*
 * Closes the dialog held by Advice_onlin when the attached view is clicked; the activity itself
 * stays open.
 */
package com.example.dungou;

import android.view.View;

/**
 * Dialog点击取消
 */
class DialogDismissListener implements View.OnClickListener {
    final Advice_onlin activity;
    DialogDismissListener(Advice_onlin advice_onlin) {
        activity = advice_onlin;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
