package com.valnerio.mvvmframework.ui.navigation;

import android.content.Intent;
import android.support.v4.app.ab;
import android.support.v4.app.al;
import android.support.v4.app.ay;
import android.support.v7.a.u;

import java.util.ArrayList;

import org.greenrobot.eventbus.c_2;

import com.valnerio.mvvmframework.ui.base.ActivityHost;
import com.fteambk.res.AnimRes;

public class DefaultNavigator implements Navigator {

    private ActivityHost host;

    public DefaultNavigator(ActivityHost host) {
        this.host = host;
    }

    @Override
    public Navigator replaceFragment(ab fragment, int container, boolean popOnBack, boolean animated) {
        // Does nothing when the host has no activity, but still returns this so chained calls keep
        // working.
        if (host.hasActivity()) {
            al fragmentManager = host.getActivity().f();
            ay fragmentTransaction = fragmentManager.a();

            if (animated)
                fragmentTransaction.a(AnimRes.slide_in_right, AnimRes.slide_out_left, AnimRes.slide_in_left, AnimRes.slide_out_right);

            if (popOnBack)
                fragmentTransaction
                        .a(container, fragment)
                        .a(fragment.getClass().getName())
                        .a();
            else
                fragmentTransaction
                        .a(container, fragment)
                        .a();
        }
        return this;
    }

    @Override
    public Navigator navigateToActivity(Class target) {
        if (host.hasActivity()) {
            u currentActivity = host.getActivity();
            Intent intent = new Intent(currentActivity, target);
            android.support.v4.app.ActivityCompat.startActivity(currentActivity, intent, null);
        }
        return this;
    }

    @Override
    public void goBack() {
        if (host.hasActivity()) {
            u currentActivity = host.getActivity();
            al fm = currentActivity.f();
            // A back stack entry is popped first, and the activity finishes only when the back
            // stack is empty.
            if (fm.d() > 0) {
                fm.b();
            } else {
                android.support.v4.app.ActivityCompat.finishAfterTransition(currentActivity);
            }
        }
    }

    @Override
    public void postEvent(Object event) {
        // Events go to the default event bus instance.
        c_2.a().d(event);
    }

    @Override
    public void postEvents(ArrayList eventsList) {
        // Posts the events one at a time in list order, and an empty list posts nothing.
        for (Object event : eventsList)
            c_2.a().d(event);
    }

    @Override
    public ActivityHost getHost() {
        return host;
    }
}
