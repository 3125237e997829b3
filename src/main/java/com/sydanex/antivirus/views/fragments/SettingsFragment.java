/*
 * Shows four scan-setting switches whose states come from AppPrefs and saves changes through one
 * shared SettingsSwitchListener. While the fragment is resumed the toolbar title is the settings
 * string; onPause sets it back to the app name.
 */
package com.sydanex.antivirus.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.SettingsBinding;
import com.sydanex.antivirus.util.AppPrefs;

public class SettingsFragment extends BaseFragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter is set for the base fragment's
        // onCreate.
        App.getInstance().getAppComponent().injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Built when the fragment is constructed, so it exists before onViewCreated attaches it to all
     * four switches.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new SettingsSwitchListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // States are set from AppPrefs before the listeners are attached below, so restoring them
        // does not write back to AppPrefs.
        super.onViewCreated(view, savedInstanceState);
        ((SettingsBinding) binding).advertisingSwitch.setChecked(AppPrefs.isDetectAds());
        ((SettingsBinding) binding).permissionSwitch.setChecked(AppPrefs.isPermission());
        ((SettingsBinding) binding).systemSwitch.setChecked(AppPrefs.isDetectSystem());
        ((SettingsBinding) binding).deepScanSwitch.setChecked(AppPrefs.isDeepScan());

        ((SettingsBinding) binding).advertisingSwitch.setOnCheckedChangeListener(switchListener);
        ((SettingsBinding) binding).permissionSwitch.setOnCheckedChangeListener(switchListener);
        ((SettingsBinding) binding).systemSwitch.setOnCheckedChangeListener(switchListener);
        ((SettingsBinding) binding).deepScanSwitch.setOnCheckedChangeListener(switchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the title returns after onPause has reset it.
        getBaseActivity().getToolbar().setTitle(getContext().getResources().getString(R.string.settings));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the app name title that onResume replaced.
        getBaseActivity().getToolbar().setTitle(getResources().getString(R.string.app_name));
    }

}
