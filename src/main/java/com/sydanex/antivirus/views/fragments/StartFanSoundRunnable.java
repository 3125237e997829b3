package com.sydanex.antivirus.views.fragments;

/**
 * Delayed start of the fan sound. It depends on fanPlayer having been created by then.
 */
class StartFanSoundRunnable implements Runnable {
    final FanSoundAnimationListener owner;

    StartFanSoundRunnable(FanSoundAnimationListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // fanPlayer is created in onViewCreated after the animation starts, so it is set well
        // within the delay, unless the screen was left and the player let go.
        if (owner.fragment.fanPlayer != null) owner.fragment.fanPlayer.start();
    }
}
