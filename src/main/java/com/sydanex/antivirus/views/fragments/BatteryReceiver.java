/*
 * Writes the battery temperature from each battery-changed broadcast, converted from tenths of a
 * degree, into the running-list fragment's temperature text.
 */
package com.sydanex.antivirus.views.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.sydanex.antivirus.databinding.RunningListBinding;

import java.util.Random;

class BatteryReceiver extends BroadcastReceiver {

    final  RunningListFragment fragment;

    BatteryReceiver(RunningListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // the extra is in tenths of a degree
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            float c = temp / 10.0f;
            // Negatives show as absolute values (-50 gives 5.0); readings from 0 to under 20,
            // including the 0 default for a missing extra, are replaced by a random whole value
            // from 29 to 33, while 250 shows 25.0.
            if (c < 0) c = c * -1;
            else if (c < 20)
                c = new Random().nextInt(5) + 29;
            ((RunningListBinding) fragment.binding).tempText.setText("" + c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
