/*
 * Removes both snow views with GONE once the shared snow animation ends, so they no longer take up
 * layout space. The start and repeat callbacks do nothing.
 */
package com.sydanex.antivirus.views.fragments;

import android.view.View;
import android.view.animation.Animation;

import com.sydanex.antivirus.databinding.FragmentCoolDownBinding;

class HideViewsAnimationListener implements Animation.AnimationListener{

    final CoolDownFragment fragment;

    HideViewsAnimationListener(CoolDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((FragmentCoolDownBinding) fragment.binding).snow1.setVisibility(View.GONE);
        ((FragmentCoolDownBinding) fragment.binding).snow2.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
