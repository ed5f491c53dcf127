/*
 * Shows a list of image paths as wide pictures: each row inflates comment_img, sizes its image
 * from the screen width, and loads the secondary host plus the item path through a FinalBitmap
 * loader.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CommentImageAdapter extends BaseAdapter {
	Context context;
	/**
	 * Elements must be String paths that are appended to the secondary host; null means zero rows.
	 */
	List items;
	private FinalBitmap imageLoader;
	
	public void setItems(List items) {
		this.items = items;
	}
	public CommentImageAdapter(Context context) {
		this.context = context;
		imageLoader = FinalBitmap.create(context);
		imageLoader.a(R.drawable.pin_yu);
	}
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	public Object getItem(int position) {
		return items.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup view) {
		CommentImageViewHolder holder;
		if (convertView == null) {
			holder = new CommentImageViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.comment_img, null);
			holder.image = (ImageView) convertView.findViewById(R.id.pingyu_1);
			convertView.setTag(holder);
		} else {
			holder = (CommentImageViewHolder) convertView.getTag();
		}
		int w = MyApplication.screenWidth;
		// Width is the screen width less 20, and height keeps a 920:499 width-to-height ratio; a
		// 1080 width gives 1060 by 1060*499/920 = 574, because the multiply runs before the
		// integer divide.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-20,(w-20)*499/920);
		params.setMargins(0, 0, 0, 0);
		holder.image.setLayoutParams(params);
		// The host is read on every bind, and the full URL is the host followed directly by the
		// stored path, with no separator added.
		String host = UrlBuilder.getSecondaryHost(context);
		String url = (String)items.get(position);
		imageLoader.display(holder.image, host+url);
		return convertView;
	}
}
