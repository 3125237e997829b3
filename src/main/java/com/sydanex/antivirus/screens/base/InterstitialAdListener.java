/*
 * Shows the owning screen's interstitial as soon as it finishes loading, unless that screen is
 * between onStop and onResume.
 */
package com.sydanex.antivirus.screens.base;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdInterstitialBase screen;

    InterstitialAdListener(AdInterstitialBase screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        if (!screen.paused){
            screen.interstitialAd.show();
        }
        super.onAdLoaded();
    }
}
