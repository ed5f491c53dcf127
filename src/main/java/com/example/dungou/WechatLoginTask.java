/*
 * Sends the app's own login request built from the WeChat profile. On success it records the user
 * id and switches to Main1Activity. The login URL is the first execute argument; doInBackground
 * requests it and onPostExecute hands the reply to handleLoginResult.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录
 */
class WechatLoginTask extends AsyncTask {
    final WechatLogin login;
    private String requestUrl;// 请求接口的url地址

    WechatLoginTask(WechatLogin wechatLogin) {
        login = wechatLogin;
    }

    protected String requestData(Object... arg) {

        requestUrl = (String) arg[0];

        return HttpUtil.httpGet(requestUrl);
    }

    protected void handleLoginResult(String result) {

        if (result.trim().equals("ERROR")) {
            Toast.makeText(login.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                String state = jsonObject.optString("state");
                // State 1 and state 2 both count as success. The userId is saved to userPrefs
                // before Main1Activity starts.
                if (state.equals("1") || state.equals("2")) {
                    String userId = jsonObject.optString("userId");
                    MyApplication.userPrefs.setUid(userId);
                    Intent intent = new Intent();
                    intent.setClass(login.context,Main1Activity.class);
                    // login.context must be an Activity, because it is cast and finished right
                    // after this call; any other Context type throws ClassCastException.
                    login.context.startActivity(intent); // 跳转页面
                    ((Activity) login.context).finish();
                } else {
                    // Any other state, a reply that is not JSON and an ERROR reply all show the
                    // same timeout toast.
                    Toast.makeText(login.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(login.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(result);

    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestData(params);
    }

    protected void onPostExecute(Object result) {

        handleLoginResult((String) result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
}
