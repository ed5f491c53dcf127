/*
 * Handles the reply to a send-code request on Regist without checking the status code. State 1
 * starts a two-minute RegistCountDownTimer, ticking each second, and stores it on Regist. State 2
 * reports failure in both a toast and messageView, and state 3 reports an existing account. A null
 * response shows a connection error.
 */
package com.example.dungou;

import android.widget.Toast;

import com.b.a.a.h;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 验证码响应处理
 */
class SendCodeResponseHandler extends h {
	final Regist regist;

	SendCodeResponseHandler(Regist regist) {
		super();
		this.regist = regist;
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		if (response != null) {
			// Other states, including a missing one read as 0, show nothing.
			if (response.optInt("state") == 1) {// 验证码发送成功
				Toast.makeText(regist, "验证码发送成功", Toast.LENGTH_SHORT).show();

				// 启动计时器
				regist.countDownTimer = new RegistCountDownTimer(regist, 120000, 1000); 
				regist.countDownTimer.start();
			} else if (response.optInt("state") == 2) {// 验证码发送失败
				Toast.makeText(regist, "验证码发送失败", Toast.LENGTH_SHORT)
						.show();
				regist.messageView.setText("验证码发送失败");
			} else if (response.optInt("state") == 3) {// 该用户已经注册
				Toast.makeText(regist, "该用户已经注册", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(regist, "网络连接异常，请稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only defers to the superclass, so this class adds nothing for this case.
	 */
	@Override
	public void a(Throwable error, JSONArray response) {
		super.a(error, response);
	}
}
