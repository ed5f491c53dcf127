/*
 * Stand-in for the HTTP utility's request exception (shrunk name com.a.a.b.b).
 */
package com.a.a.b;

public class b extends Exception {

	public b(Throwable cause) {
		super(cause);
	}
}
