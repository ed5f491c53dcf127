/*
 * Stand-in for ShareSDK's WeChat app-extend media (shrunk name cn.sharesdk.wechat.utils.a_2).
 */
package cn.sharesdk.wechat.utils;

public class a_2 {
}
