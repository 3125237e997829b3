/*
 * Wraps the main activity's root view, finds its toolbar and body container by id once at
 * construction, and keeps the toolbar as a field. bind checks the root tag before constructing.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.sydanex.antivirus.R;

/**
 * Binds the main activity layout: the toolbar and the container that holds the screens; nothing
 * is bound from the view model.
 */
public class ActivityMainBinding extends ViewsOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    public final Toolbar toolbar;

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers for mapBindings: slot 0 is the root, 1 the toolbar and 2 the container,
        // which is looked up but not kept as a field.
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.main_container_body, 2);
    }

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The array length 3 must be one more than the highest slot above, or slot 2 would not
        // fit.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewIds);
        this.toolbar = (Toolbar) bindings[1];
        // The layout tag is cleared once it has been used, and setRootTag then ties the root view
        // to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag; any other tag, including
        // null, throws instead of binding the wrong views.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
