/*
 * Sends an order request for one expert on a background thread and acts on the JSON reply on the
 * UI thread. The URL arrives as the first execute argument. handleResponse reads the integer
 * "state": 1 opens either the payment screen or the finish screen, depending on the getDate value,
 * while 0 and 2 show toasts. The adapter supplies the context for toasts and activities and the
 * shared dialog that the paid branch dismisses.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.example.dungou.ForwardExpActivity;
import com.example.dungou.PayWayActivity;
import com.example.dungou.model.Article;
import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ExpertPayTask extends AsyncTask {
	private String url;
	private Article expert;
	final ExpertAdapter adapter;

	public ExpertPayTask(ExpertAdapter adapter, Article expert) {
		this.adapter = adapter;
		this.expert = expert;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return request(params);
	}

	protected String request(Object... params) {
		// Only params[0] is used, and it must be a String URL.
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
		JSONObject jsonObject = null;
		if (response.trim().equals("ERROR")) {
			// 服务器响应超时
			Toast.makeText(this.adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT).show(); // 弹出消息提示
		} else {
			try {
				jsonObject = new JSONObject(response);
				// optInt returns 0 when "state" is missing or not numeric, so such replies show
				// the failure toast; any value other than 0, 1 or 2 does nothing.
				if (jsonObject.optInt("state") == 1) {

					// 跳转付款方式界面
					if (expert.getDate() != null && !expert.getDate().equals("") && !expert.getDate().equals("0.00") && !expert.getDate().equals("0")) {
						Intent intent = new Intent(adapter.context,PayWayActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("id", expert.getImageUrl());
						bundle.putString("name", expert.getId());
						bundle.putString("money", expert.getDate());
						bundle.putInt("type", 3);
						bundle.putString("money", expert.getDate());
						// The reply's "result" string becomes the order id for the next screen.
						bundle.putString("orderid", jsonObject.optString("result"));
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
						adapter.dialog.dismiss();

					}else{
						// 如果是免费，跳到结束页面
						Intent intent = new Intent(this.adapter.context,ForwardExpActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("orderid", jsonObject.optString("result"));
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
					}
				} else if (jsonObject.optInt("state") == 0) {
					Toast.makeText(this.adapter.context, "请求数据失败", Toast.LENGTH_SHORT).show();
				} else if (jsonObject.optInt("state") == 2) {
					Toast.makeText(this.adapter.context, "您预约过该专家", Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {
				// A reply that is not valid JSON is only logged, and the user sees no message.
				e.printStackTrace();
			}
		}
		super.onPostExecute(response);
	}
}
