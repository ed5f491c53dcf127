/*
 * Completes a QQ-based login against the app server. doInBackground GETs the URL given as the
 * first execute argument. handleLogin then reads state. For "1" or "2", it saves the returned
 * userId in MyApplication.userPrefs and opens Main1Activity from the listener's context. Every
 * other outcome, including malformed JSON, shows the timeout toast.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginTask extends AsyncTask<Object, Integer, String>{
	final QqLoginListener qqLogin;
	private String url;

	QqLoginTask(QqLoginListener qqLogin) {
		super();
		this.qqLogin = qqLogin;
	}
	
	protected String doInBackground(Object... params) {
		this.url = (String) params[0];
		return HttpUtil.httpGet(url);
	}
	
	/**
	 * 处理登录
	 */
	protected void handleLogin(String result) {
		// 响应超时
		if (result.trim().equals("ERROR")) {
			// Uses the listener's Context, since this task holds no activity of its own.
			Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			// 解析响应数据
			try {
				final JSONObject jo = new JSONObject(result);
				String state = jo.optString("state");
				// state is compared as a string, and optString turns a numeric 1 into "1", so both
				// 1 and "1" match.
				if (state.equals("1")||state.equals("2")) {
					String userId = jo.optString("userId");
					//保存该用户，方便下次登录直接获取该用户
					MyApplication.userPrefs.setUid(userId);
					//登录成功，切换到home页面
					Intent intent = new Intent();
					intent.setClass(qqLogin.context, Main1Activity.class);
					qqLogin.context.startActivity(intent);
				} else {
					Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure is both logged and reported to the user here.
				Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		handleLogin(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
