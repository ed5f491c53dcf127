/*
 * Stand-in for WeChat's statistics (shrunk name com.tencent.wxop.stat.y): events are only logged.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.util.Log;

public class y {

	public static void a(Context context, String event) {
		Log.d("WXStat", event);
	}
}
