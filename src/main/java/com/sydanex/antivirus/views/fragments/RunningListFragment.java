/*
 * Shows the cooling screen. If the last cool time in AppPrefs is under two minutes old, the
 * already-cool layout replaces the list. Otherwise a BatteryReceiver is registered for live
 * temperature, the last cool time and stored temperature are shown, and the wave view starts
 * empty. onDestroyView unregisters the receiver, and each resume posts ProgressResetRunnable to
 * fill the wave view a second later.
 */
package com.sydanex.antivirus.views.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.RunningListBinding;
import com.sydanex.antivirus.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RunningListFragment extends BaseFragment {

    private BatteryReceiver batteryReceiver;

    public synchronized static RunningListFragment newInstance() {
        return new RunningListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_running_list;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getInstance().getAppComponent().injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long lastCoolTime = AppPrefs.getLastCoolTime();
        long diff = System.currentTimeMillis() - lastCoolTime;
        // 120 * 1000 ms is two minutes, so a cool time 90 s ago (diff 90000) shows the
        // already-cool layout; a stored time of 0 gives a diff of the full epoch time and takes
        // the list branch.
        if (diff < 120 * 1000) {
            ((RunningListBinding) binding).alreadyCoolLayout.setVisibility(View.VISIBLE);
            ((RunningListBinding) binding).listLayout.setVisibility(View.GONE);
        } else {
            // The receiver exists only on this branch, so onDestroyView unregisters only when it
            // was registered.
            batteryReceiver = new BatteryReceiver(this);
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current temperature to
            // the receiver right away. onDestroyView unregisters it.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            String date = "Never";
            // A stored time of 0 or less keeps "Never".
            if (AppPrefs.getLastCoolTime() > 0) {
                Date time = new Date(AppPrefs.getLastCoolTime());
                // HH is the 24-hour hour and aa still appends a marker, e.g. 14:05:09 PM in an
                // English locale.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss aa");
                date = format.format(time);
            }
            ((RunningListBinding) binding).lastCoolDescText.setText(String.format(getResources().getString(R.string.cool_master_text), date));
            ((RunningListBinding) binding).tempText.setText("" + AppPrefs.getLastTempValue());
            ((RunningListBinding) binding).waveView.setWaterLevelRatio(0.0f);
            ((RunningListBinding) binding).waveView.setWaveShiftRatio(0.0f);
            ((RunningListBinding) binding).waveView.setProgressValue(0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (batteryReceiver != null) {
            getContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on a main-thread Handler, it fills the wave view after 1000 ms on every resume,
        // in either layout.
        new Handler().postDelayed(new ProgressResetRunnable(this), 1000);
    }


}
