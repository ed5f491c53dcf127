/*
 * Performs a GET for Pro_detail and, when the reply has state 1, shows a notice containing the
 * returned order number. The first execute argument is the URL and the second a Context.
 * onPostExecute routes the body through showOrderNotice.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ProOrderCheckTask extends AsyncTask<Object, Integer, String >{
	final Pro_detail proDetail;
	private String url;
	private Context context;

	ProOrderCheckTask(Pro_detail proDetail) {
		super();
		this.proDetail = proDetail;
	}
	
	protected String doInBackground(Object... params) {
		this.url = (String) params[0];
		// Callers must pass two execute arguments. With only one, params[1] throws
		// ArrayIndexOutOfBoundsException, and a non-Context second argument throws
		// ClassCastException.
		this.context = (Context) params[1];
		return HttpUtil.httpGet(url);
	}

	protected void showOrderNotice(String result) {
		// 响应超时
		if (result.trim().equals("ERROR")) {
			Toast.makeText(proDetail, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			// 解析响应数据
			try {
				final JSONObject jo = new JSONObject(result);
				// Only state 1 produces a message. Any other state, including a missing one, shows
				// nothing.
				if (jo.optInt("state")==1) {
					Toast.makeText(
							proDetail, 
							"此产品不允许线上交易，联系电话：13000000000   订单号:"
							+ jo.optString("ordernumber"), 
							Toast.LENGTH_SHORT).show();
				} 
			} catch (JSONException e) {
				// Parse errors are only logged, and no message is shown.
				e.printStackTrace();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		showOrderNotice(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
