package com.sydanex.antivirus.screens;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.sydanex.antivirus.R;

import java.util.ArrayList;

/**
 * Binds presenter.installedApps to virus_result_row rows. The list is read live, so changes to it
 * show up once the adapter is notified.
 */
class ThreatListAdapter extends HeaderFooterAdapter {
    final InstalledAppsScreen presenter;

    ThreatListAdapter(InstalledAppsScreen appsScreen){
        presenter = appsScreen;
    }

    @Override
    protected int getItemVariableId() {
        // Id of the data-binding variable in the row layout that receives each item.
        return 1;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.virus_result_row;
    }

    @Override
    protected ArrayList getItems() {
        // The presenter's own list is returned, not a copy.
        return presenter.installedApps;
    }

    @Override
    protected int getListenerVariableId() {
        // Id of the data-binding variable in the row layout that receives the row listener.
        return 3;
    }
}
