/*
 * Stand-in for the image loader's task order (shrunk name com.c.a.b.a.j).
 */
package com.c.a.b.a;

public enum j {
	LIFO
}
