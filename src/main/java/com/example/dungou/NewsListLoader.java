/*
 * Loads one page of news for Xinwen_center in the background and appends it to center.items.
 * parseNewsList stores the total in center.totalPages and turns each result entry into an Order.
 * onNewsLoaded then creates the NewsAdapter on page 1 or refreshes the existing one on later
 * pages. It also dismisses the loading dialog shown in onPreExecute.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.example.dungou.adapter.NewsAdapter;
import com.example.dungou.model.Order;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步加载新闻列表
 */
class NewsListLoader extends AsyncTask {
	final Xinwen_center center;
	private Context context;

	public NewsListLoader(Xinwen_center xinwen_center, Context context) {
		center = xinwen_center;
		this.context = context;
	}
	/** 子线程解析JSON字符串 **/
	public List parseNewsList(String urlPath) {
		// The result is never null: it is empty when the request returns null, state is not 1 or
		// the array is missing.
		List newsList = new ArrayList();
		String result = HttpUtil.httpGet(urlPath);
		try {
			if (result != null) {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.optInt("state") == 1) {
					center.totalPages = jsonObject.optInt("total");
					JSONArray jsonArray = jsonObject.optJSONArray("result");
					if (jsonArray != null) {

						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject news = jsonArray.getJSONObject(i);
							Order item = new Order();
							// News fields reuse Order's setters: newsid as order id, newscontent
							// as address, newsTitle as user name, newstime as remark and newImgUrl
							// as phone. Readers of these Orders must use the same mapping.
							item.setOrderId(news.optString("newsid"));
							item.setAddress(news.optString("newscontent"));
							item.setUserName(news.optString("newsTitle"));
							item.setRemark(news.optString("newstime"));
							item.setPhone(news.optString("newImgUrl"));
							newsList.add(item);

						}
						return newsList;
					}
				}
			} else {
				Log.e("msg", "网络异常");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newsList;
	}


	protected List fetchNews(String... params) {
		return parseNewsList(params[0]);
	}

	protected void onNewsLoaded(List result) {
		center.items.addAll(result);
		if(center.pageIndex == 1) {
			center.adapter= new NewsAdapter(center, center.items);
			center.newsListView.setAdapter(center.adapter);
		} else {
			center.adapter.notifyDataSetChanged();
		}
		LoadingDialog.INSTANCE.dismiss();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchNews((String) params[0]);
	}

	protected void onPostExecute(Object result) {
		onNewsLoaded((List) result);
	}

	@Override
	protected void onPreExecute() {
		LoadingDialog.INSTANCE.show(context);
	}
}
