/*
 * Actions the menu can trigger. The CPU cooler opens as its own activity, while scan and settings
 * each replace the body container with a new fragment using the same navigator flags.
 * openMarketPage sends an ACTION_VIEW intent for a market search URI and does nothing if no app
 * can handle it.
 */
package com.sydanex.antivirus.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.activity.CpuCoolerActivity;
import com.sydanex.antivirus.views.fragments.QuickScanFragment;
import com.sydanex.antivirus.views.fragments.SettingsFragment;

public class MenuScreen extends AdInterstitialBase {
    public MenuScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void openCpuCooler() {
        // Unlike the two methods below, this leaves the current fragment in place and starts a
        // separate activity.
        navigator.navigateToActivity(CpuCoolerActivity.class);
    }

    public void openScanScreen() {
        navigator.replaceFragment(QuickScanFragment.newInstance(), R.id.main_container_body, true, false);
    }

    public void openSettings() {
        navigator.replaceFragment(SettingsFragment.newInstance(), R.id.main_container_body, true, false);
    }

    public void openMarketPage() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://search?q=pub:Example+Studio"));
        try {
            getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No app handles the market scheme, so the press does nothing.
        }
    }
}
