/*
 * Stand-in for support-v4's FragmentActivity: the app uses it as a plain Activity.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
