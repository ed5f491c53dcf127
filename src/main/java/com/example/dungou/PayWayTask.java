/*
 * Requests an order id over HTTP for PayWayActivity and stores it on the activity. doInBackground
 * performs a GET on the URL given as the first execute argument. onPostExecute passes the body to
 * handleResult, which branches on the state field. No loading dialog is shown for this request.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayWayTask extends AsyncTask<Object, Integer, String> {
	private String url;
	final PayWayActivity payWayActivity;

	PayWayTask(PayWayActivity payWayActivity) {
		super();
		this.payWayActivity = payWayActivity;
	}

	protected String doInBackground(Object... params) {
		this.url = (String) params[0];
		return HttpUtil.httpGet(url);
	}

	/**
	 * 处理请求
	 */
	protected void handleResult(String result) {
		// 响应超时
		if (result.trim().equals("ERROR")) {
			 Toast.makeText(payWayActivity, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			// 解析响应数据
			try {		
				JSONObject jo = new JSONObject(result);
				// With state 1, the result field is copied into orderId. State 0 shows a failure
				// toast. A missing state reads as 0 through optInt, so it also shows that toast,
				// while any other number is ignored.
				if (jo.optInt("state")==1) {
					payWayActivity.orderId = jo.optString("result");
				} else if (jo.optInt("state")==0) {
					Toast.makeText(payWayActivity, "请求网络失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Parse errors are only logged, and orderId keeps whatever value it had before.
				e.printStackTrace();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}	
}
