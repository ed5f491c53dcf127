/*
 * Handles the reply to a send-code request on Reset_psw without checking the status code. State 1
 * starts a two-minute ResetCountDownTimer, ticking each second, and stores it on the activity.
 * States 2 and 3 show failure or unregistered-number messages. A null response shows a connection
 * error.
 */
package com.example.dungou;

import android.widget.Toast;

import com.b.a.a.h;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 验证码响应处理
 */
class ResetSendCodeResponseHandler extends h {
	final Reset_psw resetPsw;

	ResetSendCodeResponseHandler(Reset_psw resetPsw) {
		super();
		this.resetPsw = resetPsw;
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		if (response != null) {
			// Any state other than 1, 2 or 3, including a missing one, shows nothing.
			if (response.optInt("state") == 1) {// 验证码发送成功
				Toast.makeText(resetPsw, "验证码发送成功", Toast.LENGTH_SHORT).show();

				// 启动计时器
				resetPsw.countDownTimer = new ResetCountDownTimer(resetPsw, 120000, 1000); 
				resetPsw.countDownTimer.start();
			} else if (response.optInt("state") == 2) {// 验证码发送失败
				Toast.makeText(resetPsw, "验证码发送失败", Toast.LENGTH_SHORT)
						.show();
			} else if (response.optInt("state") == 3) {// 该手机号未注册
				Toast.makeText(resetPsw, "验该手机号未注册", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(resetPsw, "网络连接异常，请稍后重试",
					Toast.LENGTH_SHORT).show();
		}		
	}
}
