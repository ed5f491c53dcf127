/*
 * Stand-in for the image loader's configuration (shrunk name com.c.a.b.g), made by h.
 */
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g {

	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
