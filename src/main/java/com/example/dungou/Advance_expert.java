/*
 * Lists the experts of one sub-category, fetched page by page. onCreate reads the category id from
 * the "id" extra and loads page 1. Each tap on the more button advances pageIndex and loads that
 * page through AdvanceExpertLoader, which is handed this activity and its context.
 */
package com.example.dungou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.example.dungou.adapter.ExpertAdapter;
import com.example.dungou.support.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类下的专家列表，分页加载
 */
public class Advance_expert extends BaseActivity implements View.OnClickListener {

	Context context;
	List experts = new ArrayList();
	int pageIndex = 1;
	int totalPages;
	ExpertAdapter adapter;
	ListView listView;
	/**
	 * 咨询付费专家时的确认框，由ExpertAdapter使用
	 */
	Dialog dialog;
	private String typeId;

	public void loadPage() {
		String url = UrlBuilder.buildExpertListUrl(context, pageIndex, typeId);
		new AdvanceExpertLoader(this, context).execute(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_more:
			// pageIndex is raised before the check and stays raised past the end. With totalPages
			// 3 and pageIndex 3, a tap makes it 4, shows the toast and loads nothing; later taps
			// keep raising it.
			pageIndex++;
			if (pageIndex > totalPages) {
				Toast.makeText(this, "已是最后一页数据!", Toast.LENGTH_SHORT).show();
				return;
			}
			loadPage();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advance_expert);
		context = this;
		typeId = getIntent().getExtras().getString("id");
		listView = (ListView) findViewById(R.id.list);
		dialog = new Dialog(this, R.style.MyDialog);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_more).setOnClickListener(this);
		loadPage();
	}
}
