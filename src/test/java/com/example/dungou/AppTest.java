package com.example.dungou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dungou.app.MyApplication;

import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Shared set-up: the stand-in server on the port of R.string.app_host, emptied of users, codes,
 * orders and messages before each test, and helpers that act as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static StubServer server;

	@Before
	public void startServer() throws Exception {
		// The server lives across tests and is built only when absent, so a test that called
		// stopServer gets a fresh one here.
		if (server == null) {
			String host = RuntimeEnvironment.getApplication().getString(R.string.app_host);
			int port = Integer.parseInt(host.replaceAll(".*:(\\d+)/$", "$1"));
			server = new StubServer(port, Paths.get("stubs/server/data.txt"));
		}
		// Only these four tables are emptied. Anything else the server holds stays as the last
		// test left it, unless the server was just rebuilt.
		server.users.clear();
		server.orders.clear();
		server.messages.clear();
		server.codes.clear();
	}

	/** Stops the stand-in server, so requests fail; the next test's set-up starts it again. */
	static void stopServer() {
		server.stop();
		server = null;
	}

	/** Idles the main looper until the condition holds (background work and answers included). */
	static void waitFor(BooleanSupplier condition) {
		// Up to 500 rounds, each sleeping 20 ms (about 10 s plus idle time), before failing. The
		// sleep gives work on other threads time to post back.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits for a toast with this text. */
	static void toast(String text) {
		waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()).trim()));
	}

	/** Waits for the next started activity, which must be of this type (null: an outside app's). */
	static Intent started(Class<? extends Activity> type) {
		Intent[] next = new Intent[1];
		// The array carries the intent out of the lambda, which cannot assign a local directly.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		org.junit.Assert.assertEquals(type == null ? null : type.getName(),
				next[0].getComponent() == null ? null : next[0].getComponent().getClassName());
		return next[0];
	}

	/** A user registered on the server and logged in on the app. */
	static Map<String, String> loggedIn(String name, String phone) {
		// Sets preferences only and sends no login request. The uid the app later sends is the id
		// the server gave this user.
		Map<String, String> user = server.newUser(name, phone, "secret", "");
		MyApplication.userPrefs.setUid(user.get("id"));
		MyApplication.userPrefs.setUserName(name);
		MyApplication.userPrefs.setPhone(phone);
		return user;
	}
}
