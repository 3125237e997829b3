/*
 * Starts the cooler flow: once the base setup has run, onCreate puts a new CpuScanFragment in the
 * main_cpu_cooler container. This is the same container that RunningProcessesScreen.refreshList
 * refills to scan again.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.fragments.CpuScanFragment;

public class CoolerScreen extends AdInterstitialBase {
    public CoolerScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        navigator.replaceFragment(CpuScanFragment.newInstance(), R.id.main_cpu_cooler, false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
