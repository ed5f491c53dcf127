/*
 * Reports the outcome of a payment-finish submission for DownLoadPayFinishActivity. On status 200
 * with a non-empty JSON object, state 1 shows a success toast and state 0 shows a failure toast.
 */
package com.example.dungou;

import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONObject;

class PayFinishResponseHandler extends com.b.a.a.h {
    final DownLoadPayFinishActivity activity;

    PayFinishResponseHandler(DownLoadPayFinishActivity downLoadPayFinishActivity) {
        activity = downLoadPayFinishActivity;
    }

    @Override
    public void a(int statusCode, Header[] headers, JSONObject response) {
        super.a(statusCode, headers, response);
        try {
            // Other statuses, empty objects and state values other than 0 and 1 show nothing. Any
            // exception here is caught with no action.
            if(statusCode == 200&&response.length()>0){
            if(response.optInt("state") == 1){
                Toast.makeText(activity.context, "信息提交成功 ", Toast.LENGTH_SHORT).show();
            }
                else if(response.optInt("state") == 0) {
                Toast.makeText(activity.context, "网络异常，信息提交失败", Toast.LENGTH_SHORT).show();

            }
            }

        }catch(Exception e) {

        }
    }
}
