/*
 * Takes the WeChat user-info JSON and URL-encodes the nickname as UTF-8. It builds the app's login
 * URL from the nickname and openid, then runs WechatLoginTask with that URL. A missing key or an
 * encoding error shows the auth-failure toast; the four-argument overload only logs.
 */
package com.example.dungou;

import android.util.Log;
import android.widget.Toast;

import com.example.dungou.support.UrlBuilder;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求用户信息回调
 */
class WechatUserInfoHandler extends com.b.a.a.f {
    final WechatLogin login;
    WechatUserInfoHandler(WechatLogin wechatLogin) {
        login = wechatLogin;
    }

    @Override
    public void a(int statusCode, Header[] headers,    byte[] responseBody) {
        String result = new String(responseBody);
        try {
            JSONObject json = new JSONObject(result);
            String openid = json.getString("openid");
            String nickName = URLEncoder.encode(json.getString("nickname"), "utf-8");
            // The headimgurl value is discarded, but getString still throws when the key is
            // missing, so such a reply ends in the failure toast.
            json.getString("headimgurl");
            // The nickname and openid go into the app's own login URL, which WechatLoginTask then
            // requests.
            String url = UrlBuilder.buildQqLoginUrl(login.context, nickName, openid);
            new WechatLoginTask(login).execute(url);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(login.context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(int statusCode, Header[] headers,    byte[] responseBody,    Throwable error) {
        Log.d("devlog",
                "result---------------------"
                        + "failure------------");
    }

}
