/*
 * Handles the server reply after UpdateUserNameActivity submits a new name, which is passed in at
 * construction. With status 200 and state 1, it saves the name in MyApplication.userPrefs, opens
 * User_info and finishes. State 2, other states, an empty object or an exception each write a
 * message into errorText, which is then made visible.
 */
package com.example.dungou;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.b.a.a.h;
import com.example.dungou.app.MyApplication;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 更新姓名响应处理
 */
class UpdateUserNameResponseHandler extends h {
	final UpdateUserNameActivity updateUserNameActivity;
	/**
	 * Kept so the name is saved locally only after the server confirms the change.
	 */
	private final String newName;

	UpdateUserNameResponseHandler(UpdateUserNameActivity updateUserNameActivity, String newName) {
		super();
		this.updateUserNameActivity = updateUserNameActivity;
		this.newName = newName;
	}

	/**
	 * 请求服务器正常返回
	 */
	@Override
	public void a(int statusCode, Header[] headers,
			JSONObject response) {
		super.a(statusCode, headers, response);
		// Non-200 codes leave errorText untouched.
		if(statusCode == 200){
		try {
			if(response.length()>0){
			if(response.optInt("state")==1){//更新成功
				// The toast uses the activity's context field rather than the activity itself.
				Toast.makeText(updateUserNameActivity.context, "修改成功 ",Toast.LENGTH_SHORT).show();
				//设置本地名称
				MyApplication.userPrefs.setUserName(newName);
				//跳转到用户信息页面
				Intent intent = new Intent(updateUserNameActivity, User_info.class);
	        	updateUserNameActivity.startActivity(intent);
				//杀死当前activity
				updateUserNameActivity.finish();
			} else if (response.optInt("state")==2) {//该名称已注册
				updateUserNameActivity.errorText.setText("该账号已被注册");
			} else {
				updateUserNameActivity.errorText.setText("请求服务器超时");
			}
			}else{
				updateUserNameActivity.errorText.setText("请求服务器超时");
			}
		} catch (Exception e) {
			// Any exception, such as a null response failing on length(), ends here.
			updateUserNameActivity.errorText.setText("网络异常");
		}finally{
			// Runs on every 200 path, including success just before the activity finishes.
			updateUserNameActivity.errorText.setVisibility(View.VISIBLE);
		}
	}

	}
}
