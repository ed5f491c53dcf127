/*
 * Reuses the name-editing page to change the phone number. The form is retitled and prefilled with
 * the stored phone. On submit, the number is validated, then the phone and uid, the name-update
 * URL and an UpdateUserPhoneResponseHandler holding the new phone are passed to a_2.
 */
package com.example.dungou;

import android.widget.EditText;
import android.widget.TextView;

import com.b.a.a.a_2;
import com.b.a.a.r;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.CheckUtils;
import com.example.dungou.support.UrlBuilder;

/**
 * 修改手机号，页面和流程同修改用户名
 */
public class UpdateUserPhoneActivity extends UpdateUserNameActivity {

	private EditText phoneEdit;

	@Override
	public void loadUserName() {
		((TextView) findViewById(R.id.title)).setText("修改手机号");
		phoneEdit = (EditText) findViewById(R.id.name_et);
		phoneEdit.setText(MyApplication.userPrefs.getPhone());
	}

	@Override
	public void submitName() {
		String phone = phoneEdit.getText().toString().trim();
		// A failing number stops here with an inline error and nothing is sent. For example "1234"
		// fails on length, and "12800000000" fails because its second digit is 2.
		if (!CheckUtils.isValidPhone(phone)) {
			errorText.setText("手机号不能为空或手机号不对");
			return;
		}
		a_2 requestSender = new a_2();
		r params = new r();
		params.a("phone", phone);
		params.a("id", MyApplication.userPrefs.getUid());
		requestSender.a(UrlBuilder.buildNameUrl(context), params, new UpdateUserPhoneResponseHandler(this, phone));
	}
}
