/*
 * Stand-in for ShareSDK's entry point (shrunk name cn.sharesdk.framework.h). No sharing service is
 * here: starting and stopping it does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class h {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
