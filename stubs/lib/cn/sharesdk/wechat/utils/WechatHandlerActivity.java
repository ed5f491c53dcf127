/*
 * Stand-in for ShareSDK's WeChat handler activity: a plain Activity with the message callbacks
 * that WXEntryActivity overrides.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void a(b message) {
	}

	public void b(b message) {
	}
}
