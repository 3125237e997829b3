package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings whose layouts bind nothing from the view model: they accept it as variable 7
 * and only hold their views.
 */
abstract class ViewsOnlyBinding extends ViewDataBinding {
    private long dirtyFlags;

    ViewsOnlyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
    }

    /**
     * True tells the caller the variable was taken; every other id is refused.
     */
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
            // There is nothing to bind, so executing only clears the flag that invalidateAll set.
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
