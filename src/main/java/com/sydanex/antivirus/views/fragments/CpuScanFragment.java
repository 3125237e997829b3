/*
 * Holds the state of a CPU scan screen and starts the scan: each resume plays a scanning sound if
 * the ringer is in normal mode and runs a new ScanTask. That task reads and writes the
 * package-private fields here (processes, whitelist, package and activity managers, handler) from
 * its worker thread, then copies processes into results for the presenter. collectProcessMemory
 * adds memory figures to the collected items, and onDestroy stops the sound and cancels the task.
 */
package com.sydanex.antivirus.views.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.view.View;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.model.InstalledAppItem;
import com.sydanex.antivirus.util.SystemUtils;

import java.util.ArrayList;

public class CpuScanFragment extends BaseFragment {

    CharSequence label;
    public ArrayList whitelist;
    String topPackage;

    Handler handler;
    ArrayList results;
    /**
     * InstalledAppItem entries found by ScanTask; cleared in its onPreExecute and filled on the
     * worker thread.
     */
    ArrayList processes;
    Drawable icon;
    PackageManager packageManager;
    Context context;
    ActivityManager.RunningServiceInfo runningService;
    ActivityManager activityManager;

    private ScanTask scanTask;
    private MediaPlayer scanSound;

    public synchronized static CpuScanFragment newInstance() {
        return new CpuScanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_cpu;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is already set when the base
        // fragment's onCreate runs.
        App.getInstance().getAppComponent().injectMembers(this);
        super.onCreate(savedInstanceState);
        context = getContext();
        packageManager = getContext().getPackageManager();
        processes = new ArrayList();
        results = new ArrayList();
        // Created on the main thread, so the delayed clears that ScanTask posts through it run
        // there.
        handler = new Handler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Passes every item's level as a process id to one getProcessMemoryInfo call and stores each
     * result's total PSS, in kilobytes, as the score of the item at the same index. Any throwable
     * is ignored, leaving scores already set in place, and the return value is always 0.
     */
    public int collectProcessMemory() {
        try {
            ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            int[] pid = new int[processes.size()];
            int k = 0;

            for (int i = 0; i < processes.size(); i++) {
                pid[i] = ((InstalledAppItem) processes.get(i)).getLevel();
            }

            Debug.MemoryInfo[] memoryInfos = manager.getProcessMemoryInfo(pid);

            for (k = 0; k < memoryInfos.length; k++) {
                ((InstalledAppItem) processes.get(k)).setScore(memoryInfos[k].getTotalPss());
            }

        } catch (Throwable t) {
        }

        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanSound != null) {
            scanSound.stop();
            scanSound.release();
        }
        if (scanTask != null) {
            // cancel(true) interrupts the worker thread, which ends any Thread.sleep in progress
            // in the scan.
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SystemUtils.getAudioManager(getContext()).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // The previous resume's player is let go before a new one is made.
            if (scanSound != null) scanSound.release();
            scanSound = MediaPlayer.create(getContext(), R.raw.scanning_sound);
            scanSound.start();
        }
        // The new task's onPreExecute clears processes before scanning starts.
        scanTask = new ScanTask(this);
        scanTask.execute();

    }


}
