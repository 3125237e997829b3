/*
 * Navigation contract used by presenters: fragment and activity moves return the navigator for
 * chaining, goBack steps back, setData passes objects on as events, and getHost exposes the
 * activity holder.
 */
package com.valnerio.mvvmframework.ui.navigation;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import com.valnerio.mvvmframework.ui.base.ActivityHost;

public interface Navigator {
    Navigator replaceFragment(Fragment fragment, int container, boolean popOnBack, boolean animated);

    Navigator navigateToActivity(Class target);

    void goBack();

    void setData(Object event);

    void setData(ArrayList eventsList);

    ActivityHost getHost();
}
