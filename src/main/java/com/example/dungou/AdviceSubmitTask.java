/*
 * Submits the offline consultation form by requesting a URL that the caller built, then reports
 * the outcome on AdviceOfflineActivity. execute takes the URL and a Context; doInBackground makes
 * the request and onPostExecute interprets the reply by its state field.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.support.HttpUtil;
import com.example.dungou.support.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨询信息提交
 */
class AdviceSubmitTask extends AsyncTask {
    final AdviceOfflineActivity activity;
    private String requestUrl;// 请求接口的url地址
    private Context context;

    AdviceSubmitTask(AdviceOfflineActivity adviceOfflineActivity) {
        activity = adviceOfflineActivity;
    }

    /**
     * arg[0] must be the URL String and arg[1] a Context; any other types make these casts throw
     * ClassCastException on the worker thread.
     */
    protected String requestData(Object... arg) {
        requestUrl = (String) arg[0];
        context = (Context) arg[1];
        return HttpUtil.httpGet(requestUrl);
    }

    protected void handleSubmitResult(String result) {
        // This task never shows the loading dialog itself, so the caller shows it before execute
        // and it is closed here.
        LoadingDialog.INSTANCE.dismiss();
        if (result.trim().equals("ERROR")) {
            Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // state 1 shows a success toast and closes the activity. A missing state reads as
                // 0 and takes the timeout branch. Any other value shows the hint that phone, QQ
                // and email are required.
                if (jsonObject.optInt("state") == 1) {
                    Toast.makeText(activity, "信息提交成功，我们的客服会尽快联系您!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (jsonObject.optInt("state") == 0) {
                    Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();
                } else {
                    activity.hintView.setText("手机号,qq,email不能为空");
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
        handleSubmitResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
