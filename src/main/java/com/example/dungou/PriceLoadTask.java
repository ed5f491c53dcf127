/*
 * Fetches product detail for Pro_detail and stores its sourcePrice in the activity's price field.
 * onPreExecute shows the loading dialog, and doInBackground performs the GET on the URL passed as
 * the first execute argument. showDetail then runs on the UI thread to parse the reply and close
 * the dialog.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

class PriceLoadTask extends AsyncTask<Object, Void, String> {

    final Pro_detail activity;
    private String url;

    PriceLoadTask(Pro_detail activity) {
        this.activity = activity;
    }

    protected String fetchDetail(Object... objects) {
        url = (String) objects[0];
        return HttpUtil.httpGet(url);
    }
    protected void showDetail(String result) {

        // An "ERROR" reply leaves price unchanged and only shows a timeout toast.
        if(result.trim().equals("ERROR")){
            Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();

        }else{
            try {
                JSONObject jsonRoot = new JSONObject(result);
                // 缺失或无法解析的价格按 0 处理
                activity.price = jsonRoot.optDouble("sourcePrice", 0.0);
            }catch (JSONException e) {
                // A body that is not a JSON object also leaves price unchanged.
                e.printStackTrace();
            }
        }

        // The dialog is dismissed after either branch, so the one opened in onPreExecute closes.
        LoadingDialog.INSTANCE.dismiss();
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(Object... objects) {
        return fetchDetail(objects);
    }

    @Override
    protected void onPostExecute(String result) {
        showDetail(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.INSTANCE.show(activity);
    }
}
