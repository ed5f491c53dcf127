/*
 * Stand-in for ShareSDK's WeChat message (shrunk name cn.sharesdk.wechat.utils.b): its media in e.
 */
package cn.sharesdk.wechat.utils;

public class b {

	public Object e;
}
