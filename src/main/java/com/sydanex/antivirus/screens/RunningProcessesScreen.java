/*
 * Backs the list of running apps in the cooler flow. After onResume registers with EventBus, a
 * sticky ArrayList of InstalledAppItem is appended to runningProcesses and sorted with
 * AppResultComparator, and the icons of the first four entries are kept for display. Rows are
 * toggled by ProcessToggleListener. killSelectedProcesses then kills the checked packages and
 * empties the list, and one second later CleanResultTask shows the cool-down result. refreshList
 * starts a new CPU scan instead.
 */
package com.sydanex.antivirus.screens;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.AdapterListener;
import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.fteambk.waveloadingview.WaveLoadingView;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.analytics.AppResultComparator;
import com.sydanex.antivirus.model.InstalledAppItem;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;
import com.sydanex.antivirus.views.fragments.CpuScanFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningProcessesScreen extends AdInterstitialBase {
    /**
     * Package-private so RunningProcessAdapter can read it; null until onCreate runs.
     */
    ArrayList runningProcesses;
    public int waveProgress;
    private AdapterListener itemListener = new ProcessToggleListener(this);
    private LinearLayoutManager layoutManager;

    public final HeaderFooterAdapter adapter = new RunningProcessAdapter(this);
    /**
     * Icons of the first four entries after sorting; each keeps its old value when the list has
     * fewer entries.
     */
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;

    /**
     * Shows value as progress while setting the water level ratio to 0.
     */
    public static void resetWaveView(WaveLoadingView view, int value) {
        view.setProgressValue(value);
        view.setWaterLevelRatio(0);
    }

    public RunningProcessesScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAdAndListen();
        adapter.setListener(itemListener);
        runningProcesses = new ArrayList();
    }

    /**
     * Stores the value and raises a property change so bound views re-read waveProgress.
     */
    public void setWaveProgress(int progress) {
        waveProgress = progress;
        notifyPropertyChanged(4);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public LinearLayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return layoutManager;
    }

    /**
     * Scans again: a new CPU scan replaces this list in the cooler container.
     */
    public void refreshList() {
        navigator.replaceFragment(CpuScanFragment.newInstance(), R.id.main_cpu_cooler, false, false);
    }

    public void killSelectedProcesses() {
        InstalledAppItem appItem;
        setWaveProgress(0);
        int totalScore = 0;
        int killedCount = 0;
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Drains the list from the front: every entry is removed, but only checked ones are killed
        // and counted. For example, entries scored 10 (checked), 7 (unchecked) and 5 (checked) end
        // with killedCount 2, totalScore 15 and an empty list.
        while (runningProcesses.size() > 0) {
            appItem = (InstalledAppItem) runningProcesses.get(0);
            if (appItem.isChecked()) {
                // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only
                // ends background processes of that package.
                am.killBackgroundProcesses(appItem.getPackageName());
                killedCount++;
                totalScore = appItem.getScore() + totalScore;
            }
            runningProcesses.remove(0);
        }

        // Refreshes the rows after the list was emptied, before the result screen replaces this
        // one.
        adapter.notifyDataSetChanged();
        // The one-second delay leaves the emptied list on screen before CleanResultTask swaps in
        // the cool-down fragment.
        new Handler().postDelayed(new CleanResultTask(this, killedCount, totalScore), 1000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ArrayList list) {

        // Removing the sticky event keeps the next register from appending the same list again.
        EventBus.getDefault().removeStickyEvent(list);

        // Appends rather than replaces, so entries already present stay and are sorted together
        // with the new ones.
        runningProcesses.addAll(list);
        Collections.sort(runningProcesses, new AppResultComparator());
        adapter.notifyDataSetChanged();
        try {
            InstalledAppItem temp;

            temp = (InstalledAppItem) runningProcesses.get(0);
            firstIcon = temp.getIcon();
            temp = (InstalledAppItem) runningProcesses.get(1);
            secondIcon = temp.getIcon();
            temp = (InstalledAppItem) runningProcesses.get(2);
            thirdIcon = temp.getIcon();
            temp = (InstalledAppItem) runningProcesses.get(3);
            fourthIcon = temp.getIcon();

        } catch (Exception e) {
            // fewer than four processes: remaining icons stay unchanged
        }

    }


}
