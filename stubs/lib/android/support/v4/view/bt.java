/*
 * Stand-in for support-v4's page change listener (shrunk name android.support.v4.view.bt), in the
 * form Main1Activity.MyOnPageChangeListener implements it.
 */
package android.support.v4.view;

public interface bt {

	/** The page now selected. */
	void a(int position);
}
