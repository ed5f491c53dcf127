/*
 * Two-level expert category picker. The first list gets a BrandAdapter and is filled by an
 * ExpertCategoryLoadTask started with the expert-type URL. The second list gets a
 * SecondBrandAdapter. First-list taps go to ExpertItemClickListener, second-list taps to
 * ExpertAdvanceClickListener, and the back button to ExpertBackClickListener. Each of these
 * receives this activity, whose secondLayout, adapters and context fields are package-visible.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dungou.support.UrlBuilder;

public class ExpertLevelActivity extends BaseActivity {

	private ListView firstList;
	private ListView secondList;
	LinearLayout secondLayout;
	com.example.dungou.adapter.BrandAdapter firstAdapter = null;
	com.example.dungou.adapter.SecondBrandAdapter secondAdapter = null;
	private ImageView backButton;
	private TextView titleView;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_list_activity);
		titleView = (TextView) findViewById(R.id.expert_title);
		firstList = (ListView) findViewById(R.id.brand_first);
		secondList = (ListView) findViewById(R.id.brand_second);
		secondLayout = (LinearLayout) findViewById(R.id.second_ll);
		backButton = (ImageView) findViewById(R.id.back);
		firstAdapter = new com.example.dungou.adapter.BrandAdapter(this);
		// The first adapter is attached before the load task is created.
		firstList.setAdapter(firstAdapter);
		String url = UrlBuilder.buildExpertTypeUrl(this);		
		// The third argument, 1, is passed unchanged to ExpertCategoryLoadTask, together with this
		// activity twice.
		new ExpertCategoryLoadTask(this, this, 1).execute(url);
		secondAdapter = new com.example.dungou.adapter.SecondBrandAdapter(this);
		secondList.setAdapter(secondAdapter);
		// context is assigned only here, after the task was created with the activity passed
		// directly.
		context = this;
		firstList.setOnItemClickListener(new ExpertItemClickListener(this));
		secondList.setOnItemClickListener(new ExpertAdvanceClickListener(this));
		backButton.setOnClickListener(new ExpertBackClickListener(this));
		titleView.setText("预约专家");
	}

}
