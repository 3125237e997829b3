/*
 * Main screen that shows HomeFragment in the body container and asks for a second back press
 * before leaving. The interstitial is loaded in onCreate so it may be ready by the first back
 * press. That press sets exitPending, posts ExitResetTask to clear it 3000 ms later, and shows the
 * ad if it is loaded or an exit toast otherwise.
 */
package com.sydanex.antivirus.screens;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.fragments.HomeFragment;

public class ExitConfirmScreen extends AdInterstitialBase {
    /**
     * Package-private so ExitResetTask can clear it.
     */
    boolean exitPending;

    public ExitConfirmScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadInterstitial();
        navigator.replaceFragment(HomeFragment.newInstance(), R.id.main_container_body, false, false);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getActivity().getSupportFragmentManager();

        if (exitPending || manager.getBackStackEntryCount() != 0)
            super.onBackPressed();
        else {
            exitPending = true;
            new Handler().postDelayed(new ExitResetTask(this), 3000);
            if (!isAdLoaded())
                Toast.makeText(getActivity(), getContext().getResources().getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
            else showIfLoaded();
        }

    }
}
