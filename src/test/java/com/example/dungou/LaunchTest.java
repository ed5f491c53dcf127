/*
 * Tests the launcher. On a first start, SwitchActivity shows a three-page guide that moves by its
 * dots and by horizontal swipes. A swipe past the last page opens the welcome screen, which
 * records that the first start is done and then goes to login. On later starts no guide is built,
 * and login follows after a delay. The helpers feed a touch gesture to the guide layout and let
 * its scroll finish without any drawing.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.dungou.app.MyApplication;

import java.time.Duration;

import org.junit.Test;

public class LaunchTest extends AppTest {

	/** A horizontal drag across the guide, from fromX to toX in 100 ms. */
	private static void swipe(SwitchActivity activity, float fromX, float toX) {
		// All four events share one down time so that they form a single gesture, and the drag
		// arrives as two move steps before the release.
		long t = SystemClock.uptimeMillis();
		activity.switchLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.switchLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		activity.switchLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 100, 0));
		activity.switchLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
		settle(activity);
	}

	/** Lets the page scroll run out, as drawing frames would. */
	private static void settle(SwitchActivity activity) {
		// A second of looper time runs the posted scroll steps. computeScroll is then called once
		// by hand.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.switchLayout.computeScroll();
	}

	@Test
	public void guideMovesByDotsAndSwipesThenOpensWelcomeAndLogin() {
		SwitchActivity activity = start(SwitchActivity.class);
		assertEquals(3, activity.pageCount);
		// The current page's dot is disabled, which marks where the guide is.
		assertFalse(activity.dots[0].isEnabled());

		activity.dots[2].performClick();
		settle(activity);
		assertEquals(2, activity.currentIndex);
		// Each page is one layout width, so page 2 sits at a scrollX of twice the width.
		assertEquals(2 * activity.switchLayout.getWidth(), activity.switchLayout.getScrollX());
		assertTrue(activity.dots[0].isEnabled());
		assertFalse(activity.dots[2].isEnabled());

		int width = activity.switchLayout.getWidth();
		// Dragging right across 60% of the width moves back one page, and dragging left moves
		// forward.
		swipe(activity, width * 0.2f, width * 0.8f);
		assertEquals(1, activity.currentIndex);
		assertEquals(width, activity.switchLayout.getScrollX());
		assertFalse(activity.dots[1].isEnabled());
		swipe(activity, width * 0.8f, width * 0.2f);
		assertEquals(2, activity.currentIndex);
		assertFalse(activity.isFinishing());

		// A left swipe on the last page ends the guide and opens the welcome screen.
		swipe(activity, width * 0.8f, width * 0.2f);
		assertTrue(activity.isFinishing());
		WelcomActivity welcome = start(WelcomActivity.class, started(WelcomActivity.class));
		// Welcome sets isFirst to 1, and after a second opens login and finishes.
		assertEquals(1, MyApplication.userPrefs.getIsFirst());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		started(LoginActivity.class);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void laterStartShowsTheWelcomeScreenThenLogin() {
		// With isFirst already 1 the guide layout is never set, and the launcher itself moves to
		// login within two seconds.
		MyApplication.userPrefs.setIsFirst(1);
		SwitchActivity activity = start(SwitchActivity.class);
		assertEquals(null, activity.switchLayout);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		started(LoginActivity.class);
		assertTrue(activity.isFinishing());
	}
}
