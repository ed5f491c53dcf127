/*
 * Stand-in for the image loader (shrunk name com.c.a.b.f), handing the work on to Universal Image
 * Loader: one shared instance that loads pictures from urls into image views.
 */
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f extends ImageLoader {

	private static f instance;

	public static synchronized f a() {
		if (instance == null) {
			instance = new f();
		}
		return instance;
	}

	public boolean b() {
		return isInited();
	}

	public void d() {
		destroy();
	}

	public void a(g config) {
		init(config.configuration);
	}

	public void a(String url, ImageView view) {
		displayImage(url, view);
	}
}
