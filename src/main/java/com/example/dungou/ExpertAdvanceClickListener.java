/*
 * Handles taps on ExpertLevelActivity's second-level list by starting Advance_expert with the
 * tapped item's key as the "id" extra.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.KeyValue;

/**
 * 点击二级分类，打开 Advance_expert 页面
 */
class ExpertAdvanceClickListener implements AdapterView.OnItemClickListener{

    final ExpertLevelActivity activity;
    ExpertAdvanceClickListener(ExpertLevelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes secondAdapter, which ExpertCategoryLoadTask fills with KeyValue
        // entries when it runs with a type other than 1.
        KeyValue kv2 = (KeyValue) activity.secondAdapter.getItem(i);
        Intent intent = new Intent(activity.context, Advance_expert.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", kv2.getKey());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
