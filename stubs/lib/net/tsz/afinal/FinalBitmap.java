/*
 * Stand-in for afinal's FinalBitmap: shows pictures from urls in image views through the app's
 * image loader stand-in (com.c.a.b.f, over Universal Image Loader), with a picture while loading.
 */
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.f;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {

	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();

	private FinalBitmap(Context context) {
		if (!f.a().b()) {
			f.a().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context.getApplicationContext());
	}

	/** The picture shown while loading. */
	public void a(int loadingImage) {
		options = new DisplayImageOptions.Builder().cloneFrom(options).showImageOnLoading(loadingImage).build();
	}

	/**
	 * Non-image views throw here; afinal sets their background instead.
	 */
	public void display(View view, String url) {
		f.a().displayImage(url, (ImageView) view, options);
	}
}
