/*
 * Moves the quick-scan clock forward by one second on each run. It parses the current mm:ss text
 * from the view and posts the new text back to the UI thread through ElapsedTimeUpdater.
 */
package com.sydanex.antivirus.views.fragments;

import com.sydanex.antivirus.databinding.QuickScanBinding;

import java.util.TimerTask;

/**
 * Elapsed Time TimerTask
 */
class ElapsedTimeTask extends TimerTask {
    final QuickScanFragment fragment;

    ElapsedTimeTask(QuickScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String elapsed = ((QuickScanBinding) fragment.binding).timeElapsedText.getText().toString();
        int minute = Integer.parseInt(elapsed.split(":")[0]);
        int second = Integer.parseInt(elapsed.split(":")[1]);
        // Seconds roll over after 59, so 01:59 becomes 02:00. Minutes keep counting, and 100
        // minutes shows as 100.
        if (second < 59) {
            second += 1;
        } else {
            second = 0;
            minute += 1;
        }
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;
        fragment.getActivity().runOnUiThread(new
                ElapsedTimeUpdater(this, minuteStr, secondStr));
    }
}
