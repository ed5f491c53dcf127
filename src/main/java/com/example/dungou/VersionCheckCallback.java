/*
 * Interprets the version-check reply for User_info. The overload taking b and a message shows a
 * timeout toast. The overload taking responseInfo reads its a field as JSON text and acts on
 * message: 0 or 2 shows the server's err text, and 1 reads the first data entry. From that entry
 * it either offers an update dialog with apk_url or says the app is current. The two remaining
 * overloads do nothing.
 */
package com.example.dungou;

import android.widget.Toast;

import com.a.a.b.b;
import com.example.dungou.support.UpdateManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检测回调
 */
class VersionCheckCallback extends com.a.a.c.a.d {
    final User_info userInfo;
    VersionCheckCallback(User_info user_info) {
        userInfo = user_info;
    }

    @Override
    public void a(b httpException, String message) {
        userInfo.showToast("网络请求超时，请重新请求");
    }

    @Override
    public void a(com.a.a.c.h responseInfo) {
        String result = (String) responseInfo.a;
        if (result != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Text that fails to parse returns here without any toast.
            if (jsonObject == null) {
                return;
            }
            String message = jsonObject.optString("message");
            if (message.equals("0")) {
                Toast.makeText(userInfo, jsonObject.optString("err"), Toast.LENGTH_LONG).show();
            } else if (message.equals("2")) {
                Toast.makeText(userInfo, jsonObject.optString("err"), Toast.LENGTH_LONG).show();
            } else if (message.equals("1")) {
                JSONArray array = jsonObject.optJSONArray("data");
                // A missing or empty data array, or an is_upload other than 0 or 1, gives no
                // feedback at all.
                if (array != null && array.length() > 0) {
                    JSONObject obj = array.optJSONObject(0);
                    String isupload = obj.optString("is_upload");
                    if (isupload.equals("1")) {
                        UpdateManager manager = new UpdateManager(userInfo, obj.optString("apk_url"));
                        manager.showUpdateDialog("检测到新版本，立即更新吗?");
                    } else if (isupload.equals("0")) {
                        Toast.makeText(userInfo, "当前已是最新版本", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(long total, long current, boolean isUploading) {

    }
}
