/*
 * Row click handler that RunningProcessesScreen sets on its adapter. It flips the clicked
 * InstalledAppItem's checked flag, which killSelectedProcesses later reads to pick the processes
 * to kill.
 */
package com.sydanex.antivirus.screens;

import android.view.View;

import com.valnerio.mvvmframework.adapter.AdapterListener;
import com.sydanex.antivirus.model.InstalledAppItem;

class ProcessToggleListener implements AdapterListener {
    final RunningProcessesScreen screen;

    ProcessToggleListener(RunningProcessesScreen runningProcessesScreen) {
        screen = runningProcessesScreen;
    }


    @Override
    public void onItemClick(View v, Object o) {
        InstalledAppItem entry = (InstalledAppItem) o;
        entry.setChecked(!entry.isChecked());

    }

}
