/*
 * Application subclass that, on creation, stores the app context, a UserPrefs instance and the
 * screen size in static fields that other classes read directly; UrlBuilder, for one, reads
 * userPrefs for the uid. Its static helpers size an image-loader memory cache from the device
 * memory class, build a loader configuration with a disk directory, and finish every registered
 * activity before ending the process. None of the statics are filled until onCreate has run.
 */
package com.example.dungou.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.c.a.a.a.a.c;
import com.c.a.b.a.j;
import com.c.a.b.f;
import com.c.a.b.g;
import com.c.a.b.h;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	public static boolean initialized = true;
	/**
	 * Raw list; exitApp casts each non-null entry to Activity and finishes it, so anything added
	 * must be an Activity or null.
	 */
	public static List activities = new ArrayList();
	public static int screenArea = 0;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	/**
	 * Null until onCreate runs; UrlBuilder dereferences it when building uid-bearing URLs.
	 */
	public static UserPrefs userPrefs;
	public static Context appContext;

	/**
	 * 内存缓存,动态获取应用程序的可用内存,得到缓存图片的总大小
	 */
	public static int getCacheSize(Context context) {

		// Fallback of 2 MiB (2097152 bytes), kept only below API level 5.
		int cacheSize = 1024 * 1024 * 2;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// One eighth of the per-app memory class in whole megabytes: a memory class of 64
			// gives 8 MiB, while 20 gives 2 MiB because the integer division truncates.
			cacheSize = 1024 * 1024 * (am.getMemoryClass() / 8);
		}
		return cacheSize;

	}

	public static f initImageLoader(Context context, f imageLoader,
			String cacheDir) {

		// 使用单例实例, 参数中的实例不被使用
		f loader = f.a();
		if (loader.b()) {
			loader.d();
		}
		g config = buildImageLoaderConfig(context, cacheDir);
		loader.a(config);
		return loader;
	}

	/**
	 * Combines this context, the size from getCacheSize and a File made from cacheDir into one
	 * configuration, which initImageLoader then applies.
	 */
	public static g buildImageLoaderConfig(Context context, String cacheDir) {
		return new h(context)
				.b(3)
				.a(3)
				.c(getCacheSize(context))
				.a()
				.a(new com.c.a.a.a.b.c())
				.a(new c(new File(cacheDir)))
				.a(j.LIFO).b();
	}

	/**
	 * 结束应用程序
	 */
	public static void exitApp() {
		// The count is read once, so activities added while finishing are not visited.
		int size = activities.size();
		for (int i = 0; i < size; i++) {
			if (activities.get(i) != null) {
				((Activity) activities.get(i)).finish();
			}
		}
		// Ends the whole process after the finish calls.
		System.exit(0);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		userPrefs = new UserPrefs(this);
		appContext = getApplicationContext();
		screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;
		screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
		// Pixel count of the display; 1080 by 1920 gives 2073600.
		screenArea = screenHeight * screenWidth;
	}
}
