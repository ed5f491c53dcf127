/*
 * Logs the app id and signature-check flag under a fixed tag, then returns a new g built from the
 * same three arguments.
 */
package com.tencent.b.b.h;

import android.content.Context;

public class e
{
  public static a_2 a(Context context, String appId, boolean checkSignature)
  {
    com.tencent.b.b.b.a_2.d("MicroMsg.PaySdk.WXFactory", "createWXAPI, appId = " + appId + ", checkSignature = " + checkSignature);
    return new g(context, appId, checkSignature);
  }
}
