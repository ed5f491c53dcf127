/*
 * Fetches contact details for AboutActivity in the background and writes the enterprise and
 * platform contact lines into its two text views. The URL is the first execute argument, and
 * onPostExecute passes the reply to showContactInfo.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系方式获取并填充
 */
class ContactInfoLoader extends AsyncTask {
    final AboutActivity activity;
    private String requestUrl;// 请求接口的url地址

    ContactInfoLoader(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    protected String requestData(Object... arg) {
        requestUrl = (String) arg[0];

        return HttpUtil.httpGet(requestUrl);
    }

    protected void showContactInfo(String result) {

        // A reply that reads ERROR after trimming shows a timeout toast and leaves both views
        // unchanged.
        if (result.trim().equals("ERROR")) {
            Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // state is compared as text, so only the value 1 fills the views. Any other state,
                // or JSON that fails to parse, leaves them as they were without telling the user.
                if (jsonObject.optString("state").equals("1")) {
                    activity.enterpriseContactView.setText("企业联系方式：" + jsonObject.optString("qylxfs"));
                    activity.platformContactView.setText("恒远联系方式：" + jsonObject.optString("ztlxfs"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestData(params);
    }

    protected void onPostExecute(Object result) {
        showContactInfo((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
