/*
 * Fetches a product's detail JSON off the UI thread and writes it into the Part_deta screen.
 * onPreExecute shows the shared LoadingDialog, and doInBackground performs an HTTP GET on the URL
 * passed as the first execute argument. onPostExecute hands the body to applyPartDetail, which
 * fills the title, image, price, web content and comment list and then dismisses the dialog.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartDetailTask extends AsyncTask<Object, Integer, String>{
	final Part_deta partDetail;
	private String url;

	PartDetailTask(Part_deta partDetail) {
		this.partDetail = partDetail;
	}

	protected String doInBackground(Object... params) {
		// The first execute argument must be a String URL. Any other type throws
		// ClassCastException on the worker thread.
		this.url = (String) params[0];
		return HttpUtil.httpGet(url);
	}

	/**
	 * 应用响应数据
	 */
	protected void applyPartDetail(String result) {
		// 响应超时
		if (result.trim().equals("ERROR")) {
			// Shown when the trimmed body equals "ERROR". No field of the page is changed on this
			// path.
			Toast.makeText(partDetail, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			// 解析响应数据，并填充到页面表格
			try {
				final JSONObject jo = new JSONObject(result);
				// optString yields an empty string for an absent key, so a missing sourceId stores
				// "" in productId.
				partDetail.productId = jo.optString("sourceId");
				partDetail.titleView.setText(jo.optString("productName"));
				partDetail.bitmapLoader.display(
						partDetail.productImage, jo.optString("sourceImgUrl"));
				// An empty sourcePrice shows ¥0.0. Otherwise the raw text is prefixed, so "12.5"
				// becomes ¥12.5.
				if (jo.optString("sourcePrice")==null ||
						jo.optString("sourcePrice").equals("") ) {
					partDetail.leaseView.setText("¥0.0");
				} else {
					partDetail.leaseView.setText("¥" + jo.optString("sourcePrice"));
				}
				partDetail.detailWebView.loadUrl(jo.optString("procontent"));
				JSONArray jArray = jo.optJSONArray("commentlist"); //评论列表
				if (jArray != null && jArray.length() > 0) {
					List<String> items = new ArrayList<String>();
					// Each comment entry contributes its exportImgUrl string, so the adapter gets
					// one string per array element, in array order.
					for (int i=0; i<jArray.length(); i++) {
						JSONObject obj = jArray.optJSONObject(i);
						items.add(obj.optString("exportImgUrl"));
					}
					if (items != null && items.size()>0) {
						// 加载评论列表
						partDetail.commentAdapter.setItems(items);
						// Called after setItems so the attached list redraws with the new strings.
						partDetail.commentAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				// Malformed JSON is only logged. The dialog is still dismissed below.
				e.printStackTrace();
			}
		}
		// Reached on the timeout, success and parse-error paths alike, so it always pairs with the
		// show in onPreExecute.
		LoadingDialog.INSTANCE.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		applyPartDetail(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the dialog over Part_deta before the request starts. applyPartDetail dismisses it.
		LoadingDialog.INSTANCE.show(partDetail);
	}
}
