/*
 * Interprets the server's reply to a registration request for Regist. Only status 200 is handled.
 * State 1 shows success, opens LoginActivity and finishes Regist. States 2 and 3 report a taken
 * account or a wrong code, and other states or an empty object report a timeout.
 */
package com.example.dungou;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.b.a.a.h;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 注册响应处理器
 */
class RegistResponseHandler extends h {
	final Regist regist;

	RegistResponseHandler(Regist regist) {
		super();
		this.regist = regist;
	}

	/**
	 * 请求服务器正常返回
	 */
	@Override
	public void a(int statusCode, Header[] headers,
			JSONObject response) {
		super.a(statusCode, headers, response);
		// Non-200 codes fall through without any message or view change.
		if(statusCode == 200){
		try {
			// An empty JSON object is treated like a timeout and also writes that text into
			// messageView.
			if(response.length()>0){
			if (response.optInt("state")==1) {//注册成功
				
				Toast.makeText(regist, "注册成功 ",
						Toast.LENGTH_SHORT).show();
				
				//跳转到待登录页面
				Intent intent = new Intent();
				// The target is built with the application context but started by the activity
				// itself.
				intent.setClass(regist.getApplicationContext(), LoginActivity.class);
				regist.startActivity(intent);
				
				//杀死当前activity
				regist.finish();
				
			} else if (response.optInt("state")==2) {
				Toast.makeText(regist, "该账号已被注册",
						Toast.LENGTH_SHORT).show();
			} else if (response.optInt("state")==3) {
				Toast.makeText(regist, "验证码不对 ",
						Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(regist, "请求服务器超时",
						Toast.LENGTH_SHORT).show();
			}
			}else{
				regist.messageView.setText("请求服务器超时");
				Toast.makeText(regist, "请求服务器超时",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception in the block, such as a null response failing on length(), shows the
			// network error message.
			Toast.makeText(regist, "网络异常 ",
					Toast.LENGTH_SHORT).show();
		}finally{
			// Runs on every 200 path, including the exception path, so messageView becomes visible
			// even when only a toast was shown.
			regist.messageView.setVisibility(View.VISIBLE);
		}
	}
	}
}
