/*
 * Wraps the cool-down root view and exposes its seven child views as public fields, which the
 * fragment animates and fills in. The constructor resolves them in one mapBindings pass over the
 * id-to-slot table, and the class keeps no state beyond the views.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydanex.antivirus.R;

/**
 * Binds the cool-down layout: the animated images and the result texts, all set from the fragment;
 * nothing is bound from the view model.
 */
public class FragmentCoolDownBinding extends ViewsOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    public final ImageView snow1;
    public final ImageView snow2;
    public final ImageView fan;
    public final ImageView light;
    public final TextView killProcessText;
    public final TextView messageText;
    public final ImageView successIcon;

    static {
        // Each view id maps to a slot from 1 to 7, with slot 0 for the root; these numbers must
        // match the indexes read in the constructor, or a field gets a view of the wrong type and
        // the cast fails.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.imv_snow1, 1);
        sViewIds.put(R.id.imv_snow2, 2);
        sViewIds.put(R.id.imv_fan, 3);
        sViewIds.put(R.id.imv_light, 4);
        sViewIds.put(R.id.tv_kill_process, 5);
        sViewIds.put(R.id.tv_message, 6);
        sViewIds.put(R.id.imv_success, 7);
    }

    public FragmentCoolDownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Length 8 holds slot 0 plus the seven ids, so adding a view means adding a slot here, in
        // the table and in the constructor.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.snow1 = (ImageView) bindings[1];
        this.snow2 = (ImageView) bindings[2];
        this.fan = (ImageView) bindings[3];
        this.light = (ImageView) bindings[4];
        this.killProcessText = (TextView) bindings[5];
        this.messageText = (TextView) bindings[6];
        // A layout without one of these ids leaves its slot null, so that field is null rather
        // than failing here.
        this.successIcon = (ImageView) bindings[7];
        // The tag is cleared once used, and setRootTag links the view back to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCoolDownBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // As in the other bindings, a view from any other layout throws a RuntimeException naming
        // its tag.
        if ("layout/fragment_cool_down_0".equals(view.getTag())) {
            return new FragmentCoolDownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
