/*
 * Pages through a download list for one of three sort types, starting from the int extra "sort".
 * Each load is a new SourceLoadTask given a URL built from sortType and currentPage. The "more"
 * button advances currentPage while it does not exceed totalPages. Picking a category in the
 * sortLayout panel resets to page 1, clears dataList and reloads.
 */
package com.example.dungou;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.dungou.adapter.SourceAdapter;
import com.example.dungou.support.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料下载一级页面
 * 
 */
public class Down_source extends BaseActivity implements View.OnClickListener {

	ListView listView;
	private ImageView sortButton;
	private ImageView backButton;
	private Button moreButton;
	private LinearLayout geologyLayout;
	private LinearLayout deviceLayout;
	private LinearLayout otherLayout;
	private int sortType;
	private int startPage = 1;
	private RelativeLayout sortLayout;
	SourceAdapter adapter;
	Dialog dialog;
	SourceLoadTask task;
	/**
	 * Cleared whenever the category changes, so rows from the old category are not kept.
	 */
	List dataList = new ArrayList();
	int currentPage = 1;
	/**
	 * Until totalPages is set above 1, a "more" click moves currentPage from 1 to 2, which exceeds
	 * it, so only the last-page toast appears.
	 */
	int totalPages;

	/**
	 * 加载首页
	 */
	public void loadFirstPage() {
		task = new SourceLoadTask(this, this);
		String url = UrlBuilder.buildDownloadListUrl(this, sortType, currentPage);
		task.execute(url);
	}

	/**
	 * 选择页面排序
	 * 
	 * @param type
	 */
	public void loadSort(int type) {
		// Reset before the URL is built, so a new category always starts at page 1.
		currentPage = 1;
		sortLayout.setVisibility(View.GONE);
		// Cleared right away, before the new category's data arrives.
		dataList.clear();
		sortType = type;
		task = new SourceLoadTask(this, this);
		String url = UrlBuilder.buildDownloadListUrl(this, type, currentPage);
		task.execute(url);
	}

	public void initListeners() {
		backButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		geologyLayout.setOnClickListener(this);
		deviceLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String url; 
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_more:
			// The increment happens before the check. Example: with totalPages 3 and currentPage
			// 3, a click makes it 4, which fails the check and shows the toast.
			currentPage++;
			if (currentPage <= totalPages) {
				url = UrlBuilder.buildDownloadListUrl(this, sortType, currentPage);
				new SourceLoadTask(this, this).execute(url);
			} else {
				Toast.makeText(Down_source.this, "已是最后一页数据!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.sort:
			// The same button both shows and hides the category panel.
			if (sortLayout.getVisibility() == View.GONE) {
				sortLayout.setVisibility(View.VISIBLE);
			} else {
				sortLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.geology_ll:
			// Values 1, 2 and 3 belong to the geology, device and other entries. loadSort also
			// stores the type and hides the panel.
			sortType = 1;
			loadSort(sortType);
			break;
		case R.id.device_ll:
			sortType = 2;
			loadSort(sortType);
			break;
		case R.id.other_ll:
			sortType = 3;
			loadSort(sortType);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_source);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras; "sort" picks the category for the first load.
		sortType = bundle.getInt("sort");
		moreButton = (Button) findViewById(R.id.btn_more);
		sortButton = (ImageView) findViewById(R.id.sort);
		backButton = (ImageView) findViewById(R.id.back);
		sortLayout = (RelativeLayout) findViewById(R.id.sort_rl);
		// On the 0–255 alpha scale, 100 makes the panel background about 39% opaque.
		sortLayout.getBackground().setAlpha(100);
		listView = (ListView) findViewById(R.id.list);
		geologyLayout = (LinearLayout) findViewById(R.id.geology_ll);
		deviceLayout = (LinearLayout) findViewById(R.id.device_ll);
		otherLayout = (LinearLayout) findViewById(R.id.other_ll);
		dialog = new Dialog(this, R.style.MyDialog);
		initListeners();
		// The first load uses the "sort" extra and currentPage 1.
		loadFirstPage();
	}
}
