/*
 * Loads a product's detail JSON in the background and populates the Pro_detail screen.
 * onPreExecute shows the shared LoadingDialog, and doInBackground GETs the URL passed as the first
 * execute argument. onPostExecute calls applyProDetail. That method stores the code, name and
 * numeric price on the activity, sets the text, image, buy-button visibility, web content and
 * comment list, and then dismisses the dialog.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProDetailTask extends AsyncTask<Object, Integer, String>{
	final Pro_detail proDetail;
	private String url;

	ProDetailTask(Pro_detail proDetail) {
		this.proDetail = proDetail;
	}
	
	protected String doInBackground(Object... params) {
		// The first execute argument must be a String URL, or the cast throws on the worker
		// thread.
		this.url = (String) params[0];
		return HttpUtil.httpGet(url);
	}

	protected void applyProDetail(String result) {
		// 响应超时
		if (result.trim().equals("ERROR")) {
			// Taken when the trimmed body equals "ERROR". The screen keeps its previous contents.
			Toast.makeText(proDetail, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			// 解析响应数据，并填充到页面表格
			try {
				final JSONObject jo = new JSONObject(result);
				// productCode, productName and price are written to activity fields as well as
				// shown on screen.
				proDetail.productCode = jo.optString("sourceId");
				proDetail.productNameView.setText(jo.optString("productName"));
				proDetail.titleView.setText(jo.optString("productName"));
				proDetail.productName = jo.optString("productName");
				proDetail.bitmapLoader.display(
						proDetail.productImage, jo.optString("imgUrl"));
				// Trimmed before the empty check, so a whitespace-only price also counts as empty
				// and yields 0.0.
				String price = jo.optString("sourcePrice").trim();
				if (price == null || price.equals("") ) {
					proDetail.price = 0.0;
					proDetail.leaseView.setText("¥0.0");
				} else {
					// For "99.5", price becomes 99.5 and the view shows ¥99.5. The view shows the
					// trimmed string, not the parsed double.
					proDetail.price = Double.valueOf(price);
					proDetail.leaseView.setText("¥" + price);
				}
				// type_id为0时隐藏购买按钮，为1时显示
				String type_id = jo.optString("type_id").trim();
				// Any type_id other than "0" or "1", including a missing one (read as ""), leaves
				// the button's visibility as it was.
				if (type_id.equals("0")) {
					proDetail.buyButton.setVisibility(View.GONE);
				} else if (type_id.equals("1")) {
					proDetail.buyButton.setVisibility(View.VISIBLE);
				}
				// 产品详情
				proDetail.detailWebView.loadUrl(jo.optString("procontent"));
				JSONArray jArray = jo.optJSONArray("commentlist"); //评论列表
				if (jArray != null && jArray.length() > 0) {
					List<String> items = new ArrayList<String>();
					// Each element contributes its expertComment text, in array order.
					for (int i=0; i<jArray.length(); i++) {
						JSONObject obj = jArray.optJSONObject(i);
						items.add(obj.optString("expertComment"));
					}
					if (items != null && items.size()>0) {
						// 加载评论列表
						proDetail.commentAdapter.setItems(items);
						// 刷新
						proDetail.commentAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				// Parse errors are only logged. The loading dialog is still dismissed below.
				e.printStackTrace();
			}
		}
		// Reached on every path, matching the show in onPreExecute.
		LoadingDialog.INSTANCE.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		applyProDetail(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the dialog over Pro_detail before the request runs.
		LoadingDialog.INSTANCE.show(proDetail);
	}
}
