/*
 * Submits an order for Pro_detail by sending a GET to a URL and reporting the reply. execute takes
 * the URL and a Context as its first two arguments, which fetchOrder stores and uses on the
 * background thread. showOrderResult runs on the UI thread: it shows a timeout toast when the
 * reply is "ERROR", and shows the returned order number when the JSON "state" is 1.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitTask extends AsyncTask<Object, Void, String> {

    final Pro_detail activity;
    private String url;
    private Context context;

    OrderSubmitTask(Pro_detail activity) {
        this.activity = activity;
    }

    protected String fetchOrder(Object... objects) {
        // objects[0] must be a String and objects[1] a Context, or these casts throw
        // ClassCastException on the background thread.
        url = (String) objects[0];
        context = (Context) objects[1];
        return HttpUtil.httpGet(url);
    }
    protected void showOrderResult(String result) {

        // trim lets an "ERROR" reply with surrounding whitespace still match.
        if(result.trim().equals("ERROR")){
            Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();

        }else{
            try {
                JSONObject jsonRoot = new JSONObject(result);
                // Any state other than 1, including a missing one read as 0, shows nothing.
                if(jsonRoot.optInt("state")==1){
                Toast.makeText(activity, "大于10000的金额需要线下处理，订单号为："+jsonRoot.optString("ordernumber"), Toast.LENGTH_SHORT).show();
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }

        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(Object... objects) {
        return fetchOrder(objects);
    }

    @Override
    protected void onPostExecute(String result) {
        showOrderResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
