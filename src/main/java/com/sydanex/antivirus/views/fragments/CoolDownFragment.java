/*
 * Plays the cool-down screen. On view creation it starts the snow, fan and light animations
 * together, each with its own listener, and prepares the fan sound player. The snow listener hides
 * the snow views, the fan listener starts and stops the sound, and the light listener reveals the
 * success views. While started, the fragment takes a sticky CleanResult and writes its count and
 * formatted size into the kill-process text. The fanPlayer field is shared with the listeners.
 */
package com.sydanex.antivirus.views.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.FragmentCoolDownBinding;
import com.sydanex.antivirus.events.CleanResult;
import com.sydanex.antivirus.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoolDownFragment extends BaseFragment {
    /**
     * Null before onViewCreated and after onDestroyView, so every listener null-checks it first.
     */
    MediaPlayer fanPlayer;

    public synchronized static CoolDownFragment newInstance() {
        CoolDownFragment fragment = new CoolDownFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cool_down;
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base class's onCreate runs.
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // animate snow
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.snow);
        ((FragmentCoolDownBinding) binding).snow1.startAnimation(animation);
        ((FragmentCoolDownBinding) binding).snow2.startAnimation(animation);
        // One Animation object drives both snow views, so this listener hides both of them in a
        // single end callback.
        animation.setAnimationListener(new HideViewsAnimationListener(this));

        // fan move and sound
        Animation fanAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.move_fan);
        ((FragmentCoolDownBinding) binding).fan.startAnimation(fanAnimation);
        fanAnimation.setAnimationListener(new FanSoundAnimationListener(this));

        // light animation
        Animation lightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_high_light);
        ((FragmentCoolDownBinding) binding).light.startAnimation(lightAnimation);
        lightAnimation.setAnimationListener(new ShowSuccessAnimationListener(this));

        fanPlayer = MediaPlayer.create(getContext(), R.raw.fan_sound);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screen left before the success animation ends lets go of the fan sound here.
        if (fanPlayer != null) {
            fanPlayer.release();
            fanPlayer = null;
        }
    }

    /**
     * Because the subscription is sticky, a CleanResult posted before onStart still arrives at
     * registration. Removing it stops a later registration from receiving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CleanResult result) {
        // remove the clean result from the sticky cache
        EventBus.getDefault().removeStickyEvent(result);
        ((FragmentCoolDownBinding) binding).killProcessText.setText(
                String.format(getResources().getString(R.string.message_cooling), result.getCount()+"", SystemUtils.formatSize(result.getTotalSize())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
