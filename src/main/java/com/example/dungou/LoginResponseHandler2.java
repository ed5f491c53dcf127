/*
 * Processes a login response for LoginActivity. For status 200 with state 1, it stores the binding
 * flag, user id, name and phone in MyApplication.userPrefs, then opens Main1Activity and finishes
 * the login screen. State 2, other states, an empty object and an exception each show their own
 * toast. The second override dismisses the loading dialog and shows a network-error toast.
 */
package com.example.dungou;

import android.content.Intent;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.LoadingDialog;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseHandler2 extends com.b.a.a.h {

	final LoginActivity activity;

	LoginResponseHandler2(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);

		{
			// Non-200 responses and failed requests come to the failure callback below.
			if (statusCode == 200) {
				try {
					if (response.length() > 0) {
						// optInt returns 0 when "state" is missing, which falls into the final
						// else branch.
						int state = response.optInt("state");
						if (state == 1) {
							LoadingDialog.INSTANCE.dismiss();
							Toast.makeText(activity, "登录成功 ", Toast.LENGTH_SHORT)
									.show();

							MyApplication.userPrefs.setBinding(true);

							// The id is read as an int and stored as its decimal string, so a
							// missing userId is stored as "0".
							MyApplication.userPrefs.setUid(String.valueOf(response.optInt("userId")));

							MyApplication.userPrefs.setUserName(response.optString(
									"userName"));
							MyApplication.userPrefs.setPhone(response.optString(
									"userTel"));

							// All prefs are written before Main1Activity is started, so they are
							// already set when it launches.
							Intent intent = new Intent();
							intent.setClass(activity.getApplicationContext(),
									Main1Activity.class);
							activity.startActivity(intent);
							activity.finish();
						} else if (state == 2) {
							LoadingDialog.INSTANCE.dismiss();
							Toast.makeText(activity,"用户不存在",Toast.LENGTH_SHORT).show();

						} else {
							LoadingDialog.INSTANCE.dismiss();
							Toast.makeText(activity,"用户名或密码不正确",Toast.LENGTH_SHORT).show();
						}
					} else {
						LoadingDialog.INSTANCE.dismiss();
						Toast.makeText(activity,"密码不正确",Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					LoadingDialog.INSTANCE.dismiss();
					Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

				} finally {
					// Every path through the try reaches this dismissal, whichever branch ran.
					LoadingDialog.INSTANCE.dismiss();
				}
			}

		}

	}

	@Override
	public void a(Throwable error, JSONArray response) {
		super.a(error, response);
		LoadingDialog.INSTANCE.dismiss();
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}
}
