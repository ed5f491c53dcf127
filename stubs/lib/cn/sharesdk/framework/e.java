/*
 * Stand-in for ShareSDK's platform action listener (shrunk name cn.sharesdk.framework.e).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface e {

	void a(c_2 platform, int action, HashMap res);

	void a(c_2 platform, int action, Throwable t);

	void a(c_2 platform, int action);
}
