/*
 * Mirror of j: when g.a is set and the a flag is false, logs, calls y.a with "onForeground_WX" and
 * sets the flag.
 */
package com.tencent.b.b.h;

import android.util.Log;

import com.tencent.wxop.stat.y;

class k implements Runnable {
	final i a;

	k(i callbacks) {
		this.a = callbacks;
	}

	@Override
	public void run() {
		if ((g.a != null) && (!this.a.a)) {
			Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb","WXStat trigger onForeground");
			y.a(this.a.c, "onForeground_WX");
			this.a.a = true;
		}
	}
}
