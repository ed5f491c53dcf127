/*
 * Shows a list for one of three categories (5, 6 or 7) and lets the user switch between them with
 * three image tabs. onCreate reads the starting category from the "id" extra, marks the matching
 * tab through setImages and loads its data. Each tab click updates sortType, swaps the tab images
 * and starts a new DeviceSortLoadTask with a URL from UrlBuilder.buildSortUrl. List item taps go
 * to DeviceSortClickListener. initStyle places the sortLayout panel beside a given view.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.dungou.support.UrlBuilder;

public class DeviceSort1Activity extends BaseActivity implements View.OnClickListener {

	ImageView devImage;
	ImageView partImage;
	ImageView materialImage;
	com.example.dungou.adapter.BrandAdapter adapter = null;
	Context context;
	ListView listView;
	private RelativeLayout sortLayout;
	private ImageView backButton;
	/**
	 * Current category, 5, 6 or 7, as sent by Device_sort or set by a tab click; loadData builds
	 * its URL from it.
	 */
	int sortType;

	public void initListeners() {
		devImage.setOnClickListener(this);
		partImage.setOnClickListener(this);
		materialImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 区分设备二级页面的三个图片
	 * 
	 * @param sort
	 */
	public void setImages(int sort) {
		// Exactly one image gets its "2" drawable and the other two get their "1" drawable. For
		// example, sort 6 gives build_device1, aboat_part2 and build_cailiao1. Any other value
		// leaves all three images unchanged.
		switch (sort) {
		case 5:
			devImage.setImageDrawable(getResources().getDrawable(R.drawable.build_device2));
			partImage.setImageDrawable(getResources().getDrawable(R.drawable.aboat_part1));
			materialImage.setImageDrawable(getResources().getDrawable(R.drawable.build_cailiao1));
			break;
		case 6:
			devImage.setImageDrawable(getResources().getDrawable(R.drawable.build_device1));
			partImage.setImageDrawable(getResources().getDrawable(R.drawable.aboat_part2));
			materialImage.setImageDrawable(getResources().getDrawable(R.drawable.build_cailiao1));
			break;
		case 7:
			devImage.setImageDrawable(getResources().getDrawable(R.drawable.build_device1));
			partImage.setImageDrawable(getResources().getDrawable(R.drawable.aboat_part1));
			materialImage.setImageDrawable(getResources().getDrawable(R.drawable.build_cailiao2));
			break;
		default:
			break;
		}
	}
	
	/**
	 * 加载数据
	 */
	public void loadData() {
		// The page argument is 0 in this call and in every onClick branch.
		String url = UrlBuilder.buildSortUrl(context, sortType, 0);
		// Each load creates a new task object.
		new DeviceSortLoadTask(this, context).execute(url);
	}

	/**
	 * 动态处理popupwindow的位置
	 * 
	 * @param leftView
	 */
	public void initStyle(View leftView) {

		sortLayout.setVisibility(View.VISIBLE); // 设置可见

		// 处理弹框的位置
		int[] location = new int[2];
		// Fills location with the view's x and y in screen pixels.
		leftView.getLocationOnScreen(location);

		int leftMargin = location[0];
		int topMargin = location[1];
		int parentWidth = leftView.getWidth();
		int parentHeight = leftView.getHeight();
		// These new params replace any layout params sortLayout had from its layout file.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// 添加规则
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// 设置位置大小方位各个参数
		// 左边距 + 宽度
		int actualMargin = leftMargin + parentWidth + 10;
		// Example: a view at x=20 that is 100 px wide gives a left margin of 130, so the panel
		// sits 10 px right of the view's right edge, level with the view's top.
		params.setMargins(actualMargin, topMargin, 0, 0);
		sortLayout.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		String url;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.build_dev:
			// sortType is updated before loading, so a later loadData call uses the newly chosen
			// category.
			sortType = 5;
			setImages(sortType);
			url = UrlBuilder.buildSortUrl(context, 5, 0);
			new DeviceSortLoadTask(this, context).execute(url);
			break;
		case R.id.aboat_part:
			sortType = 6;
			setImages(sortType);
			url = UrlBuilder.buildSortUrl(context, 6, 0);
			new DeviceSortLoadTask(this, context).execute(url);
			break;
		case R.id.build_cailiao:
			sortType = 7;
			setImages(sortType);
			url = UrlBuilder.buildSortUrl(context, 7, 0);
			new DeviceSortLoadTask(this, context).execute(url);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_sort1);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras; the "id" value picks the first tab and the first data
		// load.
		sortType = bundle.getInt("id");
		devImage = (ImageView) findViewById(R.id.build_dev);
		partImage = (ImageView) findViewById(R.id.aboat_part);
		materialImage = (ImageView) findViewById(R.id.build_cailiao);
		listView = (ListView) findViewById(R.id.listView2);
		sortLayout = (RelativeLayout) findViewById(R.id.sort2_rl);
		backButton = (ImageView) findViewById(R.id.back);
		// context must be set before loadData, which passes it to UrlBuilder and to the task.
		context = this;
		listView.setOnItemClickListener(new DeviceSortClickListener(this));
		setImages(sortType);
		loadData();
		initListeners();
	}
}
