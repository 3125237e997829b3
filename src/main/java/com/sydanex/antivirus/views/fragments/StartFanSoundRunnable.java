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
        // within the delay.
        owner.fragment.fanPlayer.start();
    }
}
