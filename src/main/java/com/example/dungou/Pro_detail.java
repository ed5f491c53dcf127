/*
 * Product detail screen with purchase. onCreate reads the product id from the Intent extras, finds
 * the views, sizes the product image, attaches the comment adapter and calls loadDetail.
 * loadDetail configures the WebView and runs a ProDetailTask on UrlBuilder.buildProDetailUrl for
 * that id. The buy button decides by price: a toast when there is no price, a notice for a free
 * product, PayWayActivity for prices up to 10000, and a ProOrderCheckTask on a recharge URL above
 * that. productCode, productName and price are read in onClick but not assigned in this class.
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
import android.widget.Toast;

import com.example.dungou.adapter.CommentImageAdapter;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;
import com.example.dungou.view.CustomListView;

import net.tsz.afinal.FinalBitmap;

public class Pro_detail extends BaseActivity implements View.OnClickListener {

	private Button offlineButton;
	Button buyButton;
	private ImageView backButton;

	WebView detailWebView;

	CommentImageAdapter commentAdapter;
	private CustomListView commentList;

	FinalBitmap bitmapLoader;

	ImageView productImage;

	TextView leaseView, titleView, productNameView;
	
	/**
	 * Comes from the "id" extra and is used only to build the detail URL; the offline and buy
	 * actions pass productCode instead.
	 */
	private String productId;

	String productCode, productName;
	Double price;

	private void bindListeners() {
		backButton.setOnClickListener(this);
		offlineButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	public void loadDetail() {
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		String url = UrlBuilder.buildProDetailUrl(this, productId);

		ProDetailTask task = new ProDetailTask(this);
		task.execute(url);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		Bundle bundle ;
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.btn_offline:
			intent = new Intent(Pro_detail.this, AdviceOfflineActivity.class);
			bundle = new Bundle();
			bundle.putString("id", productCode);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.imd_buy:
			// A null price gives a network-error toast, and exactly 0 gives a "free, no payment
			// needed" toast. Any price above 0 up to 10000 opens PayWayActivity with money as
			// String.valueOf(price) (so 25 becomes "25.0"), type 2 and an empty orderid, which
			// makes PayWayActivity build its order. Anything else, whether above 10000 or
			// negative, goes to the recharge check with the user id and the price, e.g. "12000.0".
			if (price == null) {
				Toast.makeText(Pro_detail.this, "网络连接异常，请稍后重试", Toast.LENGTH_SHORT).show();
			} else if (price == 0) {
				Toast.makeText(Pro_detail.this, "免费的，不需要付费!", Toast.LENGTH_SHORT).show();
			} else if (price > 0 && price <= 10000) {
				intent = new Intent(Pro_detail.this, PayWayActivity.class);
				bundle = new Bundle();
				bundle.putString("id", productCode);
				bundle.putString("money", String.valueOf(price));
				bundle.putInt("type", 2);
				bundle.putString("name", productName);
				bundle.putString("orderid", "");
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				String url = UrlBuilder.buildRechargeUrl(this, MyApplication.userPrefs.getUid(), String.valueOf(price));
				// The activity is passed both to the constructor and as the second execute
				// argument alongside the URL.
				new ProOrderCheckTask(this).execute(url,this);
			}
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part_detail_1);
		
		// getExtras returns null when the launching Intent carries no extras, so callers must
		// supply the "id" extra.
		Bundle bundle = this.getIntent().getExtras();
		productId = bundle.getString("id");

		backButton = (ImageView) findViewById(R.id.back);
		productImage = (ImageView) findViewById(R.id.prod_detail1);
		productNameView = (TextView) findViewById(R.id.pro_name);
		leaseView = (TextView) findViewById(R.id.tv_lease);
		offlineButton = (Button) findViewById(R.id.btn_offline);
		buyButton = (Button) findViewById(R.id.imd_buy);
		commentList = (CustomListView) findViewById(R.id.comment_listview);
		detailWebView = (WebView) findViewById(R.id.detail_webview);
		titleView = (TextView) findViewById(R.id.tv_pro_name);

		bitmapLoader = FinalBitmap.create(this);
		bitmapLoader.a(R.drawable.prod_detail);

		// Same two-thirds rule as Part_deta, e.g. 1080 gives 1050 * 400 / 600 = 700, but here the
		// width matches the parent.
		int height = (MyApplication.screenWidth - 30) * 400 / 600;
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		lps.setMargins(10, 3, 10, 3);
		productImage.setLayoutParams(lps);

		commentAdapter = new CommentImageAdapter(this);
		commentList.setAdapter(commentAdapter);
		bindListeners();
		loadDetail();
	}
}
