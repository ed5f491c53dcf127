/*
 * Loads first- or second-level expert categories for ExpertLevelActivity, with the type given at
 * construction choosing which. doInBackground hands the URL to parseCategories, which reads the
 * "result" array into KeyValue pairs keyed by id. onPostExecute writes them to firstAdapter for
 * type 1, or to secondAdapter otherwise, and closes the loading dialog shown in onPreExecute.
 * ExpertItemClickListener starts it with type 2 after a first-level tap.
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

class ExpertCategoryLoadTask extends AsyncTask<String, Void, List<KeyValue>> {

    final ExpertLevelActivity activity;
    private Context context;
    /**
     * The value 1 selects first-level handling; every other value is treated as second level, both
     * in parsing and in onPostExecute.
     */
    private int type;

    public ExpertCategoryLoadTask(ExpertLevelActivity activity, Context context, int type) {
        this.activity = activity;
        this.context = context;
        this.type = type;
    }

    /**
     * The item value comes from "Name" for type 1 and from "secondName" otherwise. For example,
     * type 2 with {"id":"3","secondName":"X"} gives key "3" and value "X". Returns an empty list
     * on a null response, malformed JSON or a missing array.
     */
    public List<KeyValue> parseCategories(String url) {
        List<KeyValue> categories = new ArrayList<KeyValue>();

        String rs = HttpUtil.httpGet(url);
        if (rs != null) {
            try {
                JSONObject jsonRoot = new JSONObject(rs);
                JSONArray jsonArray = jsonRoot.optJSONArray("result");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        KeyValue kv = new KeyValue();
                        if (type == 1) {
                            // 一级分类
                            kv.setKey(jsonObject.optString("id"));
                            kv.setValue(jsonObject.optString("Name"));
                        } else {
                            // 二级分类
                            kv.setKey(jsonObject.optString("id"));
                            kv.setValue(jsonObject.optString("secondName"));
                        }
                        categories.add(kv);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("total", categories.size() + "个");
        return categories;
    }

    @Override
    protected List<KeyValue> doInBackground(String ... params) {

        return parseCategories(params[0]);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.INSTANCE.show(context);
    }

    @Override
    protected void onPostExecute(List<KeyValue> categories) {
        // A non-empty result goes to the adapter that matches type.
        if (categories != null&&categories.size() > 0) {
            if (type == 1) {
                activity.firstAdapter.setItems(categories);
                activity.firstAdapter.notifyDataSetChanged();
            } else {
                activity.secondAdapter.setItems(categories);
                activity.secondAdapter.notifyDataSetChanged();
            }
        }else if (type == 1) {
            Toast.makeText(activity, "没有一级分类", Toast.LENGTH_SHORT).show();
        }else {
            // An empty second-level result is still written to secondAdapter, so entries from the
            // previously tapped first-level item are cleared before the toast.
            activity.secondAdapter.setItems(categories);
            activity.secondAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "没有二级分类", Toast.LENGTH_SHORT).show();
        }
        LoadingDialog.INSTANCE.dismiss();
    }
}
