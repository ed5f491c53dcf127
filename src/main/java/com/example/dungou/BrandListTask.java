/*
 * Fetches a brand list from a URL on a background thread and shows it in the BrandActivity's
 * adapter. onPreExecute opens the shared loading dialog. doInBackground passes the first parameter
 * to parseBrands, which turns the JSON "result" array into id/brandName pairs. onPostExecute then
 * replaces the adapter's items, or shows a toast when nothing came back, and closes the dialog.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.example.dungou.model.KeyValue;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandListTask extends AsyncTask<String, Void, List<KeyValue>> {

    final BrandActivity activity;
    private int type;
    private Context context;

    public BrandListTask(BrandActivity activity, Context context ,int type) {
        this.activity = activity;
        this.context = context;
        this.type=type;
    }
    /**
     * Returns an empty list rather than null when the request yields null, the JSON is malformed
     * or there is no "result" array. If a JSONException occurs partway through, the entries parsed
     * before it are kept. Missing fields become empty strings through optString.
     */
    public List<KeyValue> parseBrands(String url) {
        List<KeyValue> brands = new ArrayList<KeyValue>();
        String rs = HttpUtil.httpGet(url);
        if (rs != null) {
            try {
                JSONObject jsonRoot = new JSONObject(rs);
                JSONArray jsonArray = jsonRoot.optJSONArray("result");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        KeyValue kv = new KeyValue();
                        kv.setKey(jsonObject.optString("id"));
                        kv.setValue(jsonObject.optString("brandName"));
                        brands.add(kv);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("total", brands.size() + "个");
        return brands;
    }

    @Override
    protected List<KeyValue> doInBackground(String ... params) {

        // Only the first URL is used, so execute must be given at least one argument.
        return parseBrands(params[0]);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.INSTANCE.show(activity.context);
    }

    @Override
    protected void onPostExecute(List<KeyValue> brands) {
        // An empty list leaves the adapter's previous items in place and only shows the "no
        // second-level category" toast.
        if (brands != null&&brands.size() > 0) {
            activity.adapter.setItems(brands);
            activity.adapter.notifyDataSetChanged();
        }else {
            Toast.makeText(activity, "没有二级分类", Toast.LENGTH_SHORT).show();
        }
        // Both branches reach this line, so the dialog opened in onPreExecute closes either way.
        LoadingDialog.INSTANCE.dismiss();
    }
}
