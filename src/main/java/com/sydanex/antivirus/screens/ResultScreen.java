/*
 * Every call replaces what is in main_cpu_cooler with a new RunningListFragment and passes it the
 * whole list through setData. The flags differ from those that CoolerScreen and refreshList use
 * for that container.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.fragments.RunningListFragment;

import java.util.ArrayList;

/**
 * Hands the running apps to RunningListFragment in the cooler container.
 */
public class ResultScreen extends AdInterstitialBase {
    public ResultScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void openRunningList(ArrayList list) {
        navigator.replaceFragment(RunningListFragment.newInstance(), R.id.main_cpu_cooler, false, true)
                .setData((Object) list);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
