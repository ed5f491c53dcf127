/*
 * Opens DetailActivity for one expert, passing the fixed int 1 under "id" and the expert's
 * getImageUrl value under "infoId", and starts it from the adapter's context.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.dungou.DetailActivity;
import com.example.dungou.model.Article;

class ExpertDetailClickListener implements View.OnClickListener {

	Article expert;
	final ExpertAdapter adapter;

	public ExpertDetailClickListener(ExpertAdapter adapter, Article expert) {
		this.adapter = adapter;
		this.expert = expert;

	}

	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, DetailActivity.class);
		Bundle bundle = new Bundle();
		// The int 1 is fixed here and does not depend on which expert was clicked.
		bundle.putInt("id", 1);
		bundle.putString("infoId", expert.getImageUrl());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);

	}
}
