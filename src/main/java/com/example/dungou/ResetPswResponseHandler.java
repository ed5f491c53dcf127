/*
 * Interprets the server's reply to a password reset on Reset_psw. Only status 200 is handled.
 * State 1 reports success and opens MainActivity. States 2 and 3 report an unknown phone number or
 * a wrong code, and other states or an empty object report a timeout.
 */
package com.example.dungou;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.b.a.a.h;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 重置密码响应处理器
 */
class ResetPswResponseHandler extends h {
	final Reset_psw resetPsw;

	ResetPswResponseHandler(Reset_psw resetPsw) {
		super();
		this.resetPsw = resetPsw;
	}

	/**
	 * 请求服务器正常返回
	 */
	@Override
	public void a(int statusCode, Header[] headers,
			JSONObject response) {
		super.a(statusCode, headers, response);
		// Non-200 codes do nothing, not even show errorMsg.
		if(statusCode == 200){
		try {
			if(response.length()>0){
			if(response.optInt("state")==1){//重置密码成功
				Toast.makeText(resetPsw, "找回密码成功 ",
						Toast.LENGTH_SHORT).show();
				// 转到主页面
				Intent intent = new Intent();
				intent.setClass(resetPsw.getApplicationContext(), MainActivity.class);
				// Reset_psw is not finished here, so it stays on the back stack under
				// MainActivity.
				resetPsw.startActivity(intent);
			} else if (response.optInt("state")==2) {//手机号不存在
				Toast.makeText(resetPsw, "手机号不存在 ",
						Toast.LENGTH_SHORT).show();
			} else if (response.optInt("state")==3) {//验证码不对
				Toast.makeText(resetPsw, "验证码不对 ",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(resetPsw, "请求服务器超时 ",
						Toast.LENGTH_SHORT).show();
			}
			}else{
				Toast.makeText(resetPsw, "请求服务器超时 ",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception in the block, such as a null response failing on length(), shows the
			// network error message.
			Toast.makeText(resetPsw, "网络异常 ",
					Toast.LENGTH_SHORT).show();
		}finally{
			// Runs on every 200 path, including success and exceptions, so errorMsg always becomes
			// visible.
			resetPsw.errorMsg.setVisibility(View.VISIBLE);
		}
	}
	}
}
