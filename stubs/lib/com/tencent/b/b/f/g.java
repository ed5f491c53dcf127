/*
 * Stand-in for the WeChat SDK's auth response (shrunk name com.tencent.b.b.f.g): the auth code in
 * field e.
 */
package com.tencent.b.b.f;

import android.os.Bundle;

public class g extends com.tencent.b.b.d.b {

	public static final String CODE = "wx_auth_code";

	public String e;

	@Override
	public void a(Bundle bundle) {
		super.a(bundle);
		e = bundle.getString(CODE);
	}
}
