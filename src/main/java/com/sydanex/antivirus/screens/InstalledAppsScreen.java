/*
 * Shows the installed apps found by a scan and keeps the list in step with uninstalls. The list
 * arrives as a sticky ArrayList on EventBus, which the screen receives only between onResume and
 * onPause. onEvent replaces installedApps with that list and refreshes appAdapter. On each resume,
 * the app in selectedApp is looked up in PackageManager and dropped from the list if it is no
 * longer installed.
 */
package com.sydanex.antivirus.screens;

import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.model.ScanResult;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstalledAppsScreen extends AdInterstitialBase {
    ScanResult selectedApp;
    private ThreatActionListener listener = new ThreatItemActions(this);
    private LinearLayoutManager layoutManager;
    ArrayList installedApps;
    public final HeaderFooterAdapter appAdapter = new ThreatListAdapter(this);

    public InstalledAppsScreen(Navigator navigator) {
        super(navigator);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAdAndListen();
        appAdapter.setListener(listener);
        installedApps = new ArrayList();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering replays any sticky ArrayList already posted, so a list sent before this
        // screen resumed is still delivered.
        EventBus.getDefault().register(this);

        // Skipped while selectedApp is null; remove relies on ScanResult equality to find the
        // entry.
        if (selectedApp != null && !isInstalled(selectedApp.getPackageName(), getContext().getPackageManager())) {
            installedApps.remove(selectedApp);
            appAdapter.notifyDataSetChanged();
        }

    }

    public LinearLayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return layoutManager;
    }

    /**
     * Any package PackageManager can resolve counts as installed; only NameNotFoundException gives
     * false.
     */
    private boolean isInstalled(String packageName, PackageManager pm) {
        boolean found = true;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ArrayList list) {

        // Any sticky ArrayList matches this subscriber, whatever it holds; removing it stops the
        // same list being delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(list);
        // A null or empty list leaves the current entries and the view untouched.
        if (list != null && list.size() > 0) {
            installedApps.clear();
            installedApps.addAll(list);
            appAdapter.notifyDataSetChanged();
        }


    }


}
