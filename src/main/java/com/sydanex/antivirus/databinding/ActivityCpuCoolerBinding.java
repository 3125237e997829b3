package com.sydanex.antivirus.databinding;

import android.view.View;

/**
 * Binds the CPU cooler layout, whose root is the container of its screens; nothing is bound
 * from the view model.
 */
public class ActivityCpuCoolerBinding extends ViewsOnlyBinding {

    public ActivityCpuCoolerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Clears the layout tag that bind matched and marks the root as belonging to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCpuCoolerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout binds; any other tag, or none, throws.
        if ("layout/activity_cpu_cooler_0".equals(view.getTag())) {
            return new ActivityCpuCoolerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
