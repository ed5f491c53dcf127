/*
 * Opens a detail screen for the tapped brand entry. It passes the entry's key as id, its value as
 * name and the activity's type, all in a Bundle.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.KeyValue;

/**
 * 产品点击
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final BrandActivity activity;

    BrandItemClickListener(BrandActivity brandActivity) {
        activity = brandActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a KeyValue; any other type throws ClassCastException here.
        KeyValue keyValue = (KeyValue) activity.adapter.getItem(position);
        // 设备(type 5)的品牌打开企业页面，其他打开产品详情
        Intent intent = new Intent(activity.context, activity.type == 5 ? SortDetailActivity.class : Pro_detail.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", keyValue.getKey());
        bundle.putInt("type", activity.type);
        bundle.putString("name", keyValue.getValue());
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
