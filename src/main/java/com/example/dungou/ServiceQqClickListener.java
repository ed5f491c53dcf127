/*
 * Opens a QQ chat with the activity's qq1 number through the mqqwpa scheme. It shows an install-QQ
 * toast when no app handles the intent and closes the dialog either way.
 */
package com.example.dungou;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * QQ聊天
 */
class ServiceQqClickListener implements View.OnClickListener {
    final Advice_onlin activity;

    ServiceQqClickListener(Advice_onlin advice_onlin) {
        activity = advice_onlin;
    }

    @Override
    public void onClick(View v) {
        // qq1 comes from ExpertInfoLoader's reply and is added to the URI without encoding.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + activity.qq1;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
        activity.dialog.dismiss();
    }
}
