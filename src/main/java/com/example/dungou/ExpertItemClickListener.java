/*
 * Responds to a tap on ExpertLevelActivity's first-level list by showing the second-level layout.
 * It then starts ExpertCategoryLoadTask with type 2 on a URL built from the tapped item's key.
 */
package com.example.dungou;

import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.KeyValue;
import com.example.dungou.support.UrlBuilder;

/**
 * 点击一级分类，加载二级分类
 */
class ExpertItemClickListener implements AdapterView.OnItemClickListener{

    final ExpertLevelActivity activity;

    ExpertItemClickListener(ExpertLevelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The layout becomes visible before the load finishes, so it shows the earlier
        // second-level items until onPostExecute replaces them.
        activity.secondLayout.setVisibility(View.VISIBLE);
        KeyValue kv = (KeyValue) activity.firstAdapter.getItem(i);
        // 请求二级分类
        String url = UrlBuilder.buildExpertSubTypeUrl(activity.context, kv.getKey());
        new ExpertCategoryLoadTask(activity, activity.context, 2).execute(url);
    }
}
