/*
 * Keeps link navigation inside the detail WebView and ties the DetailActivity's loading indicator
 * to page loads: shown when a page starts, hidden when it finishes.
 */
package com.example.dungou;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 详情页的WebViewClient：加载时显示进度，链接在本页打开
 */
class DetailWebViewClient extends WebViewClient {
	final DetailActivity activity;

	DetailWebViewClient(DetailActivity detailActivity) {
		activity = detailActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here stops the platform from passing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.showLoading();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoading();
	}
}
