/*
 * Ties the fan sound to the fan animation. On start it schedules StartFanSoundRunnable 1900 ms
 * later, but only in normal ringer mode, so silent and vibrate modes stay quiet. On end it stops
 * the player if it is still playing.
 */
package com.sydanex.antivirus.views.fragments;

import android.media.AudioManager;
import android.os.Handler;
import android.view.animation.Animation;

import com.sydanex.antivirus.util.SystemUtils;

class FanSoundAnimationListener implements Animation.AnimationListener{

    final CoolDownFragment fragment;

    FanSoundAnimationListener(CoolDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AudioManager audioManager = SystemUtils.getAudioManager(fragment.getContext());
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL)
            // adding a delay to start playing fan sound when animation start
            new Handler().postDelayed(new StartFanSoundRunnable(this), 1900);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // stop fan player when animation end
        if (fragment.fanPlayer != null && fragment.fanPlayer.isPlaying()) {
            fragment.fanPlayer.stop();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
