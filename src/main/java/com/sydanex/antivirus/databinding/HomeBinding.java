/*
 * Binds the home layout to a MenuScreen view model and sends clicks on its four floating action
 * buttons to view-model methods. The constructor pulls the views out of the inflated tree with
 * mapBindings, then builds four click callbacks, each carrying a numeric source id.
 * invalidateAll() then schedules the first executeBindings(), which attaches those callbacks. A
 * click comes back through _internalCallbackOnClick, which switches on the id and calls the view
 * model that setViewModel last stored; it does nothing while that is null. dirtyFlags is read and
 * written only inside synchronized (this), and the same lock guards it against other threads.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.MenuScreen;

public class HomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the mapBindings array for views found by id instead of by
     * binding tag: app bar 5, safe image 6, ad view 7.
     */
    private static final SparseIntArray sViewIds;
    public final AdView adView;
    public final AppBarLayout appBarLayout;
    public final FloatingActionButton fabAntivirus;
    public final FloatingActionButton fabBoost;
    public final FloatingActionButton fabCleanup;
    public final FloatingActionButton fabJunk;
    public final ImageView safeImage;
    private final View.OnClickListener callbackFour;
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackThree;
    private final View.OnClickListener callbackTwo;
    /**
     * Bit set of pending work; executeBindings() snapshots and clears it, and hasPendingBindings()
     * reports whether it is nonzero.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Read at click time by _internalCallbackOnClick; null until setViewModel is called.
     */
    private MenuScreen viewModel;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.app_bar_layout, 5);
        sViewIds.put(R.id.imv_safe, 6);
        sViewIds.put(R.id.ad_view, 7);
    }

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; the only one is field 0, the view model.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll() at the end of the constructor replaces them.
        this.dirtyFlags = -1;
        // Fills 8 slots: 0 is the root, 1 to 4 are the tagged buttons, and 5 to 7 come from
        // sViewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.adView = (AdView) bindings[7];
        this.appBarLayout = (AppBarLayout) bindings[5];
        this.fabCleanup = (FloatingActionButton) bindings[3];
        this.fabCleanup.setTag(null);
        this.fabBoost = (FloatingActionButton) bindings[4];
        this.fabBoost.setTag(null);
        this.fabAntivirus = (FloatingActionButton) bindings[1];
        this.fabAntivirus.setTag(null);
        this.fabJunk = (FloatingActionButton) bindings[2];
        this.fabJunk.setTag(null);
        this.safeImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is linked to this binding before the callbacks exist, and invalidateAll() runs
        // last so the first executeBindings() sees them.
        setRootTag(root);
        // The numeric ids are the source ids dispatched in _internalCallbackOnClick
        this.callbackTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.callbackOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.callbackFour = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.callbackThree = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Builds a binding only for a root whose tag is exactly "layout/fragment_home_0"; any other
     * tag, null included, throws with the tag in the message.
     */
    public static HomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new HomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange for local field 0; returning true asks the base class for a
     * rebind, while any fieldId other than 0 returns false.
     */
    private boolean onViewModelChanged(MenuScreen viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field 0 is the whole view model; bit 1 marks it dirty, but executeBindings() here only
                    // acts on bit 2.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // z only records whether a view model was present when the click arrived.
        boolean z = false;
        MenuScreen viewModel;
        // Each case reads the view model once into a local, so the null check and the call see the
        // same object; 1 opens the scan screen, 2 the market page, 3 settings, 4 the CPU cooler,
        // and unknown ids do nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.openScanScreen();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.openMarketPage();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.openSettings();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.openCpuCooler();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Registers the new view model as observable local field 0 so its changes reach onFieldChange,
     * stores it, marks bit 1 and then asks for a rebind.
     */
    public void setViewModel(MenuScreen viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 7 is the variable id also accepted by setVariable(int, Object).
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((MenuScreen) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((MenuScreen) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so bits set by another thread
            // during the rest of this pass survive and trigger a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuScreen viewModel = this.viewModel;
        // Listeners are attached only after a full invalidation
        if ((2 & dirtyFlags) != 0) {
            // Each button's callback id must match its case in _internalCallbackOnClick, e.g.
            // fabCleanup uses 3 and openSettings.
            this.fabCleanup.setOnClickListener(this.callbackThree);
            // The other pairs follow the same rule: fabBoost uses 4 (openCpuCooler), fabAntivirus
            // 1 (openScanScreen), fabJunk 2 (openMarketPage).
            this.fabBoost.setOnClickListener(this.callbackFour);
            this.fabAntivirus.setOnClickListener(this.callbackOne);
            this.fabJunk.setOnClickListener(this.callbackTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a half-finished update is never seen.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, the flags; 2 is the only bit executeBindings() uses to attach listeners.
            this.dirtyFlags = 2;
        }
        // Schedules the pass instead of running it here, so several invalidations before it runs
        // collapse into one executeBindings().
        requestRebind();
    }
}
