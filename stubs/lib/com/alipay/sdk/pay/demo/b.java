/*
 * Stand-in for the Alipay payment helper (com.alipay.sdk.pay.demo.b). No billing service is here:
 * every payment answers unpaid, unless a test's own call sets paid.
 */
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class b {

	public static boolean paid;

	public b(Activity activity) {
	}

	public void pay(Context context, String subject, String body, String price, String uid, int type,
			String orderId) {
		Toast.makeText(context, paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
	}
}
