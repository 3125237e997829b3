/*
 * Binds each entry of RunningProcessesScreen.runningProcesses to a running_row layout. getItems
 * hands back the screen's live list, so the screen must call notifyDataSetChanged after changing
 * it, as killSelectedProcesses and onEvent do.
 */
package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.sydanex.antivirus.R;

import java.util.ArrayList;

class RunningProcessAdapter extends HeaderFooterAdapter {
    final RunningProcessesScreen screen;

    RunningProcessAdapter(RunningProcessesScreen runningProcessesScreen) {
        screen = runningProcessesScreen;
    }


    @Override
    protected int getItemVariableId() {
        return 5;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.running_row;
    }

    @Override
    protected ArrayList getItems() {
        return screen.runningProcesses;
    }

    @Override
    protected int getListenerVariableId() {
        return 3;
    }

}
