/*
 * Writes a precomputed minute and second pair into the elapsed-time text as mm:ss. It is posted to
 * the UI thread because Android views may only be changed there, not from the timer thread.
 */
package com.sydanex.antivirus.views.fragments;

import com.sydanex.antivirus.databinding.QuickScanBinding;

class ElapsedTimeUpdater implements Runnable {
    final ElapsedTimeTask task;
    final String minuteStr;
    final String secondStr;

    ElapsedTimeUpdater(ElapsedTimeTask task, String minuteStr, String secondStr) {
        this.task = task;
        this.minuteStr = minuteStr;
        this.secondStr = secondStr;
    }

    @Override
    public void run() {
        ((QuickScanBinding) task.fragment.binding).timeElapsedText.setText(minuteStr + ":" + secondStr);
    }
}
