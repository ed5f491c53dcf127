package com.example.dungou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        // Uses qq1, which stays null until ExpertInfoLoader has finished loading.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + activity.qq1;
        activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
        activity.dialog.dismiss();
    }
}
