/*
 * Holds typed references to the CPU scan layout's views: several images, an app icon and name, a
 * title and a scan bar, inside a public RelativeLayout root. The constructor collects them with
 * mapBindings and ends with invalidateAll(). executeBindings() only clears the pending bits, so
 * this class assigns no values to the views. A ResultScreen observed as local field 0 marks bit 1
 * when its field 0 changes, and hasPendingBindings() reports any set bit.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.ResultScreen;

public class ScanCpuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource-id lookups for slots 1 to 7; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewIds;
    public final ImageView appIcon;
    public final ImageView overlayImage;
    public final ImageView scanBarImage;
    public final ImageView scanLineImage;
    public final ImageView snowImage;
    public final TextView appNameText;
    public final TextView scanTitleText;
    private long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imv_snow, 1);
        sViewIds.put(R.id.imv_scan_line, 2);
        sViewIds.put(R.id.imv_overlay, 3);
        sViewIds.put(R.id.tv_scan_title, 4);
        sViewIds.put(R.id.imv_app_icon, 5);
        sViewIds.put(R.id.tv_app_name, 6);
        sViewIds.put(R.id.imv_scan_bar, 7);
    }

    public ScanCpuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, index 0.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll() replaces them with 2.
        this.dirtyFlags = -1;
        // Fills 8 slots: the root at 0 and the seven views from sViewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.appIcon = (ImageView) bindings[5];
        this.overlayImage = (ImageView) bindings[3];
        this.scanBarImage = (ImageView) bindings[7];
        this.scanLineImage = (ImageView) bindings[2];
        this.snowImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appNameText = (TextView) bindings[6];
        this.scanTitleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a binding only for a root tagged exactly "layout/fragment_scan_cpu_0"; any other
     * tag, null included, throws RuntimeException naming it.
     */
    public static ScanCpuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_scan_cpu_0".equals(view.getTag())) {
            return new ScanCpuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Marks bit 1 for field 0 and returns true so a rebind is scheduled; other field ids return
     * false.
     */
    private boolean onViewModelChanged(ResultScreen viewModel, int fieldId) {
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
                return onViewModelChanged((ResultScreen) object, fieldId);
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
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
