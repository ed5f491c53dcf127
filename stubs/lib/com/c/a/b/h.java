/*
 * Stand-in for the image loader's configuration builder (shrunk name com.c.a.b.h), over Universal
 * Image Loader's builder.
 */
package com.c.a.b;

import android.content.Context;

import com.c.a.b.a.j;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Threads that load pictures. */
	public h b(int threads) {
		builder.threadPoolSize(threads);
		return this;
	}

	/** Priority of those threads. */
	public h a(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** Memory cache size in bytes. */
	public h c(int bytes) {
		builder.memoryCacheSize(bytes);
		return this;
	}

	/** One size of each picture in memory. */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h a(com.c.a.a.a.b.c names) {
		builder.diskCacheFileNameGenerator(names);
		return this;
	}

	public h a(com.c.a.a.a.a.c cache) {
		builder.diskCache(cache);
		return this;
	}

	public h a(j order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	public g b() {
		return new g(builder.build());
	}
}
