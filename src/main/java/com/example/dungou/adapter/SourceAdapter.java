/*
 * Lists Product rows as downloadable sources and shows a detail dialog for one of them. Each row
 * shows the getSubtitle, getImage and getUrl texts, a fee label chosen by getSort, and a brief
 * button whose listener fetches details. SourceDetailTask then stores the brief in the product's
 * remark and calls showSourceDialog. The dialog's download button starts
 * SourceDownloadClickListener. The caller's dialog is shared by every row and is dismissed by
 * SourceDownloadTask.
 */
package com.example.dungou.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.model.Product;

import java.util.List;

public class SourceAdapter extends BaseAdapter {
	Context context;
	private List items;
	/**
	 * The caller's dialog is reused for every product, and each showSourceDialog call replaces its
	 * content view.
	 */
	Dialog dialog;

	public SourceAdapter(Context context, List items, Dialog dialog) {
		this.context = context;
		this.items = items;
		this.dialog = dialog;
	}

	public void showSourceDialog(Product source) {
		// 在这里设置dialog的布局
		View dialogView = View.inflate(context, R.layout.dialog_source, null);
		// Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque, while
		// the window alpha set below stays at full.
		dialogView.getBackground().setAlpha(100);
		dialog.setContentView(dialogView);
		int screenWidth = MyApplication.screenWidth;
		int screenHeight = MyApplication.screenHeight;
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// With left-top gravity, lp.x and lp.y are offsets from the screen's top-left corner
		// rather than from its centre.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);

		// 设置对话框左上角为（0,55）
		lp.x = 0;
		lp.y = 55;

		// On a 1080 by 1920 screen the dialog is 864 wide (0.8 of the width, truncated to int) and
		// 1920 - 155 = 1765 tall.
		lp.width = (int) (screenWidth * 0.8);
		lp.height = screenHeight - 155;
		lp.alpha = 1.0f;
		dialogWindow.setAttributes(lp);

		TextView dSourceName = (TextView) dialogView
				.findViewById(R.id.down_source_name);
		TextView dSourcePrice = (TextView) dialogView
				.findViewById(R.id.down_source_price);
		TextView dIsFee = (TextView) dialogView.findViewById(R.id.down_is_fee);
		TextView dSourceAuthor = (TextView) dialogView
				.findViewById(R.id.down_source_author);
		TextView dSourceBrief = (TextView) dialogView
				.findViewById(R.id.down_source_breif);

		Button btnDown = (Button) dialogView.findViewById(R.id.download_btn);

		if (source.getSubtitle() != null) {
			dSourceName.setText(source.getSubtitle());
		}

		// The dialog's fee label follows the getImage string: null, empty, "0.00" or "0" show "0"
		// with the free label, and any other value is shown as the price with the paid label.
		if (source.getImage() != null && !source.getImage().equals("")
				&& !source.getImage().equals("0.00")
				&& !source.getImage().equals("0")) {
			dSourcePrice.setText(source.getImage());
			dIsFee.setText("(付费下载)");
		} else {
			dSourcePrice.setText("0");
			dIsFee.setText("(免费下载)");
		}

		if (source.getUrl() != null)
			dSourceAuthor.setText(source.getUrl());

		if (source.getRemark() != null) {
			// The remark holds the brief stored by SourceDetailTask and is rendered as HTML.
			dSourceBrief.setText(Html.fromHtml(source.getRemark()));
		}

		btnDown.setOnClickListener(new SourceDownloadClickListener(this, source));

		dialog.show();
	}

	public void setItems(List items) {
		this.items = items;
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
		Product item = (Product) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.source_item, null);
			SourceViewHolder holder = new SourceViewHolder(this);
			holder.sourceName = (TextView) convertView.findViewById(R.id.source_name);
			holder.price = (TextView) convertView.findViewById(R.id.source_price);
			holder.isFee = (TextView) convertView.findViewById(R.id.is_fee);
			holder.author = (TextView) convertView.findViewById(R.id.source_author);
			holder.briefButton = (Button) convertView.findViewById(R.id.breif_btn);
			convertView.setTag(holder);
		}
		SourceViewHolder holder = (SourceViewHolder) convertView.getTag();

		holder.sourceName.setText(item.getSubtitle());

		holder.price.setText(item.getImage());

		// In the list, the fee label comes from getSort, where 0 selects the paid label, not from
		// the price text.
		if (item.getSort() == 0) {
			holder.isFee.setText("(付费下载)");
		} else {
			holder.isFee.setText("(免费下载)");
		}
		holder.author.setText(item.getUrl());

		// A new listener on every bind keeps a recycled row's button pointing at the Product now
		// at its position.
		SourceDetailClickListener detailListener = new SourceDetailClickListener(this, item);

		holder.briefButton.setOnClickListener(detailListener);

		return convertView;
	}
}
