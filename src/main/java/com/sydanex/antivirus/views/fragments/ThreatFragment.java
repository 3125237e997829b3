/*
 * Shows the fragment_threat layout for one threat, with its presenter injected before the base
 * onCreate. onCreate sets the toolbar title to the scan-result text. Each onResume sets it to the
 * app name and makes the toolbar visible. The view adds no setup of its own.
 */
package com.sydanex.antivirus.views.fragments;

import android.os.Bundle;
import android.view.View;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;

public class ThreatFragment extends BaseFragment {

    public synchronized static ThreatFragment newInstance() {
        ThreatFragment fragment = new ThreatFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_threat;
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter must be in place before super.onCreate, as in the other fragments.
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        getBaseActivity().getToolbar().setTitle(getContext().getResources().getString(R.string.scan_result));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getToolbar().setTitle(getResources().getString(R.string.app_name));
        // VirusResultFragment can hide the toolbar while its message shows, and this brings it
        // back.
        getBaseActivity().getToolbar().setVisibility(View.VISIBLE);
    }

}
