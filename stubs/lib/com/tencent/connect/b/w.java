/*
 * Stand-in for the QQ SDK's session token (shrunk name com.tencent.connect.b.w).
 */
package com.tencent.connect.b;

public class w {
}
