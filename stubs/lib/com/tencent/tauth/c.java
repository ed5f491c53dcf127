/*
 * Stand-in for the QQ SDK's entry point (shrunk name com.tencent.tauth.c). No QQ app or sign-in
 * server is here: login reports an error to its listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.b.w;

public class c {

	private final w token = new w();

	public static c a(String appId, Context context) {
		return new c();
	}

	/** Whether a session is open. */
	public boolean a() {
		return false;
	}

	/** Signs in through the QQ app. */
	public void a(Activity activity, String scope, b listener) {
		listener.a(new d("no QQ app"));
	}

	public w c() {
		return token;
	}
}
