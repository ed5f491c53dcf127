/*
 * Receives avatar upload callbacks for User_info. The preparing and uploading callbacks only print
 * to standard output. onUploadResponse parses the server's JSON and, on state 1, stores the new
 * picture URL from lc_pic in user preferences.
 */
package com.example.dungou;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UploadListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像上传回调
 */
class UploadResultListener implements UploadListener {
    final User_info userInfo;
    UploadResultListener(User_info user_info) {
        userInfo = user_info;
    }

    @Override
    public void onUploading(int state) {
        System.out.println("正在上传");
    }

    @Override
    public void onUploadResponse(int state, String message) {
        System.out.println("message = " + message);
        // Upload state 2 only prints a missing-file note, with no toast. Any other state is read
        // as a JSON reply; a state other than 1, or invalid JSON, shows the upload-failed toast.
        if (2 == state) {
            System.out.println("文件不存在");
        } else {
            try {
                JSONObject object = new JSONObject(message);
                if (object.optInt("state") == 1) {
                    MyApplication.userPrefs.setHeadUrl(object.optString("lc_pic"));
                } else {
                    userInfo.showToast("上传失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                userInfo.showToast("上传失败");
            }
        }
    }

    @Override
    public void onReadyToUpload(int state) {
        System.out.println("准备上传");
    }
}
