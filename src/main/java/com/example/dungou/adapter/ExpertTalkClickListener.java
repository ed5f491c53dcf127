/*
 * On the talk button, shows the confirmation dialog when the expert's getDate value is a nonzero
 * price string; otherwise it builds the type-3 order URL and runs ExpertPayTask at once, without a
 * dialog.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.Article;
import com.example.dungou.support.UrlBuilder;

class ExpertTalkClickListener implements View.OnClickListener {

	final ExpertAdapter adapter;
	Article expert;

	public ExpertTalkClickListener(ExpertAdapter adapter, Article expert) {
		this.adapter = adapter;
		this.expert = expert;

	}

	public void onClick(View v) {
		// Null, empty, "0.00" and "0" all count as free here.
		if (expert.getDate() != null && !expert.getDate().equals("")
				&& !expert.getDate().equals("0.00")
				&& !expert.getDate().equals("0")) {
			adapter.showExpertDialog(expert);
		} else {

			String url = UrlBuilder.buildOrderUrl(adapter.context,
					expert.getImageUrl(), expert.getDate(), 3);
			new ExpertPayTask(adapter, expert).execute(url);
		}
	}
}
