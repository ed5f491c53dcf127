package com.example.dungou;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Main1Activity extends FragmentActivity implements View.OnClickListener {


	private LinearLayout homeLayout, productLayout, newCenterLayout, userLayout;
	CustomViewPager viewPager;
	int currentPage = 0;

	LocalActivityManager localActivityManager = null;
	Context context = null;
	
	static Boolean isExit = false;
	
	public void setupViewPager(){
		ArrayList localArrayList = new ArrayList();
		Intent localIntent = new Intent(context, HomeActivity.class);
		localArrayList.add(createTab("0", localIntent));
		
		viewPager.setAdapter(new Main1Activity$MyPagerAdapter(this, localArrayList));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new Main1Activity$MyOnPageChangeListener(this));
		viewPager.setOffscreenPageLimit(0);
	}

	public void bindListeners(){
		homeLayout.setOnClickListener(new TabClickListener(this, 0));
		userLayout.setOnClickListener(this);
		newCenterLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
	}

	private View createTab(String id, Intent intent) {
		View localView = this.localActivityManager.startActivity(id, intent).getDecorView();
		return localView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch(v.getId()){
		case R.id.yonghu:
			intent = new Intent(Main1Activity.this, User_info.class);
			startActivity(intent);
			break;
		case R.id.product:
			intent = new Intent(Main1Activity.this, Part_deta.class);
			startActivity(intent);
			break;
		case R.id.new_center:
			intent = new Intent(Main1Activity.this, Xinwen_center.class);
			startActivity(intent);
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activities.add(this);
		setContentView(R.layout.activity_main);
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
		
		userLayout = (LinearLayout) findViewById(R.id.yonghu);
		homeLayout=(LinearLayout)findViewById(R.id.home_ll);
		newCenterLayout=(LinearLayout)findViewById(R.id.new_center);
		productLayout=(LinearLayout)findViewById(R.id.product);
		
		viewPager=(CustomViewPager) findViewById(R.id.tabpager);
		context = this;
		setupViewPager();
		bindListeners();
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			doExit();
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	private void doExit(){
		if (!isExit) {
			isExit = true;
			Toast.makeText(Main1Activity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer timerExit = new Timer();
			TimerTask timerTask = new ResetFlagTask(this);
			timerExit.schedule(timerTask, 2000);
		} else {
			finish();
			MyApplication.exitApp();
		}
	}
}
