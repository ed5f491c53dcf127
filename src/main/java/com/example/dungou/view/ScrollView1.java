package com.example.dungou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollView1 extends ScrollView {
	private GestureDetector gestureDetector;
	boolean allowIntercept = true;

	public ScrollView1(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.gestureDetector = new GestureDetector(new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
		// ACTION_UP clears the direction lock so the next gesture is judged fresh.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
			allowIntercept = true;
		// Because of &&, the detector only sees events that the ScrollView itself would intercept.
		if ((super.onInterceptTouchEvent(paramMotionEvent) )
				&& (this.gestureDetector.onTouchEvent(paramMotionEvent)))
			return true;
		return false;
	}
}
