/*
 * Shows a page built from the launching intent. The "title" extra goes to the title view and the
 * "url" extra is loaded into the web view. An "id" extra, when present, also starts
 * ContactInfoLoader on the contact URL built for that id. Any click routed here finishes the page,
 * and only the back view is bound.
 */
package com.example.dungou;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.dungou.support.UrlBuilder;

/**
 * 企业简介、业绩介绍、专家评语页面；简介还显示联系方式
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	TextView enterpriseContactView;
	TextView platformContactView;
	private TextView titleView;
	private WebView webView;

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// getExtras() is used without a check, so the page must be started with extras carrying
		// "title" and "url".
		Bundle bundle = getIntent().getExtras();
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(bundle.getString("title"));
		enterpriseContactView = (TextView) findViewById(R.id.enterprise_contact);
		platformContactView = (TextView) findViewById(R.id.platform_contact);
		webView = (WebView) findViewById(R.id.adwebview);
		webView.loadUrl(bundle.getString("url"));
		findViewById(R.id.back).setOnClickListener(this);
		// 只有企业简介带id
		String id = bundle.getString("id");
		if (id != null) {
			new ContactInfoLoader(this).execute(UrlBuilder.buildContactUrl(this, id));
		}
	}
}
