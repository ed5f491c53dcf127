/*
 * Stand-in for ShareSDK's platform (shrunk name cn.sharesdk.framework.c_2).
 */
package cn.sharesdk.framework;

public class c_2 {
}
