/*
 * Screen that adds nothing to AdInterstitialBase; its onCreate and onPause only call the base
 * versions.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;

public class HomeScreen extends AdInterstitialBase {
    public HomeScreen(Navigator navigator) {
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
