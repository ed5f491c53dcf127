/*
 * Fetches the user's profile for User_info while the loading dialog is shown. It copies the name,
 * picture URL and phone into MyApplication.userPrefs, then passes the picture URL and avatarView
 * to userInfo.imageLoader.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息加载并渲染
 */
class UserInfoLoader extends AsyncTask {
    final User_info userInfo;
    private String requestUrl;

    UserInfoLoader(User_info user_info) {

        userInfo = user_info;
    }

    protected String requestData(Object... arg) {

        requestUrl = (String) arg[0];

        return HttpUtil.httpGet(requestUrl);
    }

    protected void applyUserInfo(String result) {

        // An ERROR reply shows a timeout toast and leaves the preferences unchanged.
        if (result.trim().equals("ERROR")) {
            Toast.makeText(userInfo, "服务器响应超时!", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // optString gives an empty string for a missing key. A reply without userTel, for
                // example, overwrites the saved phone with an empty value.
                MyApplication.userPrefs.setUserName(jsonObject.optString("userName"));
                MyApplication.userPrefs.setHeadUrl(jsonObject.optString("userPic"));
                MyApplication.userPrefs.setPhone(jsonObject.optString("userTel"));
                userInfo.imageLoader.a(jsonObject.optString("userPic"), userInfo.avatarView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on every path, including the ERROR and parse-failure ones, so the dialog always
        // closes.
        LoadingDialog.INSTANCE.dismiss();
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestData(params);
    }

    protected void onPostExecute(Object result) {

        applyUserInfo((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.INSTANCE.show(userInfo);
    }
}
