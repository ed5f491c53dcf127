/*
 * Detail menu for one item, read from the launching intent's "id", "type" and "name" extras. Three
 * rows open AboutActivity with a title and a URL that UrlBuilder.buildCategoryUrl builds from
 * category 1, 2 or 3 and the item id. Type 5 changes the middle row's label and target; for any
 * other type, that row opens Pro_detail with the id instead. The back icon closes the screen.
 */
package com.example.dungou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dungou.support.UrlBuilder;

public class SortDetailActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout briefLayout;
	private LinearLayout productLayout;
	private LinearLayout expertLayout;
	private ImageView backButton;
	private Context context;
	private String itemId;
	private int type;
	private TextView productLabel;
	private TextView companyTitle;
	private String itemName;
	
	public void bindClickListeners() { 
		briefLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
		expertLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Built up front for the AboutActivity cases; the Pro_detail branch and back do not use
		// it.
		Intent intent = new Intent(context, AboutActivity.class);
		Bundle bundle = new Bundle();
		switch(v.getId()){
			case R.id.brief_layout:
				bundle.putString("title", "企业简介");
				// Only the brief row also passes id and type along with title and url.
				bundle.putString("url", UrlBuilder.buildCategoryUrl(context, 1, itemId));
				bundle.putString("id", itemId);
				bundle.putInt("type", type);
				intent.putExtras(bundle); 
				startActivity(intent);
				break;
			case R.id.produc_layout:
				// Type 5 gets the performance page (category 2) instead of products, matching the
				// label chosen in onCreate.
				if(type==5){
					bundle.putString("title", "业绩介绍");
					bundle.putString("url", UrlBuilder.buildCategoryUrl(context, 2, itemId));
					intent.putExtras(bundle); 
					startActivity(intent);
				}else{
					Intent productIntent = new Intent(context, Pro_detail.class);
					bundle.putString("id", itemId);
					productIntent.putExtras(bundle);
					startActivity(productIntent);
				}
				break;
			case R.id.expert_layout:
				bundle.putString("title", "专家评语");
				bundle.putString("url", UrlBuilder.buildCategoryUrl(context, 3, itemId));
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
		setContentView(R.layout.sort_detail);
		context = this; 
		// The launching intent must carry extras, or getExtras returns null and the next line
		// throws. A missing "type" reads as 0, so the middle row shows products.
		Bundle bundle = getIntent().getExtras();
		itemId = bundle.getString("id");
		type = bundle.getInt("type");
		itemName = bundle.getString("name");
		briefLayout = (LinearLayout)findViewById(R.id.brief_layout);
		productLayout = (LinearLayout)findViewById(R.id.produc_layout);
		expertLayout = (LinearLayout)findViewById(R.id.expert_layout);
		backButton = (ImageView)findViewById(R.id.back);
		productLabel = (TextView)findViewById(R.id.tv_product);
		companyTitle = (TextView)findViewById(R.id.tv_company_title);
		if(type==5){
			productLabel.setText("业绩介绍");
		}else{
			productLabel.setText("产品展示");
		}
		companyTitle.setText(itemName);
		bindClickListeners();
	}

}
