/*
 * Each onCreate reports a screen view and builds a fresh interstitial for the configured ad unit.
 * Subclasses either call loadAdAndListen, which shows the ad as soon as it loads, or call
 * loadInterstitial and later showIfLoaded to show it at a chosen moment. The paused flag is true
 * from onStop until the next onResume, and InterstitialAdListener reads it before showing.
 */
package com.sydanex.antivirus.screens.base;

import com.valnerio.mvvmframework.ui.base.Presenter;
import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;

/**
 * Base presenter that owns one interstitial ad per onCreate. The paused flag keeps an ad that
 * finishes loading between onStop and the next onResume from being shown.
 */
public abstract class AdInterstitialBase extends Presenter {

    InterstitialAd interstitialAd;
    boolean paused;

    public AdInterstitialBase(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().sendScreenView(getActivity().getClass().getName());
        paused = false;
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getContext().getResources().getString(R.string.interstitial_ad_unit_id));
    }

    @Override
    public void onStop() {
        paused = true;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    protected void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    protected void loadAdAndListen(){
        loadInterstitial();
        // The listener is set right after loadAd is called and shows the ad from its onAdLoaded
        // unless the screen is paused.
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    protected void showIfLoaded(){
        if (interstitialAd!=null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    /**
     * Unlike showIfLoaded, this has no null check, so it must run only after onCreate has built
     * the ad.
     */
    protected boolean isAdLoaded(){
        return  interstitialAd.isLoaded();
    }
}
