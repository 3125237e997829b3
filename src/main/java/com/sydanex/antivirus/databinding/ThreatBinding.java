/*
 * Binds a ThreatScreen's adapter and layout manager to the single RecyclerView of the threat
 * layout. setViewModel stores the view model as observable local field 0 and marks bit 1, and
 * invalidateAll() marks bit 2. executeBindings() re-applies the list whenever either bit is set.
 * With no view model, that pass sets a null adapter and layout manager.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.sydanex.antivirus.screens.ThreatScreen;

public class ThreatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: both views are found by binding tag, the root at slot 0 and the RecyclerView at slot
     * 1.
     */
    private static final SparseIntArray sViewIds = null;
    public final RecyclerView threatRecycler;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    /**
     * Source of threatAdapter and createLayoutManager(); null until setViewModel runs.
     */
    private ThreatScreen viewModel;

    public ThreatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.threatRecycler = (RecyclerView) bindings[1];
        this.threatRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a binding only for a root tagged exactly "layout/fragment_threat_0"; any other tag,
     * null included, throws RuntimeException naming it.
     */
    public static ThreatBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_threat_0".equals(view.getTag())) {
            return new ThreatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field 0 marks bit 1 and returns true; the next pass then sees flags 1, and because 3 & 1 is
     * nonzero the list is re-applied.
     */
    private boolean onViewModelChanged(ThreatScreen viewModel, int fieldId) {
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

    /**
     * Registers the view model as local field 0, stores it, marks bit 1, announces variable 7 and
     * asks for a rebind.
     */
    public void setViewModel(ThreatScreen viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((ThreatScreen) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ThreatScreen) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        HeaderFooterAdapter adapter;
        LinearLayoutManager layoutManager = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThreatScreen viewModel = this.viewModel;
        // For example, flags 2 from invalidateAll() with a view model set give 3 & 2 = 2, so the
        // adapter and a layout manager are read; flags 0 or a null view model leave both null.
        if ((3 & dirtyFlags) == 0 || viewModel == null) {
            adapter = null;
        } else {
            adapter = viewModel.threatAdapter;
            layoutManager = viewModel.createLayoutManager();
        }
        // Applied only when bit 1 or 2 is set, so a pass with no bits set leaves the RecyclerView
        // untouched.
        if ((3 & dirtyFlags) != 0) {
            this.threatRecycler.setAdapter(adapter);
            this.threatRecycler.setLayoutManager(layoutManager);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which executeBindings() treats the same as a replaced view model.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
