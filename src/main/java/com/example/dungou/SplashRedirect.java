/*
 * Opens LoginActivity from WelcomActivity and finishes the welcome screen, so Back does not return
 * to it.
 */
package com.example.dungou;

import android.content.Intent;

class SplashRedirect implements Runnable {
    final WelcomActivity activity;

    SplashRedirect(WelcomActivity welcomActivity) {
        activity = welcomActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
