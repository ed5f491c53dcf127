/*
 * Login screen. onCreate finds the input fields, buttons and message view, then bindListeners
 * routes every clickable to onClick. The login button runs login, which checks both fields,
 * disables the button behind a progress dialog and hands the credentials with a
 * LoginResponseHandler to a new a_2; hideLoading reverts that state. Forgot-password and new-user
 * open Reset_psw and Regist. The QQ entry calls QqLoginListener.tencent, and the WeChat entry sets
 * MyApplication.initialized before starting WXEntryActivity.
 */
package com.example.dungou;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a.a_2;
import com.b.a.a.r;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;
import com.example.dungou.wxapi.WXEntryActivity;

public class MainActivity extends BaseActivity implements View.OnClickListener{

	private Button loginButton;
	private LinearLayout forgetPswLayout, newUserLayout, weixinLayout, qqLayout;
	private EditText usernameField, passwordField;
	
	ProgressDialog progressDialog = null;
	
	private String username;
	private String password;
	private String loginPassword;
	
	TextView messageView;
	
	public void bindListeners(){
		loginButton.setOnClickListener(this);
		forgetPswLayout.setOnClickListener(this);
		newUserLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
	}
	
	/**
	 * Both fields are trimmed first, so input of only spaces counts as empty; on an empty value
	 * the reason goes to messageView and nothing is sent. The local password shadows the field and
	 * is what loginPassword receives. The keys "UserName" and "Password" are capitalised here,
	 * unlike Regist's lowercase keys.
	 */
	public void login(){
		username = usernameField.getText().toString().trim();
		password = passwordField.getText().toString().trim();
		if (username == null || "".equals(username)) {
			messageView.setText("用户名不能为空");
			return;
		}
		String password = passwordField.getText().toString().trim();
		if (password == null || "".equals(password)) {
			messageView.setText("密码不能为空 ");
			return;
		}
		showLoading();

		loginPassword = password;
		a_2 sender = new a_2();
		String url = UrlBuilder.buildUrl(getApplicationContext(), 1);
		
		r params = new r();
		
		params.a("UserName", username);
		params.a("Password", loginPassword);
		sender.a(url, params, new LoginResponseHandler(this));
	}
	
	/**
	 * Disabling the button before the dialog appears stops a second tap from calling login again
	 * while the first one is pending.
	 */
	public void showLoading(){
		loginButton.setClickable(false);
		progressDialog = ProgressDialog.show(MainActivity.this, "", "登陆中...", true);
	}
	
	/**
	 * The null check covers a call made before showLoading ever created the dialog.
	 */
	public void hideLoading(){
		loginButton.setClickable(true);
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch(v.getId()){
		case R.id.login:
			login();
			break;
		case R.id.forget_psw:
			intent = new Intent(MainActivity.this, Reset_psw.class);
			startActivity(intent);
			break;
		case R.id.new_user:
			intent = new Intent(MainActivity.this, Regist.class);
			startActivity(intent);
			break;
		case R.id.qq33:
			QqLoginListener qqListener = new QqLoginListener(this);
			// tencent.a(this, "all", qqListener) runs only when tencent.a() returns false;
			// otherwise the tap does nothing.
			if (!QqLoginListener.tencent.a()) {
				QqLoginListener.tencent.a(this, "all", qqListener);
			}
			break;
		case R.id.weixin:
			MyApplication.initialized = true;
			intent = new Intent(MainActivity.this, WXEntryActivity.class);
			startActivity(intent);
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		loginButton = (Button) findViewById(R.id.login);
		usernameField = (EditText) findViewById(R.id.username);
		passwordField = (EditText) findViewById(R.id.password);
		messageView = (TextView) findViewById(R.id.message);
		
		forgetPswLayout = (LinearLayout) findViewById(R.id.forget_psw);
		newUserLayout = (LinearLayout) findViewById(R.id.new_user);
		weixinLayout = (LinearLayout) findViewById(R.id.weixin);
		qqLayout = (LinearLayout) findViewById(R.id.qq33);
		bindListeners();
	}
	
	

}
