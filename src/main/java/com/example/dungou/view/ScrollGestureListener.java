/*
 * Gesture callback that decides, per drag, whether ScrollView1 may keep intercepting.
 */
package com.example.dungou.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ScrollView1 scrollView;

	ScrollGestureListener(ScrollView1 scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		// Once false, the flag stays false for the rest of the drag. For example, distanceX 10 and
		// distanceY 4 turns it off.
		if (scrollView.allowIntercept) {
			if (Math.abs(distanceY) >= Math.abs(distanceX))
				scrollView.allowIntercept = true;
			else
				scrollView.allowIntercept = false;
		}
		return scrollView.allowIntercept;
	}
}
