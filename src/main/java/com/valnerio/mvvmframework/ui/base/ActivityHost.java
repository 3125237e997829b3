/*
 * Tracks one foreground activity for the whole process through lifecycle callbacks: creation and
 * resume store it, and a pause of that same activity clears it. Navigators built on this host read
 * getActivity when they act, so they see null between a pause and the next resume.
 */
package com.valnerio.mvvmframework.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds the activity that was last created or resumed, and lets it go when that activity pauses,
 * so navigation does nothing while no activity is in front.
 */
public class ActivityHost implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHost instance = new ActivityHost();
    private AppCompatActivity activity;

    public static ActivityHost getInstance() {
        return instance;
    }

    public boolean hasActivity() {
        return activity != null;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast requires each activity of the app to be an AppCompatActivity; any other type
        // throws ClassCastException here.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume stores it again after a pause has cleared it, e.g. when the user returns to an
        // activity.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compares identity, so a late pause of an older activity does not clear a newer one
        // already stored.
        if (this.activity == activity)
            this.activity = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
