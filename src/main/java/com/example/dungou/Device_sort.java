/*
 * Menu screen whose three image buttons each open DeviceSort1Activity with category 5, 6 or 7 in
 * the int extra "id". A back button finishes the activity.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * 设备预约二级页面
 */
public class Device_sort extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView deviceSortButton;
	private ImageView partSortButton;
	private ImageView materialSortButton;

	public void initListeners() {
		deviceSortButton.setOnClickListener(this);
		materialSortButton.setOnClickListener(this);
		partSortButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A new bundle is created on each click, and only the branch that runs adds an "id". The
		// back branch leaves it unused.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.device_sort:
			Intent intent1 = new Intent(Device_sort.this,
					DeviceSort1Activity.class);
			// 5 goes with device_sort, 6 with part_sort and 7 with cai_liao_sort, matching the
			// cases that DeviceSort1Activity.setImages and onClick handle.
			bundle.putInt("id", 5);
			intent1.putExtras(bundle);
			startActivity(intent1);
			break;
		case R.id.part_sort:
			Intent intent2 = new Intent(Device_sort.this,
					DeviceSort1Activity.class);
			bundle.putInt("id", 6);
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		case R.id.cai_liao_sort:
			Intent intent3 = new Intent(Device_sort.this,
					DeviceSort1Activity.class);
			bundle.putInt("id", 7);
			intent3.putExtras(bundle);
			startActivity(intent3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_sort);
		deviceSortButton = (ImageView) findViewById(R.id.device_sort);
		partSortButton = (ImageView) findViewById(R.id.part_sort);
		materialSortButton = (ImageView) findViewById(R.id.cai_liao_sort);
		backButton = (ImageView) findViewById(R.id.back);
		// Listeners are attached only after all four views are found, because initListeners
		// dereferences each one.
		initListeners();
	}

}
