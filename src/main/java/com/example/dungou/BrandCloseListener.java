/*
 * Closes the BrandActivity it was built with whenever the attached view is clicked.
 */
package com.example.dungou;

import android.view.View;

/**
 * 品牌页面关闭点击
 */
class BrandCloseListener implements View.OnClickListener {
    final BrandActivity activity;

    BrandCloseListener(BrandActivity brandActivity) {
        activity = brandActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
