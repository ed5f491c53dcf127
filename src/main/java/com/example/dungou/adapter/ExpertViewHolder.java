/*
 * Caches the five views of an expert row so recycled rows are rebound without lookups.
 */
package com.example.dungou.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExpertViewHolder {
	TextView expertName;
	TextView resume;
	ImageView headImage;
	Button talkButton;
	LinearLayout detailLayout;
}
