/*
 * Performs a blocking HTTP GET with Apache HttpClient and returns the response body as text.
 * Callers must compare the result with the string "ERROR", which stands for any non-200 status or
 * any exception. A body whose text is exactly ERROR therefore looks the same as a failure.
 */
package com.example.dungou.support;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	
	/**
	 * 描述：使用Http Get方式获取指定URL的数据.
	 * @param url 完整的 URI字符串
	 * @return 应答字符串
	 */
	public static String httpGet(String url) {
		
		String result = "ERROR";
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Connecting and waiting for data each time out after 10 seconds; a timeout becomes an
			// exception and the ERROR result.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
			HttpConnectionParams.setSoTimeout(httpParameters, 10 * 1000);
			
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpGet request = new HttpGet(url);
			
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// UTF-8 applies only when the response declares no charset of its own.
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			// Releases the client's connections once the response has been read.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			result = "ERROR";
			e.printStackTrace();
		}
		return result;
	}
}
