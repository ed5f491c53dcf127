/*
 * Parses a JSON body for openid and access_token and passes both to WechatLogin.requestUserInfo,
 * so the user-info request follows the token request. Invalid JSON or a missing key only prints a
 * stack trace and the login stops there.
 */
package com.example.dungou;

import android.util.Log;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenHandler extends com.b.a.a.f {
    final WechatLogin login;

    AccessTokenHandler(WechatLogin wechatLogin) {
        login = wechatLogin;
    }

    @Override
    public void a(int statusCode, Header[] headers,    byte[] responseBody) {
        String result = new String(responseBody);
        try {
            JSONObject json = new JSONObject(result);
            String openid = json.getString("openid");
            String  access_token = json.getString("access_token");
            login.requestUserInfo(access_token, openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int statusCode, Header[] headers,    byte[] responseBody,    Throwable error) {
        // Only logs a fixed line; the status, headers, body and error are not used and the login
        // goes no further.
        Log.d("devlog",
                "result---------------------"
                        + "failure------------");
    }

}
