package com.example.dungou;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Main1Activity$MyPagerAdapter extends android.support.v4.view.ae {
	final Main1Activity activity;
	List items = new ArrayList();

	public Main1Activity$MyPagerAdapter(Main1Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public int a() {
		return items.size();
	}

	public Object a(View container, int position) {
		((ViewPager) container).addView((View) items.get(position));
		return items.get(position);
	}

	public boolean a(View container, Object object) {
		return container == object;
	}

	public void a(View container) {
	}

	public void a(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	public void a(Parcelable state, ClassLoader loader) {
	}

	public Parcelable b() {
		return null;
	}

}
