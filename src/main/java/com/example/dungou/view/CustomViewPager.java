package com.example.dungou.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustomViewPager extends ViewPager {
	public CustomViewPager(Context paramContext) {
		super(paramContext);
	}

	public CustomViewPager(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected boolean canScroll(View paramView, boolean paramBoolean, int paramInt1,
			int paramInt2, int paramInt3) {
		// Any HorizontalScrollView counts as scrollable, even at its edge, so drags over it never
		// swipe the pager.
		if ((paramView instanceof HorizontalScrollView))
			return true;
		return super.canScroll(paramView, paramBoolean, paramInt1, paramInt2,
				paramInt3);
	}
}
