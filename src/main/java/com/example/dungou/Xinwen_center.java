/*
 * News list screen loaded one page at a time. onCreate requests page 1 using
 * UrlBuilder.buildPagedUrl. Each More press requests the next page through a new NewsListLoader
 * that receives this activity. Item clicks go to NewsItemClickListener, and this class never sets
 * adapter, items or totalPages itself.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.dungou.adapter.NewsAdapter;
import com.example.dungou.support.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class Xinwen_center extends BaseActivity implements View.OnClickListener{

	private Button moreButton;
	private ImageView backButton;
	ListView newsListView;
	NewsAdapter adapter;
	Context context;
	int totalPages;
	List items = new ArrayList();
	int pageIndex = 1;
	
	
	public void bindClickListeners(){
		moreButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		newsListView.setOnItemClickListener(new NewsItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.btn_more:
				// pageIndex is raised first and rolled back if it passes totalPages. Example: with
				// totalPages 3 and pageIndex 3, a press makes it 4, shows the last-page toast and
				// returns it to 3. While totalPages is still at its default of 0, every press
				// takes this branch.
				pageIndex++;
				if(pageIndex > totalPages){
					Toast.makeText(this, "已是最后一页数据!", Toast.LENGTH_SHORT).show();
					pageIndex--;
					return;
				}
				
				String url = UrlBuilder.buildPagedUrl(this, pageIndex, 0); 
				Log.e("url1",url);
				new NewsListLoader(this, this).execute(url);				 
				
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nes_center); 
		moreButton = (Button)findViewById(R.id.btn_more);
		backButton = (ImageView)findViewById(R.id.back);
		newsListView = (ListView)findViewById(R.id.news_list);
		context = this;
		// pageIndex is still 1 here, so page 1 is requested before the listeners are bound.
		String url = UrlBuilder.buildPagedUrl(this, pageIndex, 0);
		Log.e("url",url);
		new NewsListLoader(this, this).execute(url);
		bindClickListeners();
	}

}
