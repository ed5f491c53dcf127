/*
 * Loads second-level sort entries for DeviceSort1Activity in the background and binds them to its
 * list. doInBackground passes the URL to parseSortList, which maps each "result" element to a
 * KeyValue of id and secondName. onPostExecute creates the BrandAdapter on first use and replaces
 * its items. It then closes the loading dialog opened in onPreExecute and restyles one of three
 * image views chosen by the activity's sortType.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;

import com.example.dungou.adapter.BrandAdapter;
import com.example.dungou.model.KeyValue;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceSortLoadTask extends AsyncTask<String, Void, List<KeyValue>> {

    final DeviceSort1Activity activity;
    private Context context;

    public DeviceSortLoadTask(DeviceSort1Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Returns an empty list rather than null when the request gives null or the JSON can't be
     * parsed. Entries read before a JSONException are kept.
     */
    public List<KeyValue> parseSortList(String url) {
        List<KeyValue> sorts = new ArrayList<KeyValue>();

        String rs = HttpUtil.httpGet(url);
        if (rs != null) {
            try {
                JSONObject jsonRoot = new JSONObject(rs);
                JSONArray jsonArray = jsonRoot.optJSONArray("result");

                // A response without "result" gives an empty list.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    KeyValue kv = new KeyValue();
                    kv.setKey(jsonObject.optString("id"));
                    kv.setValue(jsonObject.optString("secondName"));
                    sorts.add(kv);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sorts;
    }

    @Override
    protected List<KeyValue> doInBackground(String... params) {

        return parseSortList(params[0]);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.INSTANCE.show(context);
    }

    @Override
    protected void onPostExecute(List<KeyValue> sorts) {
        // The adapter is created only once, so later loads reuse it and the list view is bound a
        // single time.
        if (activity.adapter == null) {
            activity.adapter = new BrandAdapter(activity);
            activity.listView.setAdapter(activity.adapter);
        }
        // An empty result is written too, so it clears the list instead of keeping the old items.
        activity.adapter.setItems(sorts);
        activity.adapter.notifyDataSetChanged();
        LoadingDialog.INSTANCE.dismiss();

        // Only sortType 5, 6 and 7 pass an image to initStyle; for example 6 passes partImage. Any
        // other value leaves the styling unchanged.
        switch (activity.sortType) {
            case 5:
                activity.initStyle(activity.devImage);
                break;
            case 6:
                activity.initStyle(activity.partImage);
                break;
            case 7:
                activity.initStyle(activity.materialImage);
                break;
            default:
                break;
        }
    }
}
