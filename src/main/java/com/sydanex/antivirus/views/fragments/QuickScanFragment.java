/*
 * Runs a quick scan of installed apps and shows its progress. toggleScan flips the running flag.
 * Flipping to false starts a ScanTask and a one-second elapsed clock. Flipping to true cancels the
 * work, resets the screen and passes scanResults to the presenter as a DetailScreen.
 * QuickScanProgressListener updates the readouts while the task runs, and on completion fills
 * scanResults and shows them. The listener and ElapsedTimeTask read and write this fragment's
 * fields and binding directly.
 */
package com.sydanex.antivirus.views.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.QuickScanBinding;
import com.sydanex.antivirus.db.ScanVirusDbHelper;
import com.sydanex.antivirus.model.ScanListener;
import com.sydanex.antivirus.model.ScanTask;
import com.sydanex.antivirus.screens.DetailScreen;
import com.sydanex.antivirus.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QuickScanFragment extends BaseFragment {

    /**
     * True means no scan is under way. toggleScan starts a scan when it flips this to false, and
     * onScanComplete sets it back to true.
     */
    @SuppressWarnings("WeakerAccess")
    boolean running = true;
    /**
     * Cleared when each scan starts and filled from the report on completion, then handed to the
     * presenter.
     */
    ArrayList scanResults;
    /**
     * Snapshot taken at scan start. The progress listener indexes it with the task's current
     * position, so it relies on the task reporting positions in this list's order.
     */
    List installedApps;
    /**
     * Kept as a float so scannedCount / appCount in the progress listener divides as a fraction, for
     * example 5 / 20f = 0.25, which gives 25%.
     */
    float appCount;
    // keep track of scanned items
    int scannedCount;
    private Timer elapsedTimer;
    private Timer scanTimer;
    private TimerTask elapsedTimerTask;
    private TimerTask scanTimerTask;
    /**
     * Cancelled with interruption allowed, then cleared, by cancelTimers.
     */
    ScanTask scanTask;

    /**
     * Created once with the fragment and reused for every scan.
     */
    private ScanListener scanListener = new QuickScanProgressListener(this);

    public static QuickScanFragment newInstance() {
        QuickScanFragment fragment = new QuickScanFragment();
        return fragment;
    }

    final void showResults() {
        String detail = "";
        int size = scanResults.size();
        // An empty result list gets a summary built from R.string.scanned, the scanned count,
        // "apps." and R.string.no_virus_found. When there are results, detail stays empty.
        if (size<=0)
            detail = getResources().getString(R.string.scanned)+" "+scannedCount+ " "+"apps. " +
                    getResources().getString(R.string.no_virus_found);
        getPresenter().onStop();
        ((DetailScreen) presenter).showDetail(scanResults, detail);

    }

    /**
     * Puts every readout back to idle: the 00:00 clock, zero counts, the default icon, empty info
     * text, an empty arc and the scan-now label.
     */
    private void resetScanUi() {
        ((QuickScanBinding) binding).timeElapsedText.setText("00:00");
        ((QuickScanBinding) binding).appScannedText.setText("0");
        ((QuickScanBinding) binding).virusDetectedText.setText("0");
        // set icon and info text
        ((QuickScanBinding) binding).scanIcon.setImageResource(R.drawable.home_bg);
        ((QuickScanBinding) binding).scanInfoText.setText("");
        // reset progress bar
        ((QuickScanBinding) binding).arcProgress.setProgress(0);
        ((QuickScanBinding) binding).scanButton.setText(getResources().getString(R.string.scan_now));

    }

    /**
     * Cancelling first means the elapsed timer schedules no further ticks once the clock has been
     * reset to 00:00.
     */
    final void resetAll() {
        cancelTimers();
        resetScanUi();
    }

    private void startElapsedTimer() {
        elapsedTimer = new Timer();
        elapsedTimerTask = new ElapsedTimeTask(this);
        // The first tick comes after one second and then every second, matching the one-second
        // step ElapsedTimeTask adds.
        elapsedTimer.schedule(elapsedTimerTask, 1000, 1000);
    }

    /**
     * Each member is set to null after it is cancelled, so a repeat call finds nothing left to
     * cancel.
     */
    private void cancelTimers() {
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
            elapsedTimer = null;
        }
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
        if (elapsedTimerTask != null) {
            elapsedTimerTask.cancel();
            elapsedTimerTask = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        if (scanTimerTask != null) {
            scanTimerTask.cancel();
            scanTimerTask = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_scan;
    }

    @SuppressWarnings("WeakerAccess")
    public void toggleScan() {
        running = !running;
        // The flag is now true, so a scan was running: stop it, clear the screen and hand the
        // current scanResults to the presenter.
        if (running){
            resetAll();
            showResults();
        } else {
            resetScanUi();
            ((QuickScanBinding) binding).scanButton.setText(getResources().getString(R.string.stop));
            // start scan
            scanResults.clear();
            installedApps = getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            // Counted from the same list the listener indexes, so the arc reaches 100 at the last
            // index. For example, with 20 apps, index 19 gives 20 / 20f = 100%.
            appCount = installedApps.size();
            scanTask = new ScanTask(getContext(), getContext().getPackageManager(), scanListener);
            // Options are read from preferences at every scan start, so a changed setting applies
            // to the next scan.
            scanTask.checkAdFrameworks = AppPrefs.isDetectAds();
            scanTask.checkPermissions = AppPrefs.isPermission();
            scanTask.execute();
            // start timing elapsed
            startElapsedTimer();
        }
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, whose first toggleScan clears it.
        scanResults = new ArrayList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().getToolbar().setTitle(getContext().getResources().getString(R.string.quick_scan));
        // running starts as true, so the first toggle resets the UI and starts a scan
        toggleScan();
        // setup listener
        ((QuickScanBinding) binding).scanButton.setOnClickListener(new QuickScanToggleClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetAll();
        cancelTimers();
        // close the database
        ScanVirusDbHelper.getInstance(getContext()).close();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getToolbar().setTitle(getResources().getString(R.string.app_name));
    }

}
