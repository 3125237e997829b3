/*
 * Navigator that works on whatever activity the ActivityHost currently holds. Every navigation
 * call silently does nothing while the host has no activity, and chaining calls still return this.
 * Data passed between screens goes out as sticky EventBus events.
 */
package com.valnerio.mvvmframework.ui.navigation;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.valnerio.mvvmframework.ui.base.ActivityHost;
import com.fteambk.res.AnimRes;

public class DefaultNavigator implements Navigator {

    private ActivityHost host;

    public DefaultNavigator(ActivityHost host) {
        this.host = host;
    }

    @Override
    public Navigator replaceFragment(Fragment fragment, int container, boolean popOnBack, boolean animated) {
        if (host.hasActivity()) {
            FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Must come before replace, because custom animations apply only to operations added
            // after them; they cover enter, exit, pop enter and pop exit.
            if (animated)
                fragmentTransaction.setCustomAnimations(AnimRes.slide_in_right, AnimRes.slide_out_left, AnimRes.slide_in_left, AnimRes.slide_out_right);

            if (popOnBack)
                fragmentTransaction
                        .replace(container, fragment)
                        .addToBackStack(fragment.getClass().getName())
                        .commit();
            else
                fragmentTransaction
                        .replace(container, fragment)
                        .commit();
        }
        return this;
    }

    @Override
    public Navigator navigateToActivity(Class target) {
        if (host.hasActivity()) {
            AppCompatActivity currentActivity = host.getActivity();
            Intent intent = new Intent(currentActivity, target);
            android.support.v4.app.ActivityCompat.startActivity(currentActivity, intent, null);
        }
        return this;
    }

    @Override
    public void goBack() {
        if (host.hasActivity()) {
            AppCompatActivity currentActivity = host.getActivity();
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            // Pops one fragment entry while any remain; otherwise the activity finishes, with its
            // exit transition if one is set.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                android.support.v4.app.ActivityCompat.finishAfterTransition(currentActivity);
            }
        }
    }

    @Override
    public void setData(Object event) {
        // A sticky event stays posted for subscribers that register later and replaces the
        // previous sticky event of the same class.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void setData(ArrayList eventsList) {
        // Events are posted in list order, so when two share a class, the later one is the sticky
        // event that remains.
        for (Object event : eventsList)
            EventBus.getDefault().postSticky(event);
    }

    @Override
    public ActivityHost getHost() {
        return host;
    }
}
