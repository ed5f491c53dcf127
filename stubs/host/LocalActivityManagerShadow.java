/*
 * Host stand-in: Robolectric on SDK 35 cannot run LocalActivityManager.startActivity, which
 * Main1Activity uses to host HomeActivity in its pager. This shadow builds the embedded activity
 * with Robolectric and hands back its window; registered for every run in robolectric.properties.
 */
package host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Ignores id; the real one can reuse that id's activity.
 */
@Implements(LocalActivityManager.class)
public class LocalActivityManagerShadow {

	@Implementation
	protected void dispatchCreate(Bundle state) {
	}

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).create().start().resume().get().getWindow();
	}
}
