/*
 * Stand-in for the WeChat SDK's event handler (shrunk name com.tencent.b.b.h.b).
 */
package com.tencent.b.b.h;

public interface b {

	void a(com.tencent.b.b.d.a_2 request);

	void a(com.tencent.b.b.d.b response);
}
