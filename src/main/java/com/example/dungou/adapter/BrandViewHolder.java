/*
 * Caches the brand row's text view so recycled rows need no lookup.
 */
package com.example.dungou.adapter;

import android.widget.TextView;

class BrandViewHolder {
	TextView typeName;
}
