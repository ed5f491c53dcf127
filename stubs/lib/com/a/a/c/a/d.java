/*
 * Stand-in for the HTTP utility's request callback (shrunk name com.a.a.c.a.d).
 */
package com.a.a.c.a;

import com.a.a.b.b;
import com.a.a.c.h;

public abstract class d {

	/** The request starts. */
	public abstract void a();

	/** Bytes moved so far. */
	public abstract void a(long total, long current, boolean isUploading);

	public abstract void a(h response);

	public abstract void a(b error, String message);
}
