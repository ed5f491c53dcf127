/*
 * On the confirm button, builds an order URL from the expert's getImageUrl and getDate values with
 * type 3, then starts an ExpertPayTask that handles the reply and the dialog.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.Article;
import com.example.dungou.support.UrlBuilder;

class ConfirmPayClickListener implements View.OnClickListener {

	private final Article expert;
	final ExpertAdapter adapter;

	ConfirmPayClickListener(ExpertAdapter adapter, Article expert) {
		this.adapter = adapter;
		this.expert = expert;
	}

	public void onClick(View v) {
		String url = UrlBuilder.buildOrderUrl(adapter.context,
				expert.getImageUrl(), expert.getDate(), 3);
		new ExpertPayTask(adapter, expert).execute(url);
	}
}
