/*
 * Adds each page to the shared MyApplication.activities collection in onCreate, after the
 * platform's own setup has run.
 */
package com.example.dungou;

import android.app.Activity;
import android.os.Bundle;

import com.example.dungou.app.MyApplication;

/**
 * 页面基类，创建时登记到MyApplication.activities，退出程序时一并结束
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activities.add(this);
	}
}
