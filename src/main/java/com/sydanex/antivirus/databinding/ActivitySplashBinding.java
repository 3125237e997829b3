package com.sydanex.antivirus.databinding;

import android.view.View;

/**
 * Binds the splash layout, which is its root alone; nothing is bound from the view model.
 */
public class ActivitySplashBinding extends ViewsOnlyBinding {

    public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Clears the matched layout tag and marks the root as this binding's.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout binds; any other tag, or none, throws.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
