/*
 * Opens BrandActivity for the tapped item of DeviceSort1Activity's list. The intent extras carry
 * the item's key as "id", its value as "name" and the activity's current sortType as "type".
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dungou.model.KeyValue;

class DeviceSortClickListener implements AdapterView.OnItemClickListener {

        final DeviceSort1Activity activity;

        DeviceSortClickListener(DeviceSort1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The cast relies on the adapter holding KeyValue items, which DeviceSortLoadTask
            // fills it with.
            KeyValue kv = (KeyValue) activity.adapter.getItem(i);
            Intent intent = new Intent(activity.context, BrandActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", kv.getKey());
            bundle.putInt("type", activity.sortType);
            bundle.putString("name", kv.getValue());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
