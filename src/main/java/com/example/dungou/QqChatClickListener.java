package com.example.dungou;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * qq聊天监听
 */
class QqChatClickListener implements View.OnClickListener {
    final Advice_onlin activity;
    private final String qq;

    QqChatClickListener(Advice_onlin advice_onlin, String qq) {
        activity = advice_onlin;
        this.qq = qq;
    }

    @Override
    public void onClick(View v) {
        // The QQ number goes into the chat scheme URI unencoded; without QQ a toast says so.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
        // The dialog closes after the chat is launched or the toast is shown.
        activity.dialog.dismiss();
    }
}
