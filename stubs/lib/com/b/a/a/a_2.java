/*
 * Stand-in for the async HTTP client (shrunk name com.b.a.a.a_2): each request runs on its own
 * thread through Apache HttpClient, and its handler is called on the main thread. It uses
 * DefaultHttpClient, as the app's HttpUtil does: the builder's SSL set-up clashes with the few
 * org.apache.http classes that Android's own jar keeps.
 */
package com.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class a_2 {

	private int timeout = 10000;

	/** Connect and read timeout in milliseconds. */
	public void a(int timeout) {
		this.timeout = timeout;
	}

	/** POSTs the params as a form. */
	public void a(String url, r params, f handler) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params.fields, StandardCharsets.UTF_8));
		send(post, handler);
	}

	/** GETs the url. */
	public void a(String url, f handler) {
		send(new HttpGet(url), handler);
	}

	private void send(final HttpUriRequest request, final f handler) {
		final Handler main = new Handler(Looper.getMainLooper());
		final HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		HttpConnectionParams.setSoTimeout(httpParams, timeout);
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				Header[] headers = null;
				byte[] body = null;
				Throwable error = null;
				try {
					// A new client per request and no retries; the real client shares one pooled
					// client and retries.
					HttpClient client = new DefaultHttpClient(httpParams);
					HttpResponse response = client.execute(request);
					status = response.getStatusLine().getStatusCode();
					headers = response.getAllHeaders();
					body = EntityUtils.toByteArray(response.getEntity());
					if (status / 100 != 2) {
						error = new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
					}
				} catch (IOException e) {
					error = e;
				}
				final int s = status;
				final Header[] hs = headers;
				final byte[] b = body;
				final Throwable e = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (e == null) {
							handler.a(s, hs, b);
						} else {
							handler.a(s, hs, b, e);
						}
					}
				});
			}
		}).start();
	}
}
