/*
 * Stand-in for the WeChat SDK's response (shrunk name com.tencent.b.b.d.b): the result code in
 * field a (0 done, -2 cancelled, -4 refused), read from the Bundle that carries the response.
 */
package com.tencent.b.b.d;

import android.os.Bundle;

public class b {

	public static final String ERROR_CODE = "wx_error_code";

	public int a;

	public void a(Bundle bundle) {
		a = bundle.getInt(ERROR_CODE);
	}
}
