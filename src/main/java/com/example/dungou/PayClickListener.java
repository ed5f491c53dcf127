/*
 * Opens PayWayActivity for the expert that ExpertInfoLoader stored in Advice_onlin, then closes
 * the dialog. It passes the expert's id, name and price, type 4 and an empty order id.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 支付监听
 */
class PayClickListener implements View.OnClickListener {
    final Advice_onlin activity;
    PayClickListener(Advice_onlin advice_onlin) {
        activity = advice_onlin;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.context, PayWayActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("id",activity.expertId);
        bundle.putString("name",activity.expertName);
        bundle.putString("money",activity.expertPrice);
        bundle.putInt("type",4);
        bundle.putString("orderid","");
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.dialog.dismiss();
    }
}
