package com.example.dungou.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ScrollView1 scrollView;

	ScrollGestureListener(ScrollView1 paramScrollView1) {
		this.scrollView = paramScrollView1;
	}

	@Override
	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		if (scrollView.allowIntercept) {
			// A tie counts as vertical. Once horizontal is detected, the flag stays false until
			// ACTION_UP resets it.
			if (Math.abs(paramFloat2) >= Math.abs(paramFloat1))
				scrollView.allowIntercept = true;
			else
				scrollView.allowIntercept = false;
		}
		return scrollView.allowIntercept;
	}
}
