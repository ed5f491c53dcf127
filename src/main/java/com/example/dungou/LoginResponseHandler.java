/*
 * Turns the server's reply to a login request into UI changes on the MainActivity that created it.
 * A 200 reply is sorted by its JSON "state" field. A state of 1 stores the binding flag, user id,
 * name and phone in MyApplication.userPrefs and opens Main1Activity. A state of 2, any other
 * state, an empty object or any exception each show their own message in messageView. The loading
 * indicator is hidden on every path through both overrides.
 */
package com.example.dungou;

import android.content.Intent;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseHandler extends com.b.a.a.h {

	final MainActivity activity;

	LoginResponseHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, Header[] headers,
			JSONObject response) {
		super.a(statusCode, headers, response);
		// Non-200 codes fall through: nothing is shown and the loading indicator is left as it is.
		if (statusCode == 200) {
			try {
				if (response.length() > 0) {
					if (response.optInt("state") == 1) {
						activity.hideLoading();
						Toast.makeText(activity, "登录成功 ", Toast.LENGTH_SHORT).show();
						MyApplication.userPrefs.setBinding(true);
						// optInt yields 0 when "userId" is missing, so the stored uid becomes "0".
						// A missing "state" likewise reads as 0 and lands in the wrong-credentials
						// branch.
						MyApplication.userPrefs.setUid(String.valueOf(response.optInt("userId")));
						MyApplication.userPrefs.setUserName(response.optString("userName"));
						MyApplication.userPrefs.setPhone(response
								.optString("userTel"));
						Intent intent = new Intent();
						intent.setClass(activity.getApplicationContext(),
								Main1Activity.class);
						activity.startActivity(intent);
					} else if (response.optInt("state") == 2) {
						activity.hideLoading();
						activity.messageView.setText("用户不存在");
					} else {
						activity.hideLoading();
						activity.messageView.setText("用户名或密码不正确");
					}

				} else {
					activity.hideLoading();
					activity.messageView.setText("密码不正确");
				}
			} catch (Exception e) {
				activity.hideLoading();
				activity.messageView.setText("网络异常");
			} finally {
				activity.hideLoading();
			}
		}
	}

	@Override
	public void a(Throwable error, JSONArray response) {
		super.a(error, response);
		activity.hideLoading();
		activity.messageView.setText("网络异常");
	}
}
