/*
 * Stand-in for the async HTTP client's byte-response handler (shrunk name com.b.a.a.f), which no
 * served jar carries. The app's handlers override these callbacks; a_2 calls them on the main thread.
 */
package com.b.a.a;

import org.apache.http.Header;

public abstract class f {

	/** A 2xx answer: its status, headers and body. */
	public abstract void a(int statusCode, Header[] headers, byte[] body);

	/** Any other answer (status 0 when no answer came), with the error that ended the request. */
	public abstract void a(int statusCode, Header[] headers, byte[] body, Throwable error);
}
