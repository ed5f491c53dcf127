/*
 * Checks the main screen: its tab buttons, and the home page hosted as the pager's first child,
 * open the user, product, news and entry screens. The back key has to be pressed twice before the
 * static isExit flag clears to leave the app, and a press after it clears only warns again.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.View;

import java.security.Permission;

import org.junit.Test;

public class MainScreenTest extends AppTest {

	@Test
	public void tabsOpenUserProductAndNewsScreens() {
		loggedIn("tom", "13800000001");
		Main1Activity activity = start(Main1Activity.class);
		click(activity, R.id.yonghu);
		started(User_info.class);
		click(activity, R.id.product);
		started(Part_deta.class);
		click(activity, R.id.new_center);
		started(Xinwen_center.class);
	}

	@Test
	public void homePageInThePagerOpensEachEntry() {
		Main1Activity activity = start(Main1Activity.class);
		View home = activity.viewPager.getChildAt(0);
		home.findViewById(R.id.home_device).performClick();
		started(Device_sort.class);
		home.findViewById(R.id.home_source).performClick();
		started(SourceSortActivity.class);
		home.findViewById(R.id.home_expert).performClick();
		started(ExpertLevelActivity.class);
		home.findViewById(R.id.home_advice).performClick();
		started(Advice_onlin.class);
	}

	@Test
	public void backWarnsThenExitsWithinTwoSecondsAndWarnsAgainLater() {
		Main1Activity activity = start(Main1Activity.class);
		// The first back press sets isExit and toasts. The flag resets by itself after a time,
		// which the wait relies on.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		toast("再按一次退出程序");
		assertTrue(Main1Activity.isExit);
		waitFor(() -> !Main1Activity.isExit);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(Main1Activity.isExit);
		// MyApplication.exitApp ends the process: stop it there and see that it got that far
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Finishing is asserted after the exception escaped the exit call, so finish must run
		// before that call.
		assertTrue(activity.isFinishing());
	}
}
