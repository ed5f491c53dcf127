package com.example.dungou;

import android.support.v4.view.bt;

public class Main1Activity$MyOnPageChangeListener implements bt {
	final Main1Activity activity;

	public Main1Activity$MyOnPageChangeListener(Main1Activity activity) {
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
