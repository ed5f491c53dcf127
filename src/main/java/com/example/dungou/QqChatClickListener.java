package com.example.dungou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        // The QQ number goes into the chat scheme URI unencoded; QQ must be installed, or
        // startActivity throws.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
        // The dialog closes only after the chat is launched.
        activity.dialog.dismiss();
    }
}
