package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the CPU cooler layout, whose root is the container of its screens; nothing is bound
 * from the view model.
 */
public class ActivityCpuCoolerBinding extends ViewDataBinding {
    private long dirtyFlags;

    public ActivityCpuCoolerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCpuCoolerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_cpu_cooler_0".equals(view.getTag())) {
            return new ActivityCpuCoolerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model arrives as variable 7; no view reads it.
        return variableId == 7;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
