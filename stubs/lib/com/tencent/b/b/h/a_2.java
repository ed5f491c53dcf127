/*
 * Stand-in for the WeChat SDK's API (shrunk name com.tencent.b.b.h.a_2). No WeChat app or sign-in
 * server is here: see g.
 */
package com.tencent.b.b.h;

import android.content.Intent;

public interface a_2 {

	/** Hands a response carried in the intent to the handler; false when it carries none. */
	boolean a(Intent intent, b handler);

	/** Registers the app id. */
	boolean a(String appId);

	/** Sends a request to the WeChat app. */
	boolean a(com.tencent.b.b.d.a_2 request);
}
