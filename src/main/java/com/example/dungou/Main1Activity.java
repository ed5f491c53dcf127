/*
 * Hosts the main tab screen. onCreate registers the activity with MyApplication, inflates the
 * layout, creates a LocalActivityManager, finds the four tab layouts and the pager, then builds
 * the pager and wires the tabs. The pager holds one page: the decor view of a HomeActivity
 * embedded through the LocalActivityManager. MyPagerAdapter serves that view, and
 * MyOnPageChangeListener copies the selected index into currentPage. The home tab uses a
 * TabClickListener; the user, product and news tabs open separate activities through onClick. Back
 * presses go through doExit, which needs a second press while the static isExit flag is set before
 * the app exits.
 */
package com.example.dungou;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.support.v4.view.bt;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Main1Activity extends FragmentActivity implements View.OnClickListener {


	private LinearLayout homeLayout, productLayout, newCenterLayout, userLayout;
	CustomViewPager viewPager;
	int currentPage = 0;

	LocalActivityManager localActivityManager = null;
	Context context = null;
	
	/**
	 * Static, so one flag is shared by every instance of this class rather than held per activity;
	 * doExit sets it on the first back press.
	 */
	static Boolean isExit = false;
	
	/**
	 * Needs context and localActivityManager already set, because the tab Intent is built from
	 * context. onCreate assigns context just before calling this. The page list holds one view,
	 * the HomeActivity tab under id "0".
	 */
	public void setupViewPager(){
		ArrayList pages = new ArrayList();
		pages.add(createTab("0", new Intent(context, HomeActivity.class)));
		
		viewPager.setAdapter(new MyPagerAdapter(this, pages));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		viewPager.setOffscreenPageLimit(0);
	}

	public void bindListeners(){
		homeLayout.setOnClickListener(new TabClickListener(this, 0));
		userLayout.setOnClickListener(this);
		newCenterLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
	}

	/**
	 * Starts the embedded activity under id and returns the decor view of its window, which
	 * becomes the pager page.
	 */
	private View createTab(String id, Intent intent) {
		return this.localActivityManager.startActivity(id, intent).getDecorView();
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
		// Single mode true keeps only one embedded activity running at a time. dispatchCreate must
		// run before createTab starts any embedded activity.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
		
		userLayout = (LinearLayout) findViewById(R.id.yonghu);
		homeLayout=(LinearLayout)findViewById(R.id.home_ll);
		newCenterLayout=(LinearLayout)findViewById(R.id.new_center);
		productLayout=(LinearLayout)findViewById(R.id.product);
		
		viewPager=(CustomViewPager) findViewById(R.id.tabpager);
		// Must come before setupViewPager, whose Intent construction uses context.
		context = this;
		setupViewPager();
		bindListeners();
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// For the back key super.onKeyDown is skipped and false is returned, so the default back
		// handling does not run here and doExit decides instead.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			doExit();
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	/**
	 * On the first press (isExit false) this sets the flag, shows a "press again to exit" toast
	 * and schedules a ResetFlagTask on a new Timer after 2000 ms. A press while isExit is still
	 * true finishes this activity and calls MyApplication.exitApp().
	 */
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

	public static class MyPagerAdapter extends ae {
		final Main1Activity activity;
		List items = new ArrayList();

		public MyPagerAdapter(Main1Activity activity, ArrayList items) {
			this.activity = activity;
			this.items = items;
		}

		public int a() {
			return items.size();
		}

		/**
		 * Adds the stored view for position to the container and returns that same view as the
		 * page object.
		 */
		public Object a(View container, int position) {
			((ViewPager) container).addView((View) items.get(position));
			return items.get(position);
		}

		public boolean a(View container, Object object) {
			return container == object;
		}

		public void a(View container) {
		}

		/**
		 * Removes by position from items, not by the passed object. Both refer to the same view
		 * only as long as items is not changed after construction.
		 */
		public void a(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) items.get(position));
		}

		public void a(Parcelable state, ClassLoader loader) {
		}

		public Parcelable b() {
			return null;
		}

	}

	public static class MyOnPageChangeListener implements bt {
		final Main1Activity activity;

		public MyOnPageChangeListener(Main1Activity activity) {
			this.activity = activity;
		}

		// position: the page that is now selected
		public void a(int position) {
			activity.currentPage = position;
		}

		// position :当前页面， 及你点击滑动的页面 offset:当前页面偏移的百分比
		// offsetPixels:当前页面偏移的像素位置
		public void a(int position, float offset, int offsetPixels) {
		}

		// state滑动中的状态 有三种状态（0，1，2） 1:正在滑动 2:滑动完毕 0:什么都没做。
		public void b(int state) {

		}
	}
}
