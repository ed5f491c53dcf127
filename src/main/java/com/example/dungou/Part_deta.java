/*
 * Product detail screen. onCreate sizes the product image from the screen width, finds the views,
 * creates a FinalBitmap and attaches a CommentImageAdapter to the comment list, then binds the
 * back and offline buttons and calls loadDetail. loadDetail configures the WebView and runs a
 * PartDetailTask on a URL from UrlBuilder.buildUrl with selector 0. The offline button opens
 * AdviceOfflineActivity with productId under the "id" key.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dungou.adapter.CommentImageAdapter;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;
import com.example.dungou.view.CustomListView;

import net.tsz.afinal.FinalBitmap;

public class Part_deta extends BaseActivity implements View.OnClickListener {

	private Button offlineButton;
	private ImageView backButton;

	WebView detailWebView;

	CommentImageAdapter commentAdapter;
	private CustomListView commentList;

	FinalBitmap bitmapLoader;

	ImageView productImage;

	TextView leaseView, titleView;

	private TextView productNameView;

	String productId;

	/**
	 * The settings are applied before the task starts. Built-in zoom with display controls hidden
	 * allows pinch zoom without on-screen zoom buttons, and overview mode loads pages zoomed out
	 * to fit the screen width.
	 */
	public void loadDetail() {
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		String url = UrlBuilder.buildUrl(this, 0);

		PartDetailTask task = new PartDetailTask(this);
		task.execute(url);
	}

	public void bindListeners() {
		backButton.setOnClickListener(this);
		offlineButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.btn_offline:
			Intent intent = new Intent(Part_deta.this, AdviceOfflineActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id", productId);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part_detail);

		backButton = (ImageView) findViewById(R.id.back);
		productImage = (ImageView) findViewById(R.id.prod_img);
		// Height is two thirds of the screen width less 30, multiplied before dividing to keep
		// integer precision. For screenWidth 720 it is 690 * 400 / 600 = 460, with a width of 700
		// and 10 px side margins.
		int height = (MyApplication.screenWidth - 30) * 400 / 600;
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(MyApplication.screenWidth - 20, height);
		lps.setMargins(10, 3, 10, 3);
		productImage.setLayoutParams(lps);
		productNameView = (TextView) findViewById(R.id.pro_name);
		offlineButton = (Button) findViewById(R.id.btn_offline);
		commentList = (CustomListView) findViewById(R.id.comment_listview);

		leaseView = (TextView) findViewById(R.id.tv_lease);
		titleView = (TextView) findViewById(R.id.tv_pro_name);
		detailWebView = (WebView) findViewById(R.id.detail_webview);
		bitmapLoader = FinalBitmap.create(this);

		bitmapLoader.a(R.drawable.prod_detail);

		commentAdapter = new CommentImageAdapter(this);
		commentList.setAdapter(commentAdapter);
		bindListeners();
		loadDetail();
	}
}
