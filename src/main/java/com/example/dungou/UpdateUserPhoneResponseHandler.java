/*
 * Handles the reply to a phone update according to its "state" field. State 1 stores the new phone
 * in userPrefs, opens User_info and closes the edit page. State 2 shows the already-registered
 * message, and any other value shows the timeout message.
 */
package com.example.dungou;

import android.content.Intent;
import android.widget.Toast;

import com.b.a.a.h;
import com.example.dungou.app.MyApplication;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 更新手机号响应处理
 */
class UpdateUserPhoneResponseHandler extends h {
	final UpdateUserPhoneActivity activity;
	private final String newPhone;

	UpdateUserPhoneResponseHandler(UpdateUserPhoneActivity activity, String newPhone) {
		this.activity = activity;
		this.newPhone = newPhone;
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		// optInt returns 0 when "state" is missing or not a number, so such replies take the last
		// branch.
		if (response.optInt("state") == 1) {// 更新成功
			Toast.makeText(activity, "修改成功 ", Toast.LENGTH_SHORT).show();
			MyApplication.userPrefs.setPhone(newPhone);
			activity.startActivity(new Intent(activity, User_info.class));
			activity.finish();
		} else if (response.optInt("state") == 2) {// 该手机号已注册
			activity.errorText.setText("该账号已被注册");
		} else {
			activity.errorText.setText("请求服务器超时");
		}
	}
}
