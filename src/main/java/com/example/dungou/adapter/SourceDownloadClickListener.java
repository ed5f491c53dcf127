/*
 * On the dialog's download button, builds a type-1 order URL from the product's getTitle and
 * getImage values and runs a SourceDownloadTask, which handles the reply and closes the dialog on
 * success.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.Product;
import com.example.dungou.support.UrlBuilder;

class SourceDownloadClickListener implements View.OnClickListener {

	private final Product source;
	final SourceAdapter adapter;

	SourceDownloadClickListener(SourceAdapter adapter, Product source) {
		this.adapter = adapter;
		this.source = source;
	}

	public void onClick(View v) {
		String url = UrlBuilder.buildOrderUrl(adapter.context,
				source.getTitle(), source.getImage(), 1);
		new SourceDownloadTask(adapter, source).execute(url);
	}
}
