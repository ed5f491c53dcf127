/*
 * Consultation form for an order whose id comes in the "orderid" extra. submitForm trims five
 * fields, checks them in order and stops at the first failure with a message in msgView. Only when
 * every check passes does it hand the online-consult URL, the field values, the user id from
 * MyApplication.userPrefs, the order id and a ForwardExpResponseHandler to a com.b.a.a.a_2
 * instance.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.CheckUtils;
import com.example.dungou.support.UrlBuilder;

public class ForwardExpActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText qqEdit;
	private EditText emailEdit;
	private EditText messageEdit;
	private Button submitButton;
	private String orderId;
	private Context context;
	private ImageView backButton;
	TextView msgView;

	public void initListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	public void submitForm() {
		String userName = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String qq = qqEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		String message = messageEdit.getText().toString().trim();
		// Checks run name, phone, QQ, email, message, so only the first problem is reported each
		// time.
		if ((userName == null) || "".equals(userName)) {
			msgView.setText("用户名不能为空");
			return;
		}
		// An empty phone and a badly formatted one share this message.
		if ((phone == null) || "".equals(phone) || !CheckUtils.isValidPhone(phone)) {
			msgView.setText("手机号不能为空或手机号不对");
			return;
		}
		// QQ only has to be non-empty; its format is not checked.
		if ((qq == null) || "".equals(qq)) {
			msgView.setText("qq不能为空");
			return;
		}
		if ((email == null) || "".equals(email) || !CheckUtils.isValidEmail(email)) {
			msgView.setText("邮箱不能为空或者邮箱格式不对");
			return;
		}
		if ((message == null) || message.equals("")) {
			msgView.setText("留言不能为空");
			return;
		}
		// length() counts UTF-16 units, so each Chinese character counts as one: 200 characters
		// pass and 201 get this message.
		if ((message.length() <= 0) || (message.length() > 200)) {
			msgView.setText("留言内容不能超过200字");
			return;
		}
		com.b.a.a.a_2 sender = new com.b.a.a.a_2();
		String url = UrlBuilder.buildOnlineConsultUrl(context);
		com.b.a.a.r params = new com.b.a.a.r();
		params.a("userName", userName);
		params.a("userEmail", email);
		params.a("userPhone", phone);
		params.a("userQQ", qq);
		params.a("proid","");
		// mid is read from MyApplication.userPrefs at submit time.
		params.a("mid", MyApplication.userPrefs.getUid());
		params.a("ordernumber", orderId);
		params.a("lc_content", message);
		sender.a(url, params, new ForwardExpResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sure_button1:
			submitForm();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forward_exp);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras; orderId is sent as "ordernumber".
		orderId = bundle.getString("orderid");
		backButton = (ImageView) findViewById(R.id.back);
		nameEdit = (EditText) findViewById(R.id.user_name);
		qqEdit = (EditText) findViewById(R.id.user_qq);
		phoneEdit = (EditText) findViewById(R.id.user_phone);
		emailEdit = (EditText) findViewById(R.id.user_email);
		submitButton = (Button) findViewById(R.id.sure_button1);
		messageEdit = (EditText) findViewById(R.id.et_leave_message);
		msgView = (TextView) findViewById(R.id.msg_tv);
		// submitForm uses context to build the consult URL.
		context = this;
		initListeners();
	}

}
