/*
 * Caches the comment row's image view for reuse on recycled rows.
 */
package com.example.dungou.adapter;

import android.widget.ImageView;

class CommentImageViewHolder {
	ImageView image;
}
