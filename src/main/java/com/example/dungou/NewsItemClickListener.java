/*
 * Opens DetailActivity for the tapped news item, passing a fixed id of 2 and the item's order id
 * as infoId.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.Order;

/**
 * 新闻点击监听
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final Xinwen_center center;

    NewsItemClickListener(Xinwen_center xinwen_center) {
        center = xinwen_center;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Items are Order objects whose orderId holds the news id, as NewsListLoader fills them.
        Order order = (Order) center.items.get(position);
        Intent intent = new Intent(center.context, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 2);
        bundle.putString("infoId", order.getOrderId());
        intent.putExtras(bundle);
        center.startActivity(intent);

    }
}
