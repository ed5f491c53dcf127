/*
 * A TimerTask that sets the static Main1Activity.isExit flag back to false when its timer fires.
 */
package com.example.dungou;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
    final Main1Activity activity;

    ResetFlagTask(Main1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Main1Activity.isExit = false;
    }
}
