/*
 * When the light animation ends, this listener hides the light and reveals the kill-process text,
 * message and success icon. It plays one shared show-success animation on all three views. It also
 * saves the current time as the last cool-down and attaches SuccessAnimationListener for the next
 * step. The start and repeat callbacks do nothing.
 */
package com.sydanex.antivirus.views.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.FragmentCoolDownBinding;
import com.sydanex.antivirus.util.AppPrefs;

class ShowSuccessAnimationListener implements Animation.AnimationListener {
    final CoolDownFragment fragment;

    ShowSuccessAnimationListener(CoolDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((FragmentCoolDownBinding) fragment.binding).light.setVisibility(View.INVISIBLE);
        Animation successAnimation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.show_success);
        ((FragmentCoolDownBinding) fragment.binding).killProcessText.setVisibility(View.VISIBLE);
        ((FragmentCoolDownBinding) fragment.binding).messageText.setVisibility(View.VISIBLE);
        ((FragmentCoolDownBinding) fragment.binding).successIcon.setVisibility(View.VISIBLE);

        ((FragmentCoolDownBinding) fragment.binding).successIcon.startAnimation(successAnimation);
        ((FragmentCoolDownBinding) fragment.binding).killProcessText.startAnimation(successAnimation);
        ((FragmentCoolDownBinding) fragment.binding).messageText.startAnimation(successAnimation);
        // Saved here, when the light animation ends, so the time is kept even if the screen is
        // left before the success animation finishes.
        AppPrefs.setLastCoolTime(System.currentTimeMillis());
        // The listener is attached after the three views have started the animation and receives
        // the shared animation's callbacks.
        successAnimation.setAnimationListener(new SuccessAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
