/*
 * Saves a settings switch's new state to AppPrefs, choosing the preference by the switch's view
 * id.
 */
package com.sydanex.antivirus.views.fragments;

import android.widget.CompoundButton;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.util.AppPrefs;

class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final  SettingsFragment fragment;

    SettingsSwitchListener(SettingsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // One listener serves all four switches, so the view id picks the setter; turning the
        // deep-scan switch off calls setDeepScan(false), and any other id changes nothing.
        if (compoundButton.getId() == R.id.sw_scan_advertising) {
            AppPrefs.setDetectAds(isChecked);
        } else if (compoundButton.getId() == R.id.sw_scan_permission) {
            AppPrefs.setPermission(isChecked);
        }else if (compoundButton.getId() == R.id.sw_scan_sys) {
            AppPrefs.setDetectSystem(isChecked);
        }else if (compoundButton.getId() == R.id.sw_deep_scan) {
            AppPrefs.setDeepScan(isChecked);
        }
    }
}
