/*
 * Shows Order items as news rows: the getUserName text as the title, an image loaded from the
 * getPhone value, the getAddress text cut to 50 characters and the getRemark text cut to 10
 * characters inside brackets. Rows are recycled through a NewsViewHolder tag.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.model.Order;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Set only in the constructor and read directly by getCount, so it must not be null.
	 */
	private List items;
	private FinalBitmap imageLoader;

	public NewsAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		imageLoader = FinalBitmap.create(this.context);
		imageLoader.a(R.drawable.head_photo);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Order item = (Order) items.get(position);
		if (convertView == null) {
			// Inflates with the parent's context; the stored context is used only by the image
			// loader.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.news_item, null);
			NewsViewHolder holder = new NewsViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.imageId);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.publishTime = (TextView) convertView
					.findViewById(R.id.publish_time);
			convertView.setTag(holder);
		}
		// The holder is read from the tag on both paths, since a new view has just had it set.
		NewsViewHolder holder = (NewsViewHolder) convertView.getTag();
		holder.title.setText(item.getUserName());
		imageLoader.display(holder.image, item.getPhone());
		
		// getAddress and getRemark must be non-null, or length() throws. substring(0,50) keeps
		// characters 0 to 49, so a 60-character address shows its first 50 and one of exactly 50
		// is shown whole.
		if (item.getAddress().length()>50) {
			holder.content.setText(item.getAddress().substring(0,50) );
		}else{
			holder.content.setText(item.getAddress());
		}
		if (item.getRemark().length()>10) {
			// A 25-character remark "abcdefghijklmnopqrstuvwxy" shows as "[abcdefghij]"; remarks
			// of 10 characters or fewer are bracketed whole.
			holder.publishTime.setText("[" + item.getRemark().substring(0,10) + "]");
		}else{
			holder.publishTime.setText("[" + item.getRemark() + "]");
		}
		return convertView;
	}
}
