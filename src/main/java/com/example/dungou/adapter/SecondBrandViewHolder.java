/*
 * Caches the second-level brand row's text view for recycled rows.
 */
package com.example.dungou.adapter;

import android.widget.TextView;

class SecondBrandViewHolder {
	TextView typeName;
}
