/*
 * Screen with no behaviour of its own; its onCreate only calls through to AdInterstitialBase.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;

public class AboutScreen extends AdInterstitialBase {
    public AboutScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
