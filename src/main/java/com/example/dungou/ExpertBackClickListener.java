/*
 * Closes ExpertLevelActivity when the attached view is clicked, by calling finish on it.
 */
package com.example.dungou;

import android.view.View;

class ExpertBackClickListener implements View.OnClickListener{

    final ExpertLevelActivity activity;
    ExpertBackClickListener(ExpertLevelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
