/*
 * Stand-in for support-v4's ViewPager: lays the adapter's pages side by side, each as large as the
 * pager, and shows the current one. Every page is kept; there is no swiping.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	private bt listener;
	private int currentItem;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ae adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.a(); i++) {
			adapter.a(this, i);
		}
	}

	/**
	 * Unlike support-v4, which clamps to the page range and notifies only on change, this always
	 * notifies.
	 */
	public void setCurrentItem(int item) {
		currentItem = item;
		scrollTo(item * getWidth(), 0);
		if (listener != null) {
			listener.a(item);
		}
	}

	public void setOnPageChangeListener(bt listener) {
		this.listener = listener;
	}

	public void setOffscreenPageLimit(int limit) {
	}

	/**
	 * Checks only v itself, not its children as support-v4 does.
	 */
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return checkV && v.canScrollHorizontally(-dx);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		scrollTo(currentItem * width, 0);
	}
}
