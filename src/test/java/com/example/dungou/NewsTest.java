/*
 * Pages through the news list: two pages in total, more loads the third item, and a further more
 * reports the last page. Clicking a row opens DetailActivity with kind 2 and the item's id, and
 * that screen titles itself as news detail and loads the item's page.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

public class NewsTest extends AppTest {

	@Test
	public void newsPagesOnUntilTheLastAndARowOpensItsPage() {
		Xinwen_center activity = start(Xinwen_center.class);
		waitFor(() -> activity.adapter != null);
		assertEquals(2, activity.newsListView.getAdapter().getCount());
		assertEquals(2, activity.totalPages);

		click(activity, R.id.btn_more);
		waitFor(() -> activity.items.size() == 3);
		assertEquals(3, activity.newsListView.getAdapter().getCount());
		click(activity, R.id.btn_more);
		toast("已是最后一页数据!");

		// Position 2 is the item that came from page two, with id 3.
		activity.newsListView.performItemClick(null, 2, 0);
		Intent intent = started(DetailActivity.class);
		assertEquals(2, intent.getIntExtra("id", 0));
		assertEquals("3", intent.getStringExtra("infoId"));
		DetailActivity detail = start(DetailActivity.class, intent);
		assertEquals("新闻详情", text(detail, R.id.title));
		WebView page = detail.findViewById(R.id.adwebview);
		assertEquals("http://localhost:18080/xwxq?id=3", shadowOf(page).getLastLoadedUrl());
	}
}
