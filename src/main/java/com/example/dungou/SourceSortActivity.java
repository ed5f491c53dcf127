/*
 * Picker screen whose three image buttons each open Down_source with an int "sort" extra: 1 for
 * the geology button, 2 for the device button and 3 for the other one. The back icon closes the
 * screen.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SourceSortActivity extends BaseActivity implements View.OnClickListener{

	private ImageView geologyButton;
	private ImageView deviceSortButton;
	private ImageView otherButton;
	private ImageView backButton;
	
	public void bindClickListeners() { 
		geologyButton.setOnClickListener(this);
		deviceSortButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The intent and bundle are made on every click, including back, where they go unused.
		Intent intent = new Intent(this, Down_source.class);
		Bundle bundle = new Bundle();
		// Only the four views bound in bindClickListeners reach this switch.
		switch(v.getId()){
			case R.id.down_geology:
				bundle.putInt("sort", 1);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.device_sort:
				bundle.putInt("sort", 2);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.down_other:
				bundle.putInt("sort", 3);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.source_download);
		geologyButton = (ImageView)findViewById(R.id.down_geology);
		deviceSortButton = (ImageView)findViewById(R.id.device_sort);
		otherButton = (ImageView)findViewById(R.id.down_other);
		backButton = (ImageView)findViewById(R.id.back);
		bindClickListeners();
	}

}
