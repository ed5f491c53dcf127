/*
 * Screen for resetting a password with a phone verification code. requestCode checks the phone
 * number and posts it with type 2 to the URL UrlBuilder builds for 5, and
 * ResetSendCodeResponseHandler handles the reply. submitReset checks the phone, the code and that
 * both passwords match, then posts phone, password and code to the URL for 2, and
 * ResetPswResponseHandler handles that reply. Both handlers receive this activity, and
 * countDownTimer is cancelled in onDestroy when it is set.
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

public class Reset_psw extends BaseActivity implements View.OnClickListener{
	private Button sureButton;
	private ImageView backButton;
	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText pwd1Edit;	 
	private EditText pwd2Edit; 
	Button getPinButton;
	ResetCountDownTimer countDownTimer;
	TextView errorMsg;
	
	public void bindClickListeners(){
		backButton.setOnClickListener(this);
		getPinButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}
	
	public void submitReset(){
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		String pwd1 = pwd1Edit.getText().toString().trim();
		String pwd2 = pwd2Edit.getText().toString().trim();
		// The checks run in order, and the first failure shows its toast and returns, so no
		// request is sent. The phone must be non-empty and pass CheckUtils.isValidPhone.
		if(phone == null || "".equals(phone) || !CheckUtils.isValidPhone(phone)){
			Toast.makeText(this, "手机号不能为空或手机号不对", Toast.LENGTH_SHORT).show();
			return;
		}
		if(code == null || "".equals(code)){
			Toast.makeText(this, "验证码不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		if(pwd1 == null || "".equals(pwd1) || pwd2 == null || "".equals(pwd2)){
			Toast.makeText(this, "密码不能为空 ", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only pwd1 is sent, so it must equal pwd2 after trimming. For example, "abc " and "abc"
		// pass this check.
		if(!pwd1.equals(pwd2)){
			Toast.makeText(this, "两次密码不一致 ", Toast.LENGTH_SHORT).show();
			return;
		}
		
		a_2 requestSender = new a_2();
		String url = UrlBuilder.buildUrl(getApplicationContext(),2); 
		r params = new r();
		params.a("txtphone", phone);
		params.a("password", pwd1);
		params.a("yzm", code);
		requestSender.a(url, params, new ResetPswResponseHandler(this));
	}
	
	public void requestCode(){
		String phone = phoneEdit.getText().toString().trim();
		// Unlike submitReset, this gives an empty phone and an invalid phone separate messages.
		if(phone == null || "".equals(phone)){
			Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!CheckUtils.isValidPhone(phone)){
			Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		
		String url = UrlBuilder.buildUrl(this,5);
		a_2 sender = new a_2();
		r params = new r();
		params.a("cttel", phone);
		params.a("type", 2);
		sender.a(url, params, new ResetSendCodeResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.get_pin:
				requestCode();
				break;
			case R.id.back:
				finish();
				break;
			case R.id.sure:
				submitReset();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_psw);
		backButton = (ImageView)findViewById(R.id.back);
		phoneEdit = (EditText)findViewById(R.id.phone_et);
		codeEdit = (EditText)findViewById(R.id.code_et);
		pwd1Edit = (EditText)findViewById(R.id.pwd1_et);	 
		pwd2Edit = (EditText)findViewById(R.id.pwd2_et);
		getPinButton = (Button)findViewById(R.id.get_pin);
		sureButton = (Button)findViewById(R.id.sure);
		errorMsg = (TextView)findViewById(R.id.error_msg);
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		// This class never assigns the timer itself, so it may be null here. When it is set, it is
		// cancelled before the activity goes away.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
