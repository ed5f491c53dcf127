/*
 * Registration screen. onCreate finds the fields and buttons and binds the get-code, confirm and
 * back buttons to onClick. sendVerifyCode checks the phone number and hands it, with type 1 and a
 * SendCodeResponseHandler, to a new a_2. register validates every field and hands user name,
 * phone, password and code with a RegistResponseHandler to a new a_2 in the same way. onDestroy
 * cancels countDownTimer when one has been set.
 */
package com.example.dungou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.a.a_2;
import com.b.a.a.r;
import com.example.dungou.support.CheckUtils;
import com.example.dungou.support.UrlBuilder;

public class Regist extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	Button getCodeButton;
	private Button sureButton;
	private EditText userNameField, phoneField, verifyCodeField, password1Field, password2Field;
	
	TextView messageView;
	private String userName, phone, verifyCode, password;
	
	RegistCountDownTimer countDownTimer;

	public void bindListeners() {
		getCodeButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure with a toast: user name, empty
	 * phone, phone rejected by CheckUtils.isValidPhone, code, first password, second password,
	 * then equality. An empty phone and an invalid one share the same message. Trimming means
	 * spaces alone count as empty, and "abc " matches "abc" across the two password fields.
	 */
	public void register(){
		userName = userNameField.getText().toString().trim();
		phone = phoneField.getText().toString().trim();
		verifyCode = verifyCodeField.getText().toString().trim();
		
		if (userName == null || "".equals(userName)) {
			Toast.makeText(this, "用户名不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		if (phone == null || "".equals(phone)) {
			Toast.makeText(this, "手机号不能为空或手机号不对 ", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!CheckUtils.isValidPhone(phone)){
			Toast.makeText(this, "手机号不能为空或手机号不对 ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (verifyCode == null || "".equals(verifyCode)) {
			Toast.makeText(this, "验证码不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String password = password1Field.getText().toString().trim();
		String password1 = password2Field.getText().toString().trim();
		
		if (password == null || "".equals(password)) {
			Toast.makeText(this, "密码不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (password1 == null || "".equals(password1)) {
			Toast.makeText(this, "密码不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (!password.equals(password1)) {
			Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		// The field is set only after every check has passed; the local with the same name holds
		// the first password entry.
		this.password = password;
		
		a_2 sender = new a_2();
		String url = UrlBuilder.buildUrl(getApplicationContext(), 3);
		r params = new r();
		// Keys here are lowercase "userName" and "password", plus "phoneNum" and "yzm", unlike the
		// capitalised keys in MainActivity's login.
		params.a("userName", userName);
		params.a("phoneNum", phone);
		params.a("password", this.password);
		params.a("yzm", verifyCode);
		sender.a(url, params, new RegistResponseHandler(this));
	}
	
	/**
	 * Unlike register, this reports an empty phone in messageView but an invalid one in a toast.
	 * The phone goes under "cttel" and the int 1 under "type".
	 */
	public void sendVerifyCode(){
		phone = phoneField.getText().toString().trim();
		if (phone == null || "".equals(phone)) {
			messageView.setText("手机号不能为空");
			return;
		}
		if(!CheckUtils.isValidPhone(phone)){
			Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String url = UrlBuilder.buildUrl(this, 5);
		a_2 sender = new a_2();
		r params = new r();
		params.a("cttel", phone);
		params.a("type", 1);
		sender.a(url, params, new SendCodeResponseHandler(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.get_pin:
			sendVerifyCode();
			break;
		case R.id.back:
			this.finish();
			break;
		case R.id.sure:
			register();
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);

		backButton = (ImageView) findViewById(R.id.back);
		getCodeButton = (Button) findViewById(R.id.get_pin);
		sureButton = (Button) findViewById(R.id.sure);
		
		userNameField = (EditText) findViewById(R.id.user_name);
		phoneField = (EditText) findViewById(R.id.user_phone);
		verifyCodeField = (EditText) findViewById(R.id.ver_code);
		password1Field = (EditText) findViewById(R.id.password_1);
		password2Field = (EditText) findViewById(R.id.password_2);
		messageView = (TextView) findViewById(R.id.message);
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy keeps a pending countdown from running on after the
		// screen closes.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
