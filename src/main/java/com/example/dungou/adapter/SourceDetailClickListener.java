/*
 * On a row's brief button, builds a type-4 sort URL from the product's getTitle parsed as an int,
 * then runs SourceDetailTask with the URL and the product.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.Product;
import com.example.dungou.support.UrlBuilder;

class SourceDetailClickListener implements View.OnClickListener {

	final SourceAdapter adapter;
	Product source;

	public SourceDetailClickListener(SourceAdapter adapter, Product item) {
		this.adapter = adapter;
		this.source = item;
	}

	public void onClick(View v) {
		// A null or non-numeric getTitle makes Integer.valueOf throw NumberFormatException.
		String url = UrlBuilder.buildSortUrl(adapter.context,
				Integer.valueOf(source.getTitle()), 4);
		new SourceDetailTask(adapter).execute(url, source);

	}
}
