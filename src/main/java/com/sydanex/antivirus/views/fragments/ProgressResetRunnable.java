/*
 * Fills the running-list wave view to 100; RunningListFragment.onResume posts it one second after
 * resuming, once onViewCreated has set progress to 0.
 */
package com.sydanex.antivirus.views.fragments;

import com.sydanex.antivirus.databinding.RunningListBinding;

class ProgressResetRunnable implements Runnable {
    final  RunningListFragment fragment;
    ProgressResetRunnable(RunningListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        ((RunningListBinding) fragment.binding).waveView.setProgressValue(100);
    }
}
