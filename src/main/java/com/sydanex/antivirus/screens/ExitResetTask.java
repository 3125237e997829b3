/*
 * Posted by ExitConfirmScreen 3000 ms after a first back press; clearing exitPending means the
 * next press starts a new confirmation.
 */
package com.sydanex.antivirus.screens;

class ExitResetTask implements Runnable {
    final ExitConfirmScreen screen;

    ExitResetTask(ExitConfirmScreen exitConfirmScreen) {
        screen = exitConfirmScreen;
    }


    @Override
    public void run() {
        screen.exitPending = false;
    }
}
