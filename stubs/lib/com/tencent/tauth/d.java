/*
 * Stand-in for the QQ SDK's error (shrunk name com.tencent.tauth.d).
 */
package com.tencent.tauth;

public class d {

	public final String message;

	public d(String message) {
		this.message = message;
	}
}
