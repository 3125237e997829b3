package com.sydanex.antivirus.views.fragments;

import android.view.animation.Animation;

/**
 * The stage after the success animation: the cool-down is over, so the fan sound is let go.
 */
class SuccessAnimationListener implements Animation.AnimationListener {
    final ShowSuccessAnimationListener owner;

    SuccessAnimationListener(ShowSuccessAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CoolDownFragment fragment = owner.fragment;
        // The null check and reset let this run again, or after the player was let go elsewhere,
        // without touching a released player.
        if (fragment.fanPlayer != null) {
            fragment.fanPlayer.stop();
            fragment.fanPlayer.release();
            fragment.fanPlayer = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
