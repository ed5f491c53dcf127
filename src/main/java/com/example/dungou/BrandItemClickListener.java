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
        // The item comes from the adapter, so the position matches its data.
        KeyValue keyValue = (KeyValue) activity.adapter.getItem(position);
        Intent intent = new Intent(activity.context, Pro_detail.class);
        Bundle bundle = new Bundle();
        // Only the key is sent to Pro_detail as id.
        bundle.putString("id", keyValue.getKey());
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
