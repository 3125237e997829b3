package com.google.android.gms.analytics;

/**
 * Stand-in for a Google Analytics tracker, which is not served: it keeps the screen it was told
 * of and sends nothing.
 */
public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
