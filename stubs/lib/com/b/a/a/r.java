/*
 * Stand-in for the async HTTP client's request parameters (shrunk name com.b.a.a.r): the fields of
 * a form, sent by a_2 URL-encoded in UTF-8.
 */
package com.b.a.a;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class r {

	final List<NameValuePair> fields = new ArrayList<NameValuePair>();

	public void a(String key, String value) {
		fields.add(new BasicNameValuePair(key, value));
	}

	public void a(String key, Object value) {
		a(key, String.valueOf(value));
	}
}
