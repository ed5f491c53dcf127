/*
 * Login screen with username and password login, links to password reset and registration, and QQ
 * and WeChat entry points. submitLogin trims both fields and rejects empty ones with a toast. It
 * then shows LoadingDialog and hands the URL from UrlBuilder.buildUrl with type 1, plus "UserName"
 * and "Password", to a com.b.a.a.a_2 instance with a LoginResponseHandler2.
 * cn.sharesdk.framework.h.a runs in onCreate and h.b in onDestroy, and the three a callbacks have
 * empty bodies.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.LoadingDialog;
import com.example.dungou.support.UrlBuilder;
import com.example.dungou.wxapi.WXEntryActivity;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
		cn.sharesdk.framework.e {

	private RelativeLayout usernameLayout;
	private RelativeLayout passwordLayout;
	private Button loginButton;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private TextView messageView;
	private LinearLayout forgetLayout;
	private LinearLayout registerLayout;
	private String username;
	private String passwordText;
	private LinearLayout qqLayout;
	private QqLoginListener qqListener;
	private LinearLayout weixinLayout;
	private com.tencent.b.b.h.a_2 wxApi;
	/**
	 * Holds the trimmed password that is sent as "Password".
	 */
	private String password;

	public void initListeners() {
		loginButton.setOnClickListener(this);
		forgetLayout.setOnClickListener(this);
		registerLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
	}

	/**
	 * 登陆提交
	 */
	public void submitLogin() {
		username = usernameEdit.getText().toString().trim();
		passwordText = passwordEdit.getText().toString().trim();
		// Whitespace-only input trims to "" and is rejected here, before any dialog is shown.
		if (username == null || "".equals(username)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		String pass = passwordEdit.getText().toString().trim();
		if (pass == null || "".equals(pass)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading dialog is shown only after both checks pass, so the early returns never
		// leave it open.
		LoadingDialog.INSTANCE.show(this);
		password = pass;
		com.b.a.a.a_2 requestSender = new com.b.a.a.a_2();
		String url = UrlBuilder.buildUrl(getApplicationContext(), 1);
		com.b.a.a.r params = new com.b.a.a.r();
		params.a("UserName", username);
		params.a("Password", password);
		requestSender.a(10000);
		requestSender.a(url, params, new LoginResponseHandler2(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			submitLogin();
			break;
		case R.id.forget_psw:
			Intent intent1 = new Intent(this, Reset_psw.class);
			startActivity(intent1);
			break;
		case R.id.new_user:
			Intent intent2 = new Intent(this, Regist.class);
			startActivity(intent2);
			break;
		case R.id.qq33:
			// tencent.a(this, "all", qqListener) runs only when tencent.a() returns false;
			// otherwise the click does nothing.
			if (!QqLoginListener.tencent.a()) {
				QqLoginListener.tencent.a(this, "all", qqListener);
			}
			break;
		case R.id.weixin:
			// The flag is set to true before WXEntryActivity starts.
			MyApplication.initialized = true;
			Intent intent = new Intent(this, WXEntryActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// Paired with the h.b(this) call in onDestroy.
		cn.sharesdk.framework.h.a(this);
		usernameLayout = (RelativeLayout) findViewById(R.id.rl_username);
		// Alpha 100 of 255 makes both input backgrounds about 39% opaque.
		usernameLayout.getBackground().setAlpha(100);
		passwordLayout = (RelativeLayout) findViewById(R.id.rl_password);
		passwordLayout.getBackground().setAlpha(100);
		loginButton = (Button) findViewById(R.id.login);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		messageView = (TextView) findViewById(R.id.message);
		forgetLayout = (LinearLayout) findViewById(R.id.forget_psw);
		registerLayout = (LinearLayout) findViewById(R.id.new_user);
		qqLayout = (LinearLayout) findViewById(R.id.qq33);
		weixinLayout = (LinearLayout) findViewById(R.id.weixin);
		initListeners();
		// qqListener is created after initListeners, but it is read only on a click, which cannot
		// happen before onCreate returns.
		qqListener = new QqLoginListener(this);
		/* 应用ID */
		String wxAppId = "YOUR_WECHAT_APP_ID";
		wxApi = com.tencent.b.b.h.e.a(this, wxAppId, false);
	}

	@Override
	protected void onDestroy() {
		// h.b runs before super.onDestroy, undoing the h.a call made in onCreate.
		cn.sharesdk.framework.h.b(this);
		super.onDestroy();
	}

	/**
	 * All three callbacks have empty bodies, so any events they receive have no effect.
	 */
	@Override
	public void a(cn.sharesdk.framework.c_2 platform, int action,
			HashMap res) {
	}

	@Override
	public void a(cn.sharesdk.framework.c_2 platform, int action, Throwable t) {
	}

	@Override
	public void a(cn.sharesdk.framework.c_2 platform, int action) {
	}
}
