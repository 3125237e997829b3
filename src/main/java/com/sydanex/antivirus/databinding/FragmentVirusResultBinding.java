/*
 * Binds a fragment layout to an InstalledAppsScreen. Its appAdapter and createLayoutManager() feed
 * the RecyclerView, while the other views are only exposed as fields for callers. setViewModel()
 * or setVariable(7, …) stores the screen, registers it as observed field 0 and marks bit 0x1, and
 * invalidateAll() marks 0x2. Both paths, and later change events from the screen through
 * onFieldChange(), end in requestRebind(). executeBindings() then clears the flags and pushes the
 * adapter and layout manager together. dirtyFlags is the shared state, read and written only under
 * the binding's own lock.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.InstalledAppsScreen;

public class FragmentVirusResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding tag to their slots in the array mapBindings()
     * fills; slots 0 and 1 come from the layout's own tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_message, 2);
        sViewsWithIds.put(R.id.imv_success, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
    }
    public final ImageView imageSuccess;
    public final LinearLayout messageLayout;
    public final RecyclerView resultList;
    public final TextView messageText;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    // variables
    private InstalledAppsScreen viewModel;
    // runtime
    private long dirtyFlags = -1L;
    public FragmentVirusResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings() returns six slots with the root at index 0; the casts assume the inflated
        // layout matches this class, which bind() checks through the root tag. Views found by tag
        // have that tag cleared, while views found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageSuccess = (ImageView) bindings[3];
        this.messageLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList = (RecyclerView) bindings[1];
        this.resultList.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public static FragmentVirusResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/fragment_virus_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVirusResultBinding(bindingComponent, view);
    }
    /**
     * A change the screen reports with field id 0 marks bit 0x1 and returns true so a rebind
     * follows; other field ids return false and leave the flags untouched.
     */
    private boolean onChangeViewModel(InstalledAppsScreen ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(InstalledAppsScreen ViewModel) {
        // Registering the screen as local field 0, replacing any earlier one, routes its change
        // events to onFieldChange(0, …).
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules a rebind; the list is touched only in executeBindings(), not here.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 is the same id setViewModel() passes to notifyPropertyChanged(); any other id
            // returns false so the caller knows the variable does not belong to this layout.
            case 7 :
                setViewModel((InstalledAppsScreen) variable);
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
                return onChangeViewModel((InstalledAppsScreen) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        HeaderFooterAdapter viewModelAppAdapter = null;
        LinearLayoutManager viewModelCreateLayoutManager = null;
        InstalledAppsScreen viewModel = this.viewModel;
        // Mask 0x3 covers both a view-model change and a full invalidation. With a null screen
        // both locals stay null, and the RecyclerView is then given a null adapter and a null
        // layout manager.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
            // read viewModel.appAdapter
            viewModelAppAdapter = viewModel.appAdapter;
            // read viewModel.createLayoutManager()
            viewModelCreateLayoutManager = viewModel.createLayoutManager();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Adapter and layout manager are always set as a pair, and createLayoutManager() is
            // called again on every pass that reaches here.
            this.resultList.setAdapter(viewModelAppAdapter);
            this.resultList.setLayoutManager(viewModelCreateLayoutManager);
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
                // Sets only 0x2 rather than OR-ing, as the mask in executeBindings() treats 0x2 as "everything".
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
