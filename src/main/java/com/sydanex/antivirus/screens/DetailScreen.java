package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.fragments.VirusResultFragment;

import java.util.ArrayList;

/**
 * Shows the scan results and their message in the main body container.
 */
public class DetailScreen extends AdInterstitialBase {
    public DetailScreen(Navigator navigator) {
        super(navigator);

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void showDetail(ArrayList list, String message) {

        // The order is a contract with the receiving fragment: index 0 is the list and index 1 is
        // the message.
        ArrayList params = new ArrayList();
        params.add(list);
        params.add(message);

        navigator.replaceFragment(VirusResultFragment.newInstance(), R.id.main_container_body, true, false)
                .setData(params);
    }
}
