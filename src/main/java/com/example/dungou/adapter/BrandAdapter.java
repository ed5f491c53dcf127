/*
 * Feeds a list view with one text row per KeyValue item, showing its getValue text in an inflated
 * list_brand_item layout and reusing row views through a BrandViewHolder stored as the view tag.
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

public class BrandAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list whose elements must be KeyValue; it stays null until setItems is called, and until
	 * then the adapter reports zero rows.
	 */
	List items;
	/**
	 * setItems does not call notifyDataSetChanged, so the list redraws only when that is called
	 * elsewhere.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	public BrandAdapter(Context context) {
		this.context = context;
		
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
		BrandViewHolder holder;
		// A row is inflated only when no recycled view is offered; the holder caches the text view
		// so later binds skip findViewById.
		if (convertView == null) {
			holder = new BrandViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.list_brand_item, null);
			holder.typeName = (TextView) convertView.findViewById(R.id.typename);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}
		KeyValue keyvalue = (KeyValue) this.items.get(position);
		holder.typeName.setText(keyvalue.getValue());
		return convertView;
	}
}
