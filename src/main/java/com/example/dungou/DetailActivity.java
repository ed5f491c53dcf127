/*
 * Shows either an expert profile or a news article in a WebView, chosen by the int extra "id" (1
 * or 2) and the string extra "infoId". onCreate sets up the WebView and looks up the views. It
 * then wires the back button and calls loadDetail, which sets the title, builds the URL through
 * UrlBuilder and loads it with a DetailWebViewClient. showLoading and hideLoading share the
 * progressDialog field.
 */
package com.example.dungou;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.support.UrlBuilder;

/**
 * 新闻详情和专家简介页面
 * intent的参数1代表专家简介，2代表新闻详情
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {
	
	private WebView webView;
	private ImageView backButton;
	private TextView titleView;
	private int typeId;
	private String infoId;
	
	ProgressDialog progressDialog;
	
	/**
	 * 加载新闻或者专家简介的详情
	 */
	public void loadDetail() {
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras, or bundle is null here.
		typeId = bundle.getInt("id");
		infoId = bundle.getString("infoId");
		String url = "";
		// For any id other than 1 or 2, no case runs: the title keeps its layout text and loadUrl
		// receives the empty url.
		switch (typeId) {
		case 1:
			titleView.setText("专家简介");
			url = UrlBuilder.buildDetailUrl(this, typeId, infoId);
			break;
		case 2:
			titleView.setText("新闻详情");
			url = UrlBuilder.buildDetailUrl(this, typeId, infoId);
			break;
		}
		
		// webView is assigned in onCreate before loadDetail runs, so this check matters only if
		// loadDetail is called from elsewhere.
		if (webView != null) {
			webView.setWebViewClient(new DetailWebViewClient(this));
			webView.loadUrl(url);
		}
	}

	public void initListeners() {
		backButton.setOnClickListener(this); 
	}
	
	/**
	 * 简单的显示加载进度
	 */
	public void showLoading() {
		// The dialog is kept in a field so hideLoading can dismiss it later.
		progressDialog = ProgressDialog.show(this, "", "加载中...", true);
	}

	public void hideLoading() {
		// Makes hideLoading harmless when showLoading was never called.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

  	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expertor_brief);
        webView = (WebView)findViewById(R.id.adwebview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Built-in zoom is enabled below while its on-screen controls are hidden here, so pinch
		// zoom works without the zoom buttons.
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		// 设置出现缩放工具
		webSettings.setBuiltInZoomControls(true);
		// 设置可以支持缩放
		webSettings.setSupportZoom(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		backButton = (ImageView)findViewById(R.id.back);
		titleView = (TextView)findViewById(R.id.title);
		// The views must be found before these calls, because both dereference backButton or
		// titleView.
		initListeners();
		loadDetail();
    }
}
