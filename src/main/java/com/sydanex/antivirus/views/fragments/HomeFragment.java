/*
 * Shows the home screen from fragment_home. It injects its presenter before the base onCreate,
 * then loads a banner ad into the layout's adView once the view exists.
 */
package com.sydanex.antivirus.views.fragments;

import android.os.Bundle;
import android.view.View;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.google.android.gms.ads.AdRequest;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.HomeBinding;

public class HomeFragment extends BaseFragment {

    public synchronized static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The app component fills the presenter field, as HomeFragmentInjector does, before the
        // base class sets itself up.
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A default request with no extra options. The ad view comes from the binding, so loading
        // waits until onViewCreated.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((HomeBinding)binding).adView.loadAd(adRequest);
    }
}
