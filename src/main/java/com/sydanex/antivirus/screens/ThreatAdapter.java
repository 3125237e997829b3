/*
 * Binds each ThreatItem in ThreatScreen.threatItems to a threat_row layout. It returns the
 * screen's live list, so the notifyDataSetChanged call in onEvent is what makes appended threats
 * appear.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.sydanex.antivirus.R;

import java.util.ArrayList;

class ThreatAdapter extends HeaderFooterAdapter {
    final ThreatScreen screen;

    ThreatAdapter(ThreatScreen threatScreen) {
        screen = threatScreen;
    }


    @Override
    protected int getItemVariableId() {
        return 6;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.threat_row;
    }

    @Override
    protected ArrayList getItems() {
        return screen.threatItems;
    }

    @Override
    protected int getListenerVariableId() {
        return 3;
    }

}
