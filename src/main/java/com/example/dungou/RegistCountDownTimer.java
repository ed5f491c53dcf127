/*
 * Drives the verification-code button on Regist during a countdown. Each tick disables it, greys
 * it and shows the remaining whole seconds. When finished, the button turns blue, reads 重新发送 and
 * becomes clickable again.
 */
package com.example.dungou;

import android.os.CountDownTimer;

/**
 * 注册用定时器
 */
public class RegistCountDownTimer extends CountDownTimer {
	final Regist regist;

	public RegistCountDownTimer(Regist regist, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.regist = regist;
	}

	@Override
	public void onFinish() {

		regist.getCodeButton.setBackgroundColor(regist.getResources().getColor(R.color.blue_btn_bg));
		regist.getCodeButton.setText("重新发送");
		// Re-enabling happens only here, so the button stays blocked for the full countdown.
		regist.getCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {

		regist.getCodeButton.setClickable(false);
		regist.getCodeButton.setBackgroundColor(regist.getResources().getColor(R.color.gray_bg));
		// Integer division drops the fraction, so 119500 ms shows 119秒.
		regist.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
