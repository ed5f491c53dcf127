/*
 * Home page with four entry views, each opening another page. onCreate binds them to this
 * listener. onClick maps the clicked id to Device_sort, SourceSortActivity, ExpertLevelActivity or
 * Advice_onlin.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 首页，Main1Activity的第一页：设备预约、资料下载、预约专家、在线咨询的入口
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

	public void bindClickListeners() {
		findViewById(R.id.home_device).setOnClickListener(this);
		findViewById(R.id.home_source).setOnClickListener(this);
		findViewById(R.id.home_expert).setOnClickListener(this);
		findViewById(R.id.home_advice).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.home_device:
			intent = new Intent(this, Device_sort.class);
			break;
		case R.id.home_source:
			intent = new Intent(this, SourceSortActivity.class);
			break;
		case R.id.home_expert:
			intent = new Intent(this, ExpertLevelActivity.class);
			break;
		case R.id.home_advice:
			intent = new Intent(this, Advice_onlin.class);
			break;
		}
		// The four ids bound in bindClickListeners are the only ones routed here, and each sets a
		// non-null intent.
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		bindClickListeners();
	}
}
