/*
 * Caches a news row's image and three text views, and keeps the NewsAdapter that created it.
 */
package com.example.dungou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	
	ImageView image;
	TextView title;
	TextView content;
	TextView publishTime;
	final NewsAdapter adapter;
	
	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
}
