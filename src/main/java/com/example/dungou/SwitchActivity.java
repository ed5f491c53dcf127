/*
 * First screen, shown either as a timed welcome or as a paged guide, chosen by
 * userPrefs.getIsFirst(). When the flag is 1, which WelcomActivity sets, the welcome layout is
 * shown and redirectTask runs after 2000 ms. Otherwise the SwitchLayout pages are tied to a row of
 * dot ImageViews, and the one disabled dot marks the current page. SwitchClickListener and
 * SwitchPageListener both receive this activity, while dots and currentIndex are the state
 * setCurrentPage keeps in step.
 */
package com.example.dungou;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.dungou.app.MyApplication;
import com.example.dungou.guid.SwitchLayout;

public class SwitchActivity extends BaseActivity  {
	SwitchLayout switchLayout;
	LinearLayout linearLayout;
	int pageCount;
	//引导页底部的页标小点
	ImageView[] dots;
	//记录当前页的位置
	int currentIndex; 
	Handler handler = new Handler();
	Runnable redirectTask = new SwitchToLoginRunnable(this);
	
	//初始化
	private void initViews(){ 
		switchLayout=(SwitchLayout) findViewById(R.id.switchLayoutID);
		linearLayout=(LinearLayout)findViewById(R.id.linerLayoutID);
		//通过View中的getChildCount()可以方便地获取条目数量
		pageCount=switchLayout.getChildCount();
		dots=new ImageView[pageCount];
		//把底部的小点都添加到dots这个对象中
		for(int i=0;i<pageCount;i++){
			// The dot row must hold at least as many ImageView children as SwitchLayout has pages.
			// A shorter row makes getChildAt return null, and the next line throws.
			dots[i]=(ImageView) linearLayout.getChildAt(i);
			dots[i].setEnabled(true);
			//通过setTag把位置设置成参数
			dots[i].setOnClickListener(new SwitchClickListener(this));
			dots[i].setTag(i);
		}
		//默认第一页
		currentIndex=0;
		//让第一页的ImageView变成灰色，表示此时页在第一页
		dots[currentIndex].setEnabled(false);
		switchLayout.setOnViewChangeListener(new SwitchPageListener(this));
	}
	
	//首先把当前页的位置变成可点击状态，再把传入的position参数选定的页设置为不可点击
	final void setCurrentPage(int position){
		// Out-of-range and already-current positions are ignored. Example with 3 pages: from
		// currentIndex 0, position 2 re-enables dot 0, disables dot 2 and sets currentIndex to 2,
		// while position 3 changes nothing.
		if(position<0 || position>pageCount-1 || currentIndex==position) return; 
		dots[currentIndex].setEnabled(true); 
		dots[position].setEnabled(false);
		currentIndex=position;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		if(MyApplication.userPrefs.getIsFirst()== 1){
			setContentView(R.layout.welcome_activity);
			handler.postDelayed(redirectTask, 2000);
		} else {
			setContentView(R.layout.guid_activity);
			//启动时初始化引导页
			initViews();
		}		
	}

	@Override
	protected void onDestroy() {
		// Removing the task stops the redirect if the activity is destroyed within the 2000 ms
		// delay. In guide mode nothing was posted, so this does nothing.
		handler.removeCallbacks(redirectTask);
		super.onDestroy();
	}
}
