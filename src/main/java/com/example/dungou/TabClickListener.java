package com.example.dungou;

import android.view.View;

public class TabClickListener implements View.OnClickListener{
	private int tabIndex;
	final Main1Activity activity;
	
	public TabClickListener(Main1Activity act, int index){
		this.activity = act;
		tabIndex = 0;
		tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(tabIndex);
	}

}
