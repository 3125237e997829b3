/*
 * Shows scan results from fragment_virus_result and, while started, listens for a sticky String
 * message. A non-empty message hides the toolbar, reveals the message layout, title, text and
 * success image, plays the show-success animation on them and sets the text. Registration runs
 * from onStart to onStop. Each onResume sets the toolbar title to the app name and shows the
 * toolbar again.
 */
package com.sydanex.antivirus.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.FragmentVirusResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusResultFragment extends BaseFragment {
    public synchronized static VirusResultFragment newInstance() {
        VirusResultFragment fragment = new VirusResultFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_virus_result;
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        getBaseActivity().getToolbar().setTitle(getContext().getResources().getString(R.string.scan_result));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Removing the sticky event keeps the same message from being replayed when the fragment
     * registers again after its next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String message) {
        // remove message from sticky cache
        EventBus.getDefault().removeStickyEvent(message);
        // A null or empty message leaves the toolbar and result views as they were.
        if (message != null && !message.equals("")) {
            getBaseActivity().getToolbar().setVisibility(View.GONE);
            ((FragmentVirusResultBinding) binding).messageLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.show_success);
            ((FragmentVirusResultBinding) binding).titleText.setVisibility(View.VISIBLE);
            ((FragmentVirusResultBinding) binding).messageText.setVisibility(View.VISIBLE);
            ((FragmentVirusResultBinding) binding).imageSuccess.setVisibility(View.VISIBLE);

            ((FragmentVirusResultBinding) binding).imageSuccess.startAnimation(animation);
            ((FragmentVirusResultBinding) binding).titleText.startAnimation(animation);
            ((FragmentVirusResultBinding) binding).messageText.startAnimation(animation);

            ((FragmentVirusResultBinding) binding).messageText.setText(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the subscriber is sticky, a message posted before this call is delivered during
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop means messages posted while stopped wait in the sticky cache until
        // the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getToolbar().setTitle(getResources().getString(R.string.app_name));
        getBaseActivity().getToolbar().setVisibility(View.VISIBLE);
    }
}
