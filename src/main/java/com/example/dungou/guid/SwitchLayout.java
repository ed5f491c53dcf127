/*
 * Lays the children side by side, each one view-width wide, and scrolls horizontally. Move events
 * drag the content directly. On release, the fling velocity or the nearest page picks a target,
 * and scrollToPage animates there with the Scroller, which computeScroll advances frame by frame.
 * currentPage is shared by layout and touch handling, so a relayout keeps the current page in
 * view.
 */
package com.example.dungou.guid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 引导页容器：子View横向并排，每个一页；跟随拖动或快速滑动翻到前后一页，
 * 翻页时通知PageChangeListener。在最后一页继续向后滑，通知的页码为页数。
 */
public class SwitchLayout extends ViewGroup {

	/** 快速滑动翻页的速度，像素/秒 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private PageChangeListener listener;
	private int currentPage;
	private float lastX;

	public SwitchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setOnViewChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets the parent's own measure specs, so every page can measure to the
			// layout's size.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i spans x from i*width to (i+1)*width; with a width of 720, page 2 sits at 1440
			// to 2160.
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		scrollTo(currentPage * width, 0);
	}

	/**
	 * 滚动到第page页
	 */
	public void scrollToPage(int page) {
		// Clamps the target: with 3 children, page 3 becomes 2 and -1 becomes 0. The duration
		// equals the distance in milliseconds, so a 720 px move takes 720 ms.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int dx = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		currentPage = page;
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			lastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Content follows the finger: moving left lowers x, gives a positive delta and scrolls
			// toward later pages. Drags past the first or last page are not stopped; the release
			// snaps back.
			scrollBy((int) (lastX - x), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
			// An argument of 1000 gives pixels per second, the unit of SNAP_VELOCITY.
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			int page;
			// Positive x velocity is a rightward fling, which goes back one page.
			if (velocity > SNAP_VELOCITY) {
				page = currentPage - 1;
			} else if (velocity < -SNAP_VELOCITY) {
				page = currentPage + 1;
			} else {
				// A slow release picks the page whose middle is nearest. With width 720 and
				// scrollX 1000, (1000 + 360) / 720 = 1.
				page = (getScrollX() + getWidth() / 2) / getWidth();
			}
			// Only the lower bound is applied here. With 3 children, a forward fling on page 2
			// gives 3: scrollToPage stays on 2, while the listener gets min(3, 3) = 3.
			page = Math.max(0, page);
			velocityTracker.recycle();
			velocityTracker = null;
			scrollToPage(page);
			if (listener != null) {
				listener.onPageChanged(Math.min(page, getChildCount()));
			}
			break;
		}
		// Every event is consumed, so the rest of the gesture keeps arriving here.
		return true;
	}
}
