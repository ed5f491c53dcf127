/*
 * Loads one page of resources for Down_source and appends them to its list. doInBackground hands
 * the URL to parseSourceList, which stores the server's "total" in source.totalPages and maps each
 * "result" entry to a Product. onPostExecute appends the page to source.dataList, then builds a
 * new SourceAdapter on page 1 or refreshes the existing one on later pages. Last, it dismisses the
 * loading dialog.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.example.dungou.adapter.SourceAdapter;
import com.example.dungou.model.Product;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SourceLoadTask extends AsyncTask<String, Void, List<Product>> {

    final Down_source source;
    private Context context;

    public SourceLoadTask(Down_source source, Context context) {
        this.source = source;
        this.context = context;
    }

    /**
     * Returns null when "state" is not 1. Returns an empty list when the request yields null or
     * the JSON fails to parse.
     */
    public List<Product> parseSourceList(String url) {
        List<Product> sources = new ArrayList<Product>();
        String rs = HttpUtil.httpGet(url);
        if (rs != null) {
            try {
                JSONObject jsonRoot = new JSONObject(rs);
                if (jsonRoot.optInt("state") != 1) {
                    return null;
                }
                // totalPages is written from the background thread before the list is returned.
                source.totalPages = jsonRoot.optInt("total");
                JSONArray jsonArray = jsonRoot.optJSONArray("result");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Product product = new Product();
                    // Product fields are reused here: title holds sourceId, subtitle the name,
                    // image the price string and url the author.
                    product.setTitle(jsonObject.optString("sourceId"));
                    product.setSubtitle(jsonObject.optString("sourceName"));
                    product.setImage(jsonObject.optString("sourcePrice"));
                    String price =jsonObject.optString("sourcePrice");
                    product.setUrl(jsonObject.optString("author"));
                   // 无价格或价格为 0.00 的资源标记为 1
                   if(price==null||price.equals("")||price.equals("0.00")){
                       product.setSort(1);
                    }
                    else{
                        product.setSort(0);
                    }
                    sources.add(product);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("total", sources.size() + "个");
        return sources;
    }

    @Override
    protected List<Product> doInBackground(String... params) {

        return parseSourceList(params[0]);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.INSTANCE.show(context);
    }

    @Override
    protected void onPostExecute(List<Product> sources) {
        // A null or empty page leaves dataList and the adapter untouched.
        if (sources != null && sources.size() > 0) {
            source.dataList.addAll(sources);
            // On page 1 a new adapter is bound over the accumulated dataList; later pages call
            // setItems on the adapter created then.
            if (source.currentPage == 1) {
                source.adapter = new SourceAdapter(context, source.dataList, source.dialog);
                source.listView.setAdapter(source.adapter);
            } else {
                source.adapter.setItems(source.dataList);
                source.adapter.notifyDataSetChanged();
            }
        }
        LoadingDialog.INSTANCE.dismiss();
    }
}
