/*
 * Scans running apps on a worker thread for a CpuScanFragment and shows each find on its screen.
 * onPreExecute empties the fragment's processes and starts the scan-bar animation. scanProcesses
 * adds matching apps to processes, publishing each after a 100 ms pause, and showProgress shows
 * each item's label and icon. showResults stops the animation and hands a copy of processes to the
 * presenter's openRunningList. Below Lollipop candidates come from running app processes and
 * running tasks, from Lollipop on from running services, and this app's own package is skipped in
 * each branch.
 */
package com.sydanex.antivirus.views.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.db.WhitelistStore;
import com.sydanex.antivirus.databinding.ScanCpuBinding;
import com.sydanex.antivirus.model.InstalledAppItem;
import com.sydanex.antivirus.screens.ResultScreen;
import com.sydanex.antivirus.util.SystemUtils;

import java.util.List;

/**
 * Progress values are the found items; the String result is always null.
 */
public class ScanTask extends AsyncTask<Void, InstalledAppItem, String> {

    /**
     * Fields of this fragment are written from the worker thread and read on the main thread in
     * the progress and post-execute callbacks.
     */
    final CpuScanFragment fragment;

    public ScanTask(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any exception not caught by an inner handler is logged and ends the scan with null, keeping
     * the items already in processes.
     */
    protected String scanProcesses(Void... arg) {
        try {
            InstalledAppItem model;

            // Runs before the matchPackage checks against SystemUtils.installedApps below.
            SystemUtils.loadInstalledApps(fragment.context);
            fragment.activityManager = (ActivityManager) fragment.getContext().getSystemService(Context.ACTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Integer.MAX_VALUE asks for every running task.
                List<ActivityManager.RunningTaskInfo> runningTasks = fragment.activityManager.getRunningTasks(Integer.MAX_VALUE);
                List<ActivityManager.RunningAppProcessInfo> appProcesses = fragment.activityManager.getRunningAppProcesses();

                if (appProcesses != null) {
                    for (int l = 0; l < appProcesses.size(); l++) {

                        ActivityManager.RunningAppProcessInfo info = appProcesses.get(l);

                        PackageInfo myInfo;
                        try {
                            // The process name is looked up as a package name; when no package has
                            // that name the process is skipped.
                            myInfo = fragment.getContext().getPackageManager().getPackageInfo(info.processName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            myInfo = null;
                        }
                        if (myInfo != null) {
                            // Entries for this app's own package are skipped, compared without
                            // case.
                            if (!info.processName.equalsIgnoreCase("com.sydanex.antivirus")) {
                                model = new InstalledAppItem();
                                model.setPackageName(info.processName);
                                // Here the level holds the process id.
                                model.setLevel(info.pid);

                                CharSequence label;
                                try {
                                    label = fragment.packageManager.getApplicationLabel(fragment.packageManager.getApplicationInfo(info.processName,
                                            PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    // A missing label stays null, which showProgress shows as the
                                    // text "null".
                                    label = null;
                                }

                                model.setLabel(label);

                                try {
                                    // On a failed lookup the icon is left unset.
                                    model.setIcon(fragment.packageManager.getApplicationIcon(fragment.packageManager.getApplicationInfo(appProcesses.get(l).processName, PackageManager.GET_META_DATA)));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Only processes for which matchPackage on installedApps returns 1
                                // go on; the whitelist test below makes the same call and leaves
                                // the process out when it returns 1.
                                if (SystemUtils.matchPackage(SystemUtils.installedApps, info.processName) == 1) {
                                    // A new WhitelistStore is read for every candidate process,
                                    // refreshing fragment.whitelist each time.
                                    WhitelistStore data = new WhitelistStore(fragment.context);
                                    fragment.whitelist = data.getWhitelist();

                                    // With an empty whitelist every candidate is checked and
                                    // added.
                                    if (fragment.whitelist.size() == 0) {
                                        model.setChecked(true);
                                        fragment.processes.add(model);
                                        try {
                                            // The pause paces the on-screen updates; an
                                            // interruption, such as from cancel(true), skips
                                            // publishing, but the item is already in processes.
                                            Thread.sleep(100);
                                            publishProgress(model);
                                        } catch (Exception e) {
                                            Log.i("makemachine", e.getMessage());
                                        }
                                    } else {
                                        if (SystemUtils.matchPackage(fragment.whitelist, info.processName) != 1) {
                                            model.setChecked(true);
                                            fragment.processes.add(model);
                                            try {
                                                Thread.sleep(100);
                                                publishProgress(model);
                                            } catch (Exception e) {
                                                Log.i("makemachine", e.getMessage());
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                if (runningTasks != null) {
                    // pendingCount takes the count of all running tasks, including those skipped
                    // below.
                    SystemUtils.pendingCount = runningTasks.size();
                    for (int i = 0; i < runningTasks.size(); i++) {
                        ActivityManager.RunningTaskInfo info = runningTasks.get(i);

                        PackageInfo myInfo = null;

                        try {
                            // The task is identified by the package of its top activity.
                            myInfo = fragment.getContext().getPackageManager().getPackageInfo(info.topActivity.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (myInfo != null) {
                            if (!info.topActivity.getPackageName().equalsIgnoreCase("com.sydanex.antivirus")) {
                                model = new InstalledAppItem();

                                // For tasks the level holds the task id.
                                model.setLevel(info.id);

                                // topPackage is overwritten for each task and read by
                                // searchPackage below.
                                fragment.topPackage = info.topActivity.getPackageName();
                                model.setPackageName(fragment.topPackage);

                                try {

                                    // A failed lookup leaves fragment.icon at the previous task's
                                    // value, or null for the first task.
                                    fragment.icon = fragment.packageManager.getApplicationIcon(fragment.packageManager.getApplicationInfo(runningTasks.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));

                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                model.setIcon(fragment.icon);//set icon for top package

                                try {
                                    // The same holds for fragment.label; if it is still null when
                                    // toString is called below, the exception ends the scan
                                    // through the outer catch.
                                    fragment.label = fragment.packageManager.getApplicationLabel(fragment.packageManager.getApplicationInfo(runningTasks.get(i).topActivity.getPackageName(),
                                            PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                model.setLabel(fragment.label.toString());//set label for top package

                                // Task entries skip the whitelist check; deduplication against
                                // processes is their only other filter.
                                if (SystemUtils.matchPackage(SystemUtils.installedApps, info.topActivity.getPackageName()) == 1) {
                                    // A task is added only if its package is not already in
                                    // processes; 1 is searchPackage's not-found result.
                                    if (SystemUtils.searchPackage(fragment.processes, fragment.topPackage) == 1) {
                                        model.setChecked(true);
                                        fragment.processes.add(model);

                                        try {
                                            Thread.sleep(100);
                                            publishProgress(model);
                                        } catch (Exception e) {
                                            Log.i("makemachine", e.getMessage());
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Memory figures are collected once every item is in processes, then a 1500 ms
                    // pause keeps the scan screen up before the results; both happen only when the
                    // task list is non-null.
                    fragment.collectProcessMemory();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                // From Lollipop on, running services are the only source of candidates.
                List<ActivityManager.RunningServiceInfo> servicesList = fragment.activityManager.getRunningServices(Integer.MAX_VALUE);

                if (servicesList != null) {
                    for (int i = 0; i < servicesList.size(); i++) {
                        // fragment.runningService is a shared field, overwritten on each
                        // iteration.
                        fragment.runningService = servicesList.get(i);
                        model = new InstalledAppItem();

                        PackageInfo myInfo;
                        try {
                            myInfo = fragment.getContext().getPackageManager().getPackageInfo(fragment.runningService.process, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            myInfo = null;
                        }
                        if (myInfo != null) {


                            if (!fragment.runningService.process.equalsIgnoreCase("com.sydanex.antivirus")) {
                                model.setPackageName(fragment.runningService.process);
                                // A pid of 0 means the service isn't running in a process, so the
                                // uid goes into level instead; pid 0 with uid 10123 stores 10123.
                                if (fragment.runningService.pid != 0) {
                                    model.setLevel(fragment.runningService.pid);

                                } else {
                                    model.setLevel(fragment.runningService.uid);

                                }

                                CharSequence label;
                                try {
                                    label = fragment.packageManager.getApplicationLabel(fragment.packageManager.getApplicationInfo(fragment.runningService.process,
                                            PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    label = null;
                                }

                                model.setLabel(label);
                                try {
                                    model.setIcon(fragment.packageManager.getApplicationIcon(fragment.packageManager.getApplicationInfo(fragment.runningService.process, PackageManager.GET_META_DATA)));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // searchPackage returning 1 means the process is not yet in
                                // processes, so a process with three running services is added at
                                // most once.
                                if (SystemUtils.searchPackage(fragment.processes, fragment.runningService.process) == 1) {
                                    WhitelistStore data = new WhitelistStore(fragment.context);
                                    fragment.whitelist = data.getWhitelist();

                                    if (fragment.whitelist.size() == 0) {
                                        model.setChecked(true);
                                        fragment.processes.add(model);
                                        try {
                                            Thread.sleep(100);
                                            publishProgress(model);
                                        } catch (Exception e) {
                                            Log.i("makemachine", e.getMessage());
                                        }
                                    } else {

                                        // Processes for which matchPackage on the whitelist
                                        // returns 1 are left out.
                                        if (SystemUtils.matchPackage(fragment.whitelist, fragment.runningService.process) != 1) {
                                            model.setChecked(true);
                                            fragment.processes.add(model);
                                            try {
                                                Thread.sleep(100);
                                                publishProgress(model);
                                            } catch (Exception e) {
                                                Log.i("makemachine", e.getMessage());
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // As in the older branch, memory is read after all items are added and a 1500
                    // ms pause follows, only when the service list is non-null.
                    fragment.collectProcessMemory();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            Log.e("ScanActivity", "ScanTask doInBackground Exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * Runs on the main thread after the scan. It hides the scan bar, refills results from
     * processes so the presenter gets a separate list, and casts the presenter to ResultScreen;
     * any failure, such as a presenter of another type, is only logged.
     */
    protected void showResults(String arg) {
        super.onPostExecute(arg);
        try {
            ((ScanCpuBinding) fragment.binding).scanBarImage.clearAnimation();
            ((ScanCpuBinding) fragment.binding).scanBarImage.setVisibility(View.GONE);
            fragment.results.clear();
            fragment.results.addAll(fragment.processes);
            ((ResultScreen) fragment.presenter).openRunningList(fragment.results);
        } catch (Exception e) {
            Log.e("ScanActivity", "ScanTask onPostExecute Exception: " + e.getMessage());
        }

    }

    /**
     * Shows only the first published item, and a null label appears as "null"; the clear runnable
     * is posted 200 ms later through the fragment's main-thread handler.
     */
    protected void showProgress(InstalledAppItem... values) {
        super.onProgressUpdate(values);

        try {
            InstalledAppItem item = values[0];
            ((ScanCpuBinding) fragment.binding).appNameText.setText(item.getLabel() + "");
            ((ScanCpuBinding) fragment.binding).appIcon.setBackgroundDrawable(item.getIcon());
            fragment.handler.postDelayed(new ScanProgressClearRunnable(this), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread; the scan itself is in scanProcesses.
     */
    @Override
    protected String doInBackground(Void... voids) {
        return scanProcesses(voids);
    }

    @Override
    protected void onProgressUpdate(InstalledAppItem... values) {
        showProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);
    }

    /**
     * Runs on the main thread before the worker starts, so processes is empty when scanning
     * begins; a failure here is logged and the scan still runs.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            fragment.processes.clear();
            ((ScanCpuBinding) fragment.binding).scanBarImage.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.highlight));
        } catch (Exception e) {
            Log.e("ScanActivity", "ScanTask onPreExecute() Exception: " + e.getMessage());
        }
    }

}
