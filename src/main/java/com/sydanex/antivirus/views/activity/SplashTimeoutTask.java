/*
 * Delayed step for SplashActivity: it opens MainActivity, then finishes the splash so Back cannot
 * return to it.
 */
package com.sydanex.antivirus.views.activity;

class SplashTimeoutTask implements Runnable {
    final SplashActivity activity;

    SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateTo(MainActivity.class);
        activity.finish();
    }
}
