/*
 * When g.a is set and the callbacks' a flag is true, logs, calls y.a with "onBackground_WX" and
 * clears the flag so repeats do nothing.
 */
package com.tencent.b.b.h;

import android.util.Log;

import com.tencent.wxop.stat.y;

class j implements Runnable {
	final i a;

	j(i callbacks) {
		this.a = callbacks;
	}

	@Override
	public void run() {
		if ((g.a != null) && (this.a.a)) {
			Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb","WXStat trigger onBackground");
			y.a(this.a.c, "onBackground_WX");
			this.a.a = false;
		}
	}
}
