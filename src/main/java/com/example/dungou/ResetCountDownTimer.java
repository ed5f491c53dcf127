/*
 * Drives the code button on Reset_psw during a countdown. Each tick disables and greys it and
 * shows the remaining whole seconds. When finished, the button shows 重新发送, turns blue and becomes
 * clickable again.
 */
package com.example.dungou;

import android.os.CountDownTimer;

/**
 * 重置密码定时器
 */
public class ResetCountDownTimer extends CountDownTimer {
	final Reset_psw resetPsw;

	public ResetCountDownTimer(Reset_psw resetPsw, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.resetPsw = resetPsw;
	}
	@Override
	public void onFinish() {
		resetPsw.getPinButton.setText("重新发送");
		resetPsw.getPinButton.setBackgroundColor(resetPsw.getResources().getColor(R.color.blue_btn_bg));
		// This is the only place the button is re-enabled.
		resetPsw.getPinButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		resetPsw.getPinButton.setClickable(false);
		resetPsw.getPinButton.setBackgroundColor(resetPsw.getResources().getColor(R.color.gray_bg));
		// Integer division truncates, so 59999 ms shows 59秒.
		resetPsw.getPinButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
