/*
 * Handles a JSON response for ForwardExpActivity. For status 200, a "state" of 1 shows a success
 * toast and finishes the activity. Any other state, an empty object or an exception puts an error
 * text into msgView instead.
 */
package com.example.dungou;

import android.view.View;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONObject;

class ForwardExpResponseHandler
		extends com.b.a.a.h {
	final ForwardExpActivity activity;

	ForwardExpResponseHandler(ForwardExpActivity forwardExpActivity) {
		activity = forwardExpActivity;
	}

	@Override
	public void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		// Other status codes leave the activity unchanged here.
		if (statusCode == 200) {
			try {
				if (response.length() > 0) {
					int state = response.optInt("state");
					if (state == 1) {
						Toast.makeText(activity, "提交成功 ", Toast.LENGTH_SHORT).show();
						activity.finish();
					} else
						if (state == 2) {
							activity.msgView.setText("请求服务器超时");
						} else {
							activity.msgView.setText("请求服务器超时");

						}
				} else {
					activity.msgView.setText("请求服务器超时");

				}

			} catch (Exception e) {
				activity.msgView.setText("网络异常");

			} finally {
				// msgView is made visible on every status-200 response, including the success path
				// just before the activity finishes.
				activity.msgView.setVisibility(View.VISIBLE);
			}
		}
	}
}
