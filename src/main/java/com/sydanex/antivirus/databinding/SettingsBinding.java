/*
 * Holds typed references to the five SwitchCompat views of the settings layout, under a
 * LinearLayout root. mapBindings collects them into slots 1 to 5 by resource id, and the
 * constructor ends with invalidateAll() to schedule a first pass. executeBindings() only clears
 * the dirty bits, so this class does not set the switch states. A FeedbackScreen observed as local
 * field 0 marks bit 1 when its field 0 changes.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.FeedbackScreen;

public class SettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    public final SwitchCompat advertisingSwitch;
    public final SwitchCompat deepScanSwitch;
    public final SwitchCompat permissionSwitch;
    public final SwitchCompat scanAllSwitch;
    public final SwitchCompat systemSwitch;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.sw_scan_advertising, 1);
        sViewIds.put(R.id.sw_scan_permission, 2);
        sViewIds.put(R.id.sw_scan_sys, 3);
        sViewIds.put(R.id.sw_deep_scan, 4);
        sViewIds.put(R.id.sw_scan_all, 5);
    }

    public SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Fills 6 slots: the root at 0 and the switches at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deepScanSwitch = (SwitchCompat) bindings[4];
        this.advertisingSwitch = (SwitchCompat) bindings[1];
        this.scanAllSwitch = (SwitchCompat) bindings[5];
        this.permissionSwitch = (SwitchCompat) bindings[2];
        this.systemSwitch = (SwitchCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static SettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly "layout/fragment_settings_0"; any other tag, null
        // included, throws with the tag in the message.
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new SettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field 0 sets bit 1 and returns true to request a rebind; other field ids return false.
     */
    private boolean onViewModelChanged(FeedbackScreen viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FeedbackScreen) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Replaces the flags with 2; hasPendingBindings() then returns true until the pass runs.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
