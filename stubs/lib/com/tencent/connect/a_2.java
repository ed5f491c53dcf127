/*
 * Stand-in for the QQ SDK's user profile request (shrunk name com.tencent.connect.a_2). No QQ
 * server is here: the request reports an error to its listener.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.w;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

public class a_2 {

	public a_2(Context context, w token) {
	}

	public void a(b listener) {
		listener.a(new d("no QQ server"));
	}
}
