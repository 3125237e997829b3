/*
 * Runnable that RunningProcessesScreen.killSelectedProcesses posts one second after killing. It
 * wraps the killed count and the summed score in a CleanResult, then replaces the cooler container
 * with a CoolDownFragment that receives that event as its data.
 */
package com.sydanex.antivirus.screens;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.events.CleanResult;
import com.sydanex.antivirus.views.fragments.CoolDownFragment;

class CleanResultTask implements Runnable {
    final RunningProcessesScreen screen;
    final int killedCount;
    final int totalScore;

    CleanResultTask(RunningProcessesScreen runningProcessesScreen, int killedCount, int totalScore) {
        screen = runningProcessesScreen;
        this.killedCount = killedCount;
        this.totalScore = totalScore;
    }


    @Override
    public void run() {
        CleanResult event = new CleanResult(killedCount, totalScore);
        screen.navigator.replaceFragment(CoolDownFragment.newInstance(), R.id.main_cpu_cooler, false, true)
                .setData(event);

    }
}
