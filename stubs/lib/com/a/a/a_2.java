/*
 * Stand-in for the HTTP utility (shrunk name com.a.a.a_2): sends the params as a form through the
 * async client stand-in com.b.a.a and reports to the callback on the main thread.
 */
package com.a.a;

import com.a.a.c.a.d;
import com.a.a.c.f;
import com.a.a.c.h;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;

public class a_2 {

	/**
	 * Always posts; the real utility honours method.
	 */
	public void a(com.a.a.c.b.d method, String url, f params, final d callback) {
		callback.a();
		new com.b.a.a.a_2().a(url, params, new com.b.a.a.f() {
			@Override
			public void a(int statusCode, Header[] headers, byte[] body) {
				callback.a(new h(new String(body, StandardCharsets.UTF_8)));
			}

			@Override
			public void a(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.a(new com.a.a.b.b(error), String.valueOf(error));
			}
		});
	}
}
