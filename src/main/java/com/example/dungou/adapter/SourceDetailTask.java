/*
 * Fetches a product's brief on a background thread. When the reply's state is 1, it stores the
 * "sourceBreif" string in the product's remark and opens the adapter's source dialog. execute must
 * be given the URL first and then the Product. Other states and unparsable replies change nothing
 * on screen; a reply of "ERROR" shows the timeout toast.
 */
package com.example.dungou.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.model.Product;
import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SourceDetailTask extends AsyncTask {
	private String url;
	final SourceAdapter adapter;
	Product source;

	SourceDetailTask(SourceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return request(params);
	}

	protected String request(Object... params) {
		this.url = (String) params[0];
		// source is set on the background thread and read in onPostExecute; AsyncTask makes writes
		// made in doInBackground visible there.
		source = (Product) params[1];
		return HttpUtil.httpGet(url);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		// 执行完后台任务更新UI
		handleResponse((String) result);
	}

	protected void handleResponse(String response) {
		JSONObject jsonObject = null;
		if (response.trim().equals("ERROR")) {
			// 服务器响应超时
			Toast.makeText(this.adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT).show(); // 弹出消息提示
		} else {
			try {
				jsonObject = new JSONObject(response);
				if (jsonObject != null) {
					// Replies whose state is not 1 are ignored without a message.
					if (jsonObject.optInt("state") == 1) {
						// 用source自己去一个存资源简介的属性去存sourceBreif.
						source.setRemark(jsonObject.optString("sourceBreif"));
						adapter.showSourceDialog(source);
					}
				}

			} catch (JSONException e) {
				// Malformed JSON is only logged.
				e.printStackTrace();
			}
		}
		super.onPostExecute(response);
	}
}
