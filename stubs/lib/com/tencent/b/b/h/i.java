/*
 * Stand-in for the WeChat SDK's activity lifecycle state (shrunk name com.tencent.b.b.h.i) that j
 * and k read: whether the app is in the foreground, and its context.
 */
package com.tencent.b.b.h;

import android.content.Context;

class i {

	boolean a;

	Context c;
}
