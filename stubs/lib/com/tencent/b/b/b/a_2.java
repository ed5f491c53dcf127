/*
 * Stand-in for the WeChat SDK's log (shrunk name com.tencent.b.b.b.a_2).
 */
package com.tencent.b.b.b;

import android.util.Log;

public class a_2 {

	public static void d(String tag, String text) {
		Log.d(tag, text);
	}
}
