/*
 * Caches a source row's four text views and brief button, and keeps the SourceAdapter that created
 * it.
 */
package com.example.dungou.adapter;

import android.widget.Button;
import android.widget.TextView;

class SourceViewHolder {
	
	TextView sourceName;
	TextView price;
	TextView isFee;
	Button briefButton;
	TextView author;
	final SourceAdapter adapter;
	
	SourceViewHolder(SourceAdapter adapter) {
		this.adapter = adapter;
	}
}
