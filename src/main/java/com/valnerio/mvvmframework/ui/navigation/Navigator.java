package com.valnerio.mvvmframework.ui.navigation;

import android.support.v4.app.ab;

import java.util.ArrayList;

import com.valnerio.mvvmframework.ui.base.ActivityHost;

/**
 * Navigation actions run against a host activity; the builder-style methods return the navigator
 * so calls can be chained.
 */
public interface Navigator {
    Navigator replaceFragment(ab fragment, int container, boolean popOnBack, boolean animated);

    Navigator navigateToActivity(Class target);

    void goBack();

    void postEvent(Object event);

    void postEvents(ArrayList eventsList);

    ActivityHost getHost();
}
