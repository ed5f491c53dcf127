/*
 * Handles the outcome of a QQ authorization for a given Context and, on success, starts fetching
 * the user's profile. A single static tencent instance is created by the first constructor call
 * and shared by later instances. On a non-empty JSON response, the openid is kept in openId and a
 * QqUserInfoListener is handed to a request built from tencent's token. That listener later reads
 * openId and context from this object.
 */
package com.example.dungou;

import android.content.Context;
import android.widget.Toast;

import com.tencent.connect.b.w;
import com.tencent.tauth.b;
import com.tencent.tauth.c;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginListener implements b{
	Context context;
	String openId;
	/**
	 * Static and assigned only while null, so only the first construction creates it and later
	 * Context arguments do not replace it.
	 */
	public static c tencent;
	
	public QqLoginListener(Context context) {
		this.context = context;
		if (tencent == null) {
			//拿到授权类
			tencent = c.a("YOUR_QQ_APP_ID", context); 
		}		 
	}

	@Override
	public void a() {
		// Shows the auth_cancel message. No state changes.
		Toast.makeText(context, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void a(d error) {
		Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 授权成功
	 */
	@Override
	public void a(Object response) {
		// A null response and, below, an empty JSON object both end with the failure message and
		// no profile request.
		if (response == null) {
			Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
			return;
		}
		// The response is cast to JSONObject, so any other type throws ClassCastException.
		JSONObject jo = (JSONObject)response;
		if (jo!=null && jo.length()==0) {
			Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
			return;
		}
		// Reset first, so a response without openid leaves openId null rather than a previous
		// value. getString throws on a missing key, the exception is only logged, and the flow
		// continues.
		openId = null;
		try {
			openId = jo.getString("openid");
			// access_token is read only to check it exists, and its value is discarded. If it is
			// missing, openId has already been set and the profile request still goes ahead.
			jo.getString("access_token");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//登录成功后，获取token
		w qqToken = tencent.c();
		
		//根据token获取用户信息
		com.tencent.connect.a_2 qqInfo = new com.tencent.connect.a_2(context, qqToken);
		
		//异步获取用户信息
		qqInfo.a(new QqUserInfoListener(this));
	}
}
