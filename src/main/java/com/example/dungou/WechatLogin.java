/*
 * Runs WeChat sign-in as two chained HTTP requests. requestAccessToken exchanges the authorization
 * code for an access token and openid. AccessTokenHandler then calls requestUserInfo with them,
 * and WechatUserInfoHandler carries the login on. The handlers reach the shared context through
 * this object.
 */
package com.example.dungou;

import android.content.Context;

import com.b.a.a.a_2;

/**
 * 微信登录
 */
public class WechatLogin {
    Context context; // 上下文对象

    public WechatLogin(Context context) {
        this.context = context;
    }

    /**
     * 获取AccessToken
     *
     * @param code
     *            登录授权之后拿到的code
     */
    public void requestAccessToken(String code) {
        // code is added to the URL without encoding.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        a_2 request = new a_2();
        request.a(url, new AccessTokenHandler(this));
    }

    /**
     * 获取个人信息
     */
    public void requestUserInfo(String access_token, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid + "&lang=zh_CN";
        a_2 request = new a_2();
        request.a(url, new WechatUserInfoHandler(this));
    }
}
