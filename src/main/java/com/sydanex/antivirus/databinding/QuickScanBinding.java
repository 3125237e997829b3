/*
 * Holds typed references to the views of the quick scan layout: an arc progress, scan icon and
 * texts, a scan button and their containers. The constructor gathers them with mapBindings and
 * ends with invalidateAll(), which schedules executeBindings(). Here that method only takes and
 * clears the dirty flags, so this class assigns no values to the views. onFieldChange and
 * onViewModelChanged mark bit 1 for a DetailScreen at local field 0, and hasPendingBindings()
 * reports any set bit.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.circleprogress.ArcProgress;
import com.sydanex.antivirus.screens.DetailScreen;

public class QuickScanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource-id lookups for slots 1 to 10; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewIds;
    public final AppBarLayout appBarLayout;
    public final TextView appScannedText;
    public final ArcProgress arcProgress;
    public final LinearLayout bottomLayout;
    public final RelativeLayout circleBarLayout;
    public final Button scanButton;
    public final ImageView scanIcon;
    public final TextView scanInfoText;
    public final TextView timeElapsedText;
    public final TextView virusDetectedText;
    /**
     * Pending-work bits, read and written only inside synchronized (this).
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.app_bar_layout, 1);
        sViewIds.put(R.id.rlv_circle_bar, 2);
        sViewIds.put(R.id.arc_progress, 3);
        sViewIds.put(R.id.imv_scan_icon, 4);
        sViewIds.put(R.id.tv_scan_info, 5);
        sViewIds.put(R.id.ln_bot, 6);
        sViewIds.put(R.id.tv_time_elapsed, 7);
        sViewIds.put(R.id.tv_app_scanned, 8);
        sViewIds.put(R.id.tv_virus_detected, 9);
        sViewIds.put(R.id.btn_scan, 10);
    }

    public QuickScanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields, index 0 being the DetailScreen.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Fills 11 slots: the root at 0 and the ten views from sViewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.arcProgress = (ArcProgress) bindings[3];
        this.scanButton = (Button) bindings[10];
        this.scanIcon = (ImageView) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.circleBarLayout = (RelativeLayout) bindings[2];
        this.appScannedText = (TextView) bindings[8];
        this.scanInfoText = (TextView) bindings[5];
        this.timeElapsedText = (TextView) bindings[7];
        this.virusDetectedText = (TextView) bindings[9];
        // The root must be linked before invalidateAll() schedules the first executeBindings().
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a binding only for a root tagged exactly "layout/fragment_quick_scan_0"; any other
     * tag, null included, raises RuntimeException naming it.
     */
    public static QuickScanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_quick_scan_0".equals(view.getTag())) {
            return new QuickScanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Marks bit 1 when field 0 of the observed DetailScreen changes and returns true to request a
     * rebind; other field ids return false.
     */
    private boolean onViewModelChanged(DetailScreen viewModel, int fieldId) {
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
                return onViewModelChanged((DetailScreen) object, fieldId);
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
            // Replaces the constructor's all-ones value with 2, so exactly one pass is pending
            // after construction.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
