package com.sydanex.antivirus.views.fragments;

import android.view.View;

/**
 * Forwards scan-button clicks to toggleScan, which starts a scan when idle and stops a running
 * one.
 */
class QuickScanToggleClickListener implements View.OnClickListener {
    final QuickScanFragment fragment;

    QuickScanToggleClickListener(QuickScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleScan();
    }
}
