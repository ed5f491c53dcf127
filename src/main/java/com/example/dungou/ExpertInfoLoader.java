/*
 * Loads one expert's profile for Advice_onlin in the background and fills both the screen and the
 * activity's fields from it. onPreExecute shows the loading dialog and doInBackground requests the
 * URL passed to execute. applyExpertInfo then closes the dialog, sets the name, resume, avatar,
 * price and two QQ numbers, and saves both QQ numbers to user preferences. PayClickListener and
 * ServiceQqClickListener later read expertId, expertName, expertPrice and qq1 from the activity.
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
 * 专家信息加载界面填充
 */
class ExpertInfoLoader extends AsyncTask {
    final Advice_onlin activity;
    private String requestUrl;// 请求接口的url地址

    ExpertInfoLoader(Advice_onlin advice_onlin) {
        activity = advice_onlin;
    }

    protected String requestData(Object... arg) {

        requestUrl = (String) arg[0];

        return HttpUtil.httpGet(requestUrl);
    }

    protected void applyExpertInfo(String result) {
        // Dismissed first so the dialog closes even when the parsing below fails.
        LoadingDialog.INSTANCE.dismiss();
        JSONObject jsonObject;
        try {
            // Unlike the other loaders there is no ERROR check here: a reply that is not JSON goes
            // straight to the catch and its failure toast.
            jsonObject = new JSONObject(result);
            activity.expertId = jsonObject.optString("expertId");
            activity.expertNameView.setText(jsonObject.optString("expertName"));
            activity.expertName = jsonObject.optString("expertName");
            if (jsonObject.optString("expertResume") != null && !jsonObject.optString("expertResume").equals("")) {
                // A resume longer than 10 characters is cut to its first 10 plus "...", so a
                // 14-character resume shows 10 characters then the dots. An empty resume leaves
                // the view untouched.
                if (jsonObject.optString("expertResume").length() > 10) {
                    activity.expertResumeView.setText(jsonObject.optString("expertResume").substring(0, 10) + "...");
                } else {
                    activity.expertResumeView.setText(jsonObject.optString("expertResume"));
                }
            }
            activity.imageLoader.display(activity.headImageView, jsonObject.optString("headUrl"));
            // getString throws if price or either QQ number is missing, leaving them unset and
            // nothing saved; the catch tells the user.
            activity.expertPrice = jsonObject.getString("expertPrice");
            activity.qq1=jsonObject.getString("qq1");
            activity.qq2=jsonObject.getString("qq2");

            MyApplication.userPrefs.setQq1(activity.qq1);
            MyApplication.userPrefs.setQq2(activity.qq2);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "请求数据失败", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestData(params);
    }

    protected void onPostExecute(Object result) {

        applyExpertInfo((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.INSTANCE.show(activity);
    }
}
