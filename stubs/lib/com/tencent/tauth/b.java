/*
 * Stand-in for the QQ SDK's answer listener (shrunk name com.tencent.tauth.b).
 */
package com.tencent.tauth;

public interface b {

	/** Cancelled. */
	void a();

	void a(d error);

	/** The answer, a JSONObject. */
	void a(Object response);
}
