/*
 * Stand-in for the HTTP utility's request methods (shrunk name com.a.a.c.b.d): the app posts only.
 */
package com.a.a.c.b;

public enum d {
	POST
}
