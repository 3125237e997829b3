package com.valnerio.mvvmframework.ui.base;

import android.content.Context;

import com.valnerio.mvvmframework.ui.navigation.Navigator;

/**
 * Observable base for screen logic so that bound layouts can watch it. The lifecycle hooks are
 * empty defaults, back presses go to the navigator, and the context comes from the navigator's
 * host activity. All of these navigator calls throw when the navigator is null.
 */
public abstract class Presenter extends android.databinding.BaseObservable {
    public Navigator navigator;

    public Presenter(Navigator navigator) {
        this.navigator = navigator;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        navigator.goBack();
    }

    public Context getContext() {
        return navigator.getHost().getActivity();
    }

    protected BaseActivity getActivity() {
        // Cast fails when the host holds an activity that is not a BaseActivity.
        return (BaseActivity) navigator.getHost().getActivity();
    }
}
