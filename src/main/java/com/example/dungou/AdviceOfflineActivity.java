/*
 * Submits an offline consultation about the product given in the "id" extra. The sure button trims
 * and URL-encodes the QQ, phone, email and message fields, then builds the consult URL from them.
 * It then shows the shared loading dialog and runs AdviceSubmitTask with this activity and the
 * context.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dungou.support.LoadingDialog;
import com.example.dungou.support.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 线下咨询：留下QQ、手机、邮箱和留言，客服联系
 */
public class AdviceOfflineActivity extends BaseActivity implements View.OnClickListener {

	private EditText qqEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText messageEdit;
	/**
	 * 咨询的产品，来自intent的"id"
	 */
	private String productId;
	private Context context;
	TextView hintView;

	/**
	 * Encoding makes spaces, & and Chinese text safe inside the query string; an empty field
	 * encodes to an empty string. Every Java platform supports UTF-8, so the catch branch is not
	 * reached in practice.
	 */
	private String encode(EditText edit) {
		try {
			return URLEncoder.encode(edit.getText().toString().trim(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * Fields are sent as typed, with no format check here; empty fields go out as empty values.
	 */
	public void submitAdvice() {
		String url = UrlBuilder.buildConsultUrl(context, encode(qqEdit), encode(phoneEdit),
				encode(emailEdit), productId, encode(messageEdit));
		// 提交结果返回时由AdviceSubmitTask关闭
		LoadingDialog.INSTANCE.show(context);
		new AdviceSubmitTask(this).execute(url, context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sure_button1:
			submitAdvice();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_offline);
		context = this;
		productId = getIntent().getExtras().getString("id");
		qqEdit = (EditText) findViewById(R.id.user_qq);
		phoneEdit = (EditText) findViewById(R.id.user_phone);
		emailEdit = (EditText) findViewById(R.id.user_email);
		messageEdit = (EditText) findViewById(R.id.et_leave_message);
		hintView = (TextView) findViewById(R.id.msg_tv);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.sure_button1).setOnClickListener(this);
	}
}
