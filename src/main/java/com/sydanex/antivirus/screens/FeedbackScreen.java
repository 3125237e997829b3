/*
 * Screen with no behaviour of its own: onCreate and onPause only call through to
 * AdInterstitialBase.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;

public class FeedbackScreen extends AdInterstitialBase {
    public FeedbackScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
