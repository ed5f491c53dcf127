/*
 * Stand-in for support-v4's pager adapter (shrunk name android.support.v4.view.ae), in the form
 * Main1Activity.MyPagerAdapter implements it.
 */
package android.support.v4.view;

import android.view.View;

public abstract class ae {

	/** Number of pages. */
	public abstract int a();

	/** Adds the page at position to the container and returns it. */
	public abstract Object a(View container, int position);
}
