/*
 * Click handler that ThreatScreen sets on its adapter; it only records the clicked row, cast to
 * ThreatItem, in the screen's selectedThreat field.
 */
package com.sydanex.antivirus.screens;

import android.view.View;

import com.valnerio.mvvmframework.adapter.AdapterListener;
import com.sydanex.antivirus.model.ThreatItem;

class ThreatSelectListener implements AdapterListener {
    final ThreatScreen screen;


    ThreatSelectListener(ThreatScreen threatScreen) {
        screen = threatScreen;
    }


    @Override
    public void onItemClick(View v, Object o) {
        screen.selectedThreat = (ThreatItem) o;

    }
}
