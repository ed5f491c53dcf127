/*
 * Feeds a list view with one text row per KeyValue item, showing its getValue text in an inflated
 * second_brand_item layout and reusing row views through a SecondBrandViewHolder stored as the
 * view tag.
 */
package com.example.dungou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.model.KeyValue;

import java.util.List;

public class SecondBrandAdapter extends BaseAdapter {
	Context context;
	/**
	 * Elements must be KeyValue; while the list is null, getCount reports zero rows.
	 */
	List items;
	/**
	 * setItems does not call notifyDataSetChanged, so the list redraws only when that is called
	 * elsewhere.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	public SecondBrandAdapter(Context context) {
		this.context = context;
		
	}
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	public Object getItem(int position) {
		return items.get(position);
	}
	/**
	 * Row ids are the positions themselves.
	 */
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup view) {
		SecondBrandViewHolder holder;
		// A row is inflated only when no recycled view is offered; after that, the cached text
		// view is reused.
		if (convertView == null) {
			holder = new SecondBrandViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.second_brand_item, null);
			holder.typeName = (TextView) convertView.findViewById(R.id.typename);
			convertView.setTag(holder);
		} else {
			holder = (SecondBrandViewHolder) convertView.getTag();
		}
		KeyValue keyvalue = (KeyValue) this.items.get(position);
		holder.typeName.setText(keyvalue.getValue());
		return convertView;
	}
}
