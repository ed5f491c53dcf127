/*
 * Stand-in for the WeChat SDK's request (shrunk name com.tencent.b.b.d.a_2).
 */
package com.tencent.b.b.d;

public abstract class a_2 {

	/** The request type. */
	public abstract int a();
}
