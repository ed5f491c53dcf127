/*
 * Stand-in for the async HTTP client's JSON handler (shrunk name com.b.a.a.h): it reads a 2xx body
 * as a JSON object; a failed request or a body that is not one goes to the failure callback.
 */
package com.b.a.a;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class h extends f {

	public void a(int statusCode, Header[] headers, JSONObject response) {
	}

	public void a(Throwable error, JSONArray response) {
	}

	@Override
	public final void a(int statusCode, Header[] headers, byte[] body) {
		JSONObject response;
		try {
			// Arrays fail here; the real handler accepts them.
			response = new JSONObject(new String(body, StandardCharsets.UTF_8));
		} catch (JSONException e) {
			a(e, null);
			return;
		}
		a(statusCode, headers, response);
	}

	@Override
	public final void a(int statusCode, Header[] headers, byte[] body, Throwable error) {
		a(error, null);
	}
}
