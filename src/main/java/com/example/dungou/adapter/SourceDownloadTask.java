/*
 * Sends a download order for one product in the background and acts on the JSON "state" on the UI
 * thread. State 1 opens the payment screen for a priced product or the finish screen for a free
 * one, and dismisses the shared dialog in both cases; states 0 and 2 show toasts. The URL is the
 * only execute argument, and the product and adapter come from the constructor.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.example.dungou.DownLoadPayFinishActivity;
import com.example.dungou.PayWayActivity;
import com.example.dungou.model.Product;
import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SourceDownloadTask extends AsyncTask {
	private String url;
	private Product source;
	final SourceAdapter adapter;

	public SourceDownloadTask(SourceAdapter adapter, Product source) {
		this.adapter = adapter;
		this.source = source;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return request(params);
	}

	protected String request(Object... params) {
		// Only params[0], a String URL, is used.
		this.url = (String) params[0];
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
		JSONObject jsonObj = null;
		if (response.trim().equals("ERROR")) {
			// 服务器响应超时
			Toast.makeText(this.adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT).show(); // 弹出消息提示
		} else {
			try {
				jsonObj = new JSONObject(response);
				// optInt yields 0 for a missing or non-numeric "state", which shows the failure
				// toast; values other than 0, 1 and 2 are ignored.
				if (jsonObj.optInt("state") == 1) {

					// Only null, empty or "0.00" choose the free branch here; a getImage of "0" is
					// treated as a price.
					if (source.getImage() != null && !source.getImage().equals("") && !source.getImage().equals("0.00")) {
						// 跳转付款方式界面
						Intent intent = new Intent(this.adapter.context, PayWayActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("type", 1);
						bundle.putString("name", source.getSubtitle());
						bundle.putString("id", source.getTitle());
						bundle.putString("money", source.getImage());
						// The order id for the next screen is the reply's "result" string.
						bundle.putString("orderid", jsonObj.optString("result"));
						intent.putExtras(bundle);
						this.adapter.context.startActivity(intent);
						adapter.dialog.dismiss();

					}else{
						//如果是免费，跳到结束页面
						Intent intent = new Intent(this.adapter.context, DownLoadPayFinishActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("orderid", jsonObj.optString("result"));
						intent.putExtras(bundle);
						this.adapter.context.startActivity(intent);
						adapter.dialog.dismiss();
						
					}

				} else if (jsonObj.optInt("state") == 0) {
					Toast.makeText(this.adapter.context, "请求网络失败", Toast.LENGTH_SHORT).show();
				} else if (jsonObj.optInt("state") == 2) {
					Toast.makeText(this.adapter.context, "您已经下载过该资料，请去邮箱下载", Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {
				// Malformed JSON is only logged, and the dialog stays open.
				e.printStackTrace();
			}
		}
		super.onPostExecute(response);
	}
}
