/*
 * Stand-in for the HTTP utility's response (shrunk name com.a.a.c.h): the body in field a.
 */
package com.a.a.c;

public class h {

	public Object a;

	public h(Object body) {
		a = body;
	}
}
