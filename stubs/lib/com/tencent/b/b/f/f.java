/*
 * Stand-in for the WeChat SDK's auth request (shrunk name com.tencent.b.b.f.f): scope in c, state
 * in d.
 */
package com.tencent.b.b.f;

public class f extends com.tencent.b.b.d.a_2 {

	public String c;

	public String d;

	@Override
	public int a() {
		return 1;
	}
}
