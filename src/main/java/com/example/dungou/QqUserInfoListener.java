/*
 * Receives the profile result requested by QqLoginListener and turns it into a server login. The
 * nickname is URL-encoded as UTF-8, then combined with the listener's openId by UrlBuilder, and
 * the result is passed to a new QqLoginTask. The two other overridden methods do nothing.
 */
package com.example.dungou;

import android.widget.Toast;

import com.tencent.tauth.b;
import com.tencent.tauth.d;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.dungou.support.UrlBuilder;

class QqUserInfoListener implements b {
	final QqLoginListener qqLogin;

	QqUserInfoListener(QqLoginListener qqLogin) {
		super();
		this.qqLogin = qqLogin;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(d error) {
	}

	@Override
	public void a(Object obj) {
		System.out.println("obj = " + obj.toString());
		String name = null;
		try {
			// A response without nickname shows the failure message and returns, so no login
			// request is sent.
			name = ((JSONObject) obj).getString("nickname");
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(qqLogin.context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
			return;
		}

		String newName = null;
		try {
			// Encoding turns spaces into + and non-ASCII characters into %XX bytes, so "a b"
			// becomes "a+b".
			newName = URLEncoder.encode(name, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// openId is the value QqLoginListener stored before registering this listener.
		String url = UrlBuilder.buildQqLoginUrl(
				qqLogin.context, newName, qqLogin.openId);
		//登录
		new QqLoginTask(qqLogin).execute(url);
	}
}
