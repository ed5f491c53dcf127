/*
 * Lists Article rows as expert entries and drives the booking flow from them. Each bind fills the
 * name, resume text and a square head photo, and attaches fresh talk and detail click listeners
 * bound to that row's Article. The talk listener either opens the shared dialog through
 * showExpertDialog or starts an ExpertPayTask directly. The dialog's buttons then dismiss it or
 * start the same task. The Dialog passed in belongs to the caller and is reused for every expert.
 */
package com.example.dungou.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;
import com.example.dungou.model.Article;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ExpertAdapter extends BaseAdapter {
	Context context;
	List items;
	private FinalBitmap imageLoader;
	/**
	 * One dialog is shared by every row; CancelClickListener and ExpertPayTask dismiss it through
	 * this field.
	 */
	Dialog dialog;

	public ExpertAdapter(Context context, List items, Dialog dialog) {
		this.context = context;
		imageLoader = FinalBitmap.create(context);
		imageLoader.a(R.drawable.head_photo);
		this.items = items;
		this.dialog = dialog;

	}

	/**
	 * Inflates a new dialog_exp_talk view on each call and sets it as the dialog's content, so
	 * buttons from an earlier expert are replaced.
	 */
	public void showExpertDialog(Article expert) {
		// 在这里设置dialog的布局
		View dialogView = View.inflate(context, R.layout.dialog_exp_talk, null);
		dialog.setContentView(dialogView);
		Button btnCancel = (Button) dialogView.findViewById(R.id.exp_no);
		Button btnSure = (Button) dialogView.findViewById(R.id.exp_ok);
		TextView tvInfo = (TextView) dialogView.findViewById(R.id.expert_price);
		TextView tvInfo1 = (TextView) dialogView.findViewById(R.id.expert_price1);

		// Both labels show the same getDate string.
		tvInfo.setText(expert.getDate());
		tvInfo1.setText(expert.getDate());

		btnCancel.setOnClickListener(new CancelClickListener(this));
		// The confirm listener captures this expert, so paying always uses the Article the dialog
		// was opened for.
		btnSure.setOnClickListener(new ConfirmPayClickListener(this,expert));

		dialog.show();
	}

	public void setItems(List items) {
		this.items = items;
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
		ExpertViewHolder holder;
		int w = MyApplication.screenWidth;

		if (convertView == null) {
			holder = new ExpertViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.advance_exp_item, null);
			holder.expertName = (TextView) convertView.findViewById(R.id.expertor_name);
			holder.resume = (TextView) convertView.findViewById(R.id.expertor_resume);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_url);
			holder.talkButton = (Button) convertView.findViewById(R.id.talk1);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_export_detail);
			convertView.setTag(holder);
		} else {
			holder = (ExpertViewHolder) convertView.getTag();
		}

		Article expert = (Article) items.get(position);
		// Listeners are created on every bind, so a recycled row always clicks through to the
		// Article now at its position.
		ExpertTalkClickListener talkListener = new ExpertTalkClickListener(this, expert );

		// A null getId falls back to a fixed placeholder name.
		if (expert.getId() != null) {
			holder.expertName.setText(expert.getId());
		} else {
			holder.expertName.setText("专家姓名");
		}

		// A null title clears the resume text that a recycled row held.
		if (expert.getTitle() != null)
			holder.resume.setText(expert.getTitle());
		else
			holder.resume.setText("");

		ViewGroup.LayoutParams layoutParams = holder.headImage.getLayoutParams();
		// The head image is a square a quarter of the screen wide; a 1080 width gives 270 by 270.
		// The existing params object is edited in place and then set back so the new size takes
		// effect.
		layoutParams.height = w / 4;
		layoutParams.width = w / 4;
		holder.headImage.setLayoutParams(layoutParams);

		// getContent holds the head photo URL; when it is null or empty, the default head photo
		// is shown.
		if (expert.getContent() != null && !expert.getContent().equals(""))
			imageLoader.display(holder.headImage, expert.getContent());
		else
			holder.headImage.setImageResource(R.drawable.head_photo);
		
		// 添加监听事件

		holder.talkButton.setOnClickListener(talkListener);

		holder.detailLayout.setOnClickListener(new ExpertDetailClickListener(
				this, expert));
		return convertView;
	}
}
