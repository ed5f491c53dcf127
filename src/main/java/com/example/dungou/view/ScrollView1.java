/*
 * ScrollView that intercepts a touch only when its own check and a shared gesture detector both
 * agree, so a mostly horizontal drag stays with its children.
 */
package com.example.dungou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollView1 extends ScrollView {
	private GestureDetector gestureDetector;
	boolean allowIntercept = true;

	public ScrollView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.gestureDetector = new GestureDetector(new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Resetting on ACTION_UP lets the next gesture start with interception allowed again.
		if (ev.getAction() == MotionEvent.ACTION_UP)
			allowIntercept = true;
		// Because of &&, the detector sees an event only when super already wants to intercept.
		if ((super.onInterceptTouchEvent(ev) )
				&& (this.gestureDetector.onTouchEvent(ev)))
			return true;
		return false;
	}
}
