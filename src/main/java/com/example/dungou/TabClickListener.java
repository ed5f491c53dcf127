/*
 * Click listener that moves Main1Activity's viewPager to the fixed tab index given at
 * construction.
 */
package com.example.dungou;

import android.view.View;

public class TabClickListener implements View.OnClickListener{
	private int tabIndex;
	final Main1Activity activity;
	
	public TabClickListener(Main1Activity activity, int index){
		this.activity = activity;
		tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(tabIndex);
	}

}
