/*
 * Host stand-in for a device: starts the app's launcher, SwitchActivity, in Robolectric against the
 * stand-in server (started here on the port of R.string.app_host unless one already listens) and
 * prints what its screen shows. Run: mvn -q test -Dtest=StartApp
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.SwitchActivity;

import java.net.BindException;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		String host = RuntimeEnvironment.getApplication().getString(R.string.app_host);
		try {
			new StubServer(Integer.parseInt(host.replaceAll(".*:(\\d+)/$", "$1")), Paths.get("stubs/server/data.txt"));
		} catch (BindException e) {
			System.out.println("using the server already on " + host);
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(SwitchActivity.class, launch).setup().get();
		System.out.println("dungou: " + activity.getClass().getSimpleName() + " on " + host);
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		}
		line.append(" ").append(view.getWidth()).append("x").append(view.getHeight());
		if (view instanceof TextView) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (!view.isEnabled()) {
			line.append(" (disabled)");
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
