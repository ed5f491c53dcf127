/*
 * ViewPager whose canScroll reports true for any HorizontalScrollView. The pager then treats that
 * child as able to take the horizontal drag and does not swipe pages over it. Other views get the
 * default check.
 */
package com.example.dungou.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustomViewPager extends ViewPager {
	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx,
			int x, int y) {
		if ((v instanceof HorizontalScrollView))
			return true;
		return super.canScroll(v, checkV, dx, x,
				y);
	}
}
