/*
 * Enum singleton that holds at most one indeterminate loading dialog for the whole app. show
 * reuses that dialog when called again with the same Context instance; otherwise it dismisses the
 * old one and creates a new one. dismiss closes and forgets the dialog only while it is showing,
 * and both methods print and swallow exceptions.
 */
package com.example.dungou.support;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public enum LoadingDialog
{
  INSTANCE;

  private Context context;
  private Dialog dialog;

  public void dismiss()
  {
    try {
      if ((this.dialog != null) && (this.dialog.isShowing())) {
        this.dialog.dismiss();
        this.dialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void show(Context context)
  {
    try {
      // Contexts are compared by reference, so a different Activity always gets a fresh dialog.
      if ((this.dialog != null) && (this.context == context)) {
        this.dialog.show();
      } else {
        dismiss();
        this.context = context;
        this.dialog = ProgressDialog.show(context, "", "加载中...", true);
        this.dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
