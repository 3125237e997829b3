/*
 * Binds a scan-result row to a ScanResult and a ThreatActionListener handler. executeBindings()
 * fills the icon, the two texts and the bottom divider's colour from the item when bit 0x1 or 0x4
 * is set. It attaches the two click listeners only on full invalidation (0x4). Clicks on the root
 * (source id 1) and the action button (source id 2) reach _internalCallbackOnClick(), which reads
 * the handler and item at click time and calls onItemClick() or onUninstall(). Neither variable is
 * observed, so only the setters and invalidateAll() schedule a rebind.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.model.ScanResult;
import com.sydanex.antivirus.screens.ThreatActionListener;

public class VirusResultRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top divider is looked up by id; it keeps its tag and no value is bound to it.
        sViewsWithIds.put(R.id.v_divider, 6);
    }
    public final AppCompatImageButton actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView detailText;
    public final View dividerBottom;
    public final View dividerTop;
    private final RelativeLayout rootLayout;
    // variables
    private ThreatActionListener viewModel;
    private ScanResult item;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener rowClickListener;
    // runtime
    private long dirtyFlags = -1L;
    public VirusResultRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots with the root at 0; slots 1 to 5 come from layout tags and slot 6 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionButton = (AppCompatImageButton) bindings[4];
        this.actionButton.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        this.dividerTop = (View) bindings[6];
        this.dividerBottom = (View) bindings[5];
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        rowClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public static VirusResultRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/virus_result_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VirusResultRowBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads the handler and item fresh, so a handler set after binding still
        // receives clicks; with no handler the click is ignored, and the item passed may be null.
        switch (sourceId) {
            case 1: {
                // viewModel
                ThreatActionListener viewModel = this.viewModel;
                // item
                ScanResult item = this.item;

                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onItemClick(view, item);
                }
                break;
            }
            case 2: {
                // viewModel
                ThreatActionListener viewModel = this.viewModel;
                // item
                ScanResult item = this.item;

                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onUninstall(view, item);
                }
                break;
            }
        }
    }
    public void setItem(ScanResult Item) {
        // The item is stored without observation, so later changes inside it need another
        // setItem() or invalidateAll() to show.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHandler(ThreatActionListener handler) {
        this.viewModel = handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Setting the handler marks 0x2, which no mask in executeBindings() tests; the listeners read the
        // handler only when a click happens, so no rebind is needed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 1 and 3 match the ids the setters pass to notifyPropertyChanged(); any other id
            // returns false.
            if (1 == variableId) {
                setItem((ScanResult) variable);
            } else if (3 == variableId) {
                setHandler((ThreatActionListener) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with zero observed fields, so no change event is handled here.
        switch (localFieldId) {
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
        Spanned titleText = null;
        java.lang.String detailText = null;
        Drawable iconImage = null;
        int itemRiskColor = 0;
        ScanResult item = this.item;
        ThreatActionListener viewModel = this.viewModel;
        // Mask 0x5 covers a new item or full invalidation. The title view gets getSummary() as a
        // Spanned and the detail view gets getLabel(). With a null item the texts and icon are
        // cleared, and the colour stays 0, which converts to a fully transparent colour drawable.
        if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
            // read item.riskColor
            itemRiskColor = item.getRiskColor();
            // read item.appName
            detailText = item.getLabel();
            // read item.appIcon
            iconImage = item.getIcon();
            // read item.detail
            titleText = item.getSummary();
        }
        // Example: after setItem() the flags are 0x1, so 0x1 & 0x4 is zero and the listeners are
        // not attached again; they remain from the first pass, when invalidateAll() had set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            this.rootLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailText);
            // the bottom divider is coloured by the item's risk color
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, android.databinding.adapters.Converters.convertColorToDrawable(itemRiskColor));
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
                // Assigned rather than OR-ed, since 0x4 alone satisfies both masks in
                // executeBindings().
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
