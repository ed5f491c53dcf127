/*
 * Stand-in for the image loader's disk cache in a folder (shrunk name com.c.a.a.a.a.c).
 */
package com.c.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class c extends UnlimitedDiskCache {

	public c(File dir) {
		super(dir);
	}
}
