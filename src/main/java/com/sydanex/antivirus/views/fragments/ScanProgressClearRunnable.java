/*
 * Blanks the app name and icon that ScanTask.showProgress set; showProgress posts it through the
 * fragment's handler 200 ms after each published item.
 */
package com.sydanex.antivirus.views.fragments;

import com.sydanex.antivirus.databinding.ScanCpuBinding;

class ScanProgressClearRunnable implements Runnable {
    final ScanTask task;
    ScanProgressClearRunnable(ScanTask task){
        this.task = task;
    }
    @Override
    public void run() {
        ((ScanCpuBinding)task.fragment.binding).appNameText.setText("");
        ((ScanCpuBinding)task.fragment.binding).appIcon.setBackgroundDrawable(null);
    }
}
