/*
 * Receives WeChat traffic for the app. onCreate builds an api object with e.a and passes it the
 * starting intent, with this activity as the callback target, and onNewIntent does the same for
 * later intents. The a overloads react to what comes back by closing the screen, showing a toast
 * or starting a WechatLogin token request.
 */
package com.example.dungou.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.example.dungou.WechatLogin;
import com.example.dungou.app.MyApplication;
import com.tencent.b.b.f.f;
import com.tencent.b.b.f.g;
import com.tencent.b.b.h.a_2;
import com.tencent.b.b.h.b;
import com.tencent.b.b.h.e;

public class WXEntryActivity extends WechatHandlerActivity implements b {
	private a_2 api;

	@Override
	public void a(cn.sharesdk.wechat.utils.b msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	@Override
	public void a(com.tencent.b.b.d.a_2 req) {
		switch (req.a()) {
		case 3:
		case 4:
			finish();
		}
	}

	@Override
	public void a(com.tencent.b.b.d.b resp) {
		// Code 0 casts the response to g and passes its e field to WechatLogin. Code -4 shows a
		// toast and then closes, and -2 only closes.
		switch (resp.a) {
		case -4:
			Toast.makeText(this, "服务器错误，请稍后重试", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case 0:
			g authResp = (g) resp;
			new WechatLogin(this).requestAccessToken(authResp.e);
			break;
		case -2:
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = e.a(this, "YOUR_WECHAT_APP_ID", false);
		this.api.a(getIntent(), this);
		// The shared flag lets the request go out once; clearing it stops a recreated activity
		// from sending again.
		if(MyApplication.initialized){
			api.a("YOUR_WECHAT_APP_ID");
			// 请求微信授权登录
			f req = new f();
			req.c = "snsapi_userinfo";
			req.d = "wechat_sdk_demo";
			api.a(req);
			MyApplication.initialized = false;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent.
		setIntent(intent);
		this.api.a(intent, this);
	}

	@Override
	public void b(cn.sharesdk.wechat.utils.b msg) {
		if ((msg != null) && (msg.e != null)
				&& ((msg.e instanceof cn.sharesdk.wechat.utils.a_2))) {
			cn.sharesdk.wechat.utils.a_2 mediaObject = (cn.sharesdk.wechat.utils.a_2)msg.e;
		}
	}
}
