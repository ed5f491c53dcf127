/*
 * Shows the brands under a sub-category. The intent supplies the first-level "type" as an int, the
 * title "name", and the category "id" as a string. BrandListTask fetches the sort URL for that id
 * and page 1. Item taps and the back view are handled by separate listener classes given this
 * activity.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dungou.adapter.BrandAdapter;
import com.example.dungou.support.UrlBuilder;

/**
 * 二级分类下的品牌列表
 */
public class BrandActivity extends BaseActivity {

	BrandAdapter adapter;
	Context context;
	/**
	 * 一级分类5、6、7（设备、配件、材料）
	 */
	int type;
	private ListView brandList;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_list_activity);
		context = this;
		Bundle bundle = getIntent().getExtras();
		type = bundle.getInt("type");
		titleView = (TextView) findViewById(R.id.expert_title);
		titleView.setText(bundle.getString("name"));
		brandList = (ListView) findViewById(R.id.brand_first);
		adapter = new BrandAdapter(this);
		brandList.setAdapter(adapter);
		brandList.setOnItemClickListener(new BrandItemClickListener(this));
		findViewById(R.id.back).setOnClickListener(new BrandCloseListener(this));
		// The "id" extra is read as a string and parsed here, so a missing or non-numeric id
		// throws NumberFormatException and the page fails to open.
		String url = UrlBuilder.buildSortUrl(context, Integer.parseInt(bundle.getString("id")), 1);
		new BrandListTask(this, context, type).execute(url);
	}
}
