/*
 * Receives scan progress and completion from ScanTask and mirrors them into the quick-scan screen
 * through the fragment's binding and fields. Each progress call gives the index just scanned, from
 * which it derives the scanned count, the app's label and icon, and the progress percentage. A
 * nonzero detected value raises the shown virus count by one. Completion marks the fragment idle,
 * copies the report's items into scanResults, resets the screen and shows the results.
 */
package com.sydanex.antivirus.views.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.QuickScanBinding;
import com.sydanex.antivirus.model.AppDetails;
import com.sydanex.antivirus.model.ScanListener;
import com.sydanex.antivirus.model.ScanReport;

class QuickScanProgressListener implements ScanListener {
    final QuickScanFragment fragment;

    QuickScanProgressListener(QuickScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int current, int total, int detected) {
        Log.e("App" + current, "total:" + total);
        // current is the index of the app just scanned in installedApps, so one more app than
        // that has been scanned.
        fragment.scannedCount = current + 1;
        // update scanned Apps count
        ApplicationInfo appInfo = (ApplicationInfo) fragment.installedApps.get(current);
        ((QuickScanBinding) fragment.binding).appScannedText.setText(fragment.scannedCount + "");

        // set icon and info text
        ((QuickScanBinding) fragment.binding).scanInfoText.setText(fragment.getResources().getString(R.string.scanning_app) + " " + appInfo.loadLabel(fragment.getContext().getPackageManager()));
        // If a package was removed after the list was taken, it has no icon to load. The error is
        // printed and the previous icon stays on screen.
        try {
            ((QuickScanBinding) fragment.binding).scanIcon.setImageDrawable(fragment.getContext().getPackageManager().getApplicationIcon(appInfo.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // update progress bar
        ((QuickScanBinding) fragment.binding).arcProgress.setProgress((int) ((fragment.scannedCount / fragment.appCount) * 100));

        // The counter is read back from its text and raised by one per flagged app, not by the
        // detected value, so it counts apps with any detection.
        if (detected != 0) {
            // update detected virus count
            ((QuickScanBinding) fragment.binding).virusDetectedText.setText(
                    (Integer.parseInt(((QuickScanBinding) fragment.binding).virusDetectedText.getText().toString()) + 1) + "");
            AppDetails appDetails = new AppDetails();
            appDetails.setIcon(((QuickScanBinding) fragment.binding).scanIcon.getDrawable());
            appDetails.setLabel(appInfo.loadLabel(fragment.getContext().getPackageManager()) + "");
            appDetails.setPackageName(appInfo.packageName);
        }
    }

    @Override
    public void onScanComplete(ScanReport report) {
        // True marks the fragment idle, so the next button press starts a new scan instead of
        // stopping one.
        fragment.running = true;
        fragment.scanResults.clear();
        // A null report leaves scanResults empty, which showResults turns into the no-virus
        // summary.
        if (report != null) {
            fragment.scanResults.addAll(report.items);
        }
        fragment.resetAll();
        fragment.showResults();
    }
}
