/*
 * Binds a row layout to an InstalledAppItem: the icon, label and size label come from the item,
 * and the check box from isChecked(). The item is observed as local field 0, so its change events
 * reach onFieldChange() and mark dirty bits. executeBindings() then refreshes only the views whose
 * mask matches: 0x1 for a new item, 0x4 for a field-2 change and 0x8 for full invalidation. A
 * click on the root goes through a generated listener with source id 1 to
 * _internalCallbackOnClick(), which reads the presenter and item at click time.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.AdapterListener;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.model.InstalledAppItem;

public class RunningRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id; the root and slots 1 to 4 are found through layout
        // tags and have those tags cleared in the constructor.
        sViewsWithIds.put(R.id.v_divider, 5);
    }
    public final AppCompatCheckBox checkBox;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View divider;
    private final RelativeLayout rootLayout;
    // variables
    private InstalledAppItem item;
    private AdapterListener presenter;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1L;
    public RunningRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.divider = (View) bindings[5];
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public static RunningRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/running_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunningRowBinding(bindingComponent, view);
    }
    /**
     * Field id 0 marks 0x1, which refreshes every item-driven view. Field id 2 marks 0x4, which
     * only the check-box mask 0xd includes, so that change rebinds just the check box. Other ids
     * return false.
     */
    private boolean onChangeItem(InstalledAppItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // presenter
        AdapterListener presenter = this.presenter;
        // item
        InstalledAppItem item = this.item;

        // With no presenter the click is dropped; the item is passed as it stands and may be null.
        boolean presenterNotNull = (presenter != null);
        if (presenterNotNull) {
            presenter.onItemClick(view, item);
        }
    }
    public void setPresenter(AdapterListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is set but no mask in executeBindings() tests it alone, as the listener reads the
            // presenter when the click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItem(InstalledAppItem Item) {
        // Registers the item as observed local field 0, replacing any earlier one, so later
        // changes inside it arrive through onFieldChange().
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 3 and 5 match the ids the two setters pass to notifyPropertyChanged(); any other
            // id returns false.
            case 3 :
                setPresenter((AdapterListener) variable);
                break;
            case 5 :
                setItem((InstalledAppItem) variable);
                break;
            default:
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((InstalledAppItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String subtitleText = null;
        CharSequence titleText = null;
        Drawable iconImage = null;
        boolean checkBoxGetStatus = false;
        AdapterListener presenter = this.presenter;
        InstalledAppItem item = this.item;
        // Mask 0x9 means a new item or full invalidation. Example: after setItem() the flags are
        // 0x1, so 0x1 & 0x9 and 0x1 & 0xd are non-zero and all four views refresh, while 0x1 & 0x8
        // is zero and the click listener is not set again.
        if (((dirtyFlags & 0x9L) != 0) && (item != null)) {
            // read item.sizeLabel
            subtitleText = item.getSizeLabel();
            // read item.appName
            titleText = item.getLabel();
            // read item.appIcon
            iconImage = item.getIcon();
        }
        // Mask 0xd adds 0x4, so a field-2 change alone (flags 0x4) reads only isChecked() and
        // updates only the check box. With a null item the box is unchecked and the texts and icon
        // are cleared.
        if (((dirtyFlags & 0xdL) != 0) && (item != null)) {
            // read item.status
            checkBoxGetStatus = item.isChecked();
        }

        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxGetStatus);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
        // The listener object is fixed for the binding's life, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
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
                // Assigned rather than OR-ed, since 0x8 is part of every mask in executeBindings()
                // (0x9, 0xd and 0x8).
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }


}
