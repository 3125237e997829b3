/*
 * Binds a three-text row to a ThreatItem, filling the title, subtitle and detail views from
 * getTitle(), getSubTitle() and getDetail(). The item is not registered for observation and the
 * binding tracks no local fields. Changes inside an item therefore show only after setItem() or
 * invalidateAll() requests a rebind. setItem() marks bit 0x1 and invalidateAll() marks bit 0x4,
 * and executeBindings() tests both with mask 0x5 and sets all three texts together.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydanex.antivirus.model.ThreatItem;

public class ThreatRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four slots come from layout tags, so each one has its tag
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView subtitleText;
    private final LinearLayout rootLayout;
    // variables
    private ThreatItem item;
    // runtime
    private long dirtyFlags = -1L;
    public ThreatRowBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange() has no cases and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ThreatRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/threat_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThreatRowBinding(bindingComponent, view);
    }
    public void setItem(ThreatItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                // accepted but not used by this layout
            } else if (6 == variableId) {
                setItem((ThreatItem) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem() during this pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String titleText = null;
        java.lang.String subtitleText = null;
        java.lang.String detailText = null;
        ThreatItem item = this.item;
        // With a null item all three texts are set to null, clearing the row; otherwise each
        // getter is called once per pass.
        if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
            // read item.title
            titleText = item.getTitle();
            // read item.subTitle
            subtitleText = item.getSubTitle();
            // read item.getDetail()
            detailText = item.getDetail();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers every view in executeBindings(), as each path tests mask 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
