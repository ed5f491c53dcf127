/*
 * Stand-in for the WeChat SDK's API implementation (shrunk name com.tencent.b.b.h.g). There is no
 * WeChat app here, so sendReq answers false; an auth response that the WeChat app would deliver
 * comes in an Intent's extras (see com.tencent.b.b.d.b and f.g) and goes to the handler.
 */
package com.tencent.b.b.h;

import android.content.Context;
import android.content.Intent;

class g implements a_2 {

	/** The registered app id; null until one registers. */
	static String a;

	/**
	 * Ignored; the real API checks signatures when checkSignature holds.
	 */
	g(Context context, String appId, boolean checkSignature) {
	}

	@Override
	public boolean a(Intent intent, b handler) {
		if (intent.getExtras() == null || !intent.hasExtra(com.tencent.b.b.d.b.ERROR_CODE)) {
			return false;
		}
		com.tencent.b.b.f.g response = new com.tencent.b.b.f.g();
		response.a(intent.getExtras());
		handler.a(response);
		return true;
	}

	@Override
	public boolean a(String appId) {
		a = appId;
		return true;
	}

	@Override
	public boolean a(com.tencent.b.b.d.a_2 request) {
		return false;
	}
}
