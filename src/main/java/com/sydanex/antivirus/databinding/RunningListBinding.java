/*
 * Binds the running-processes layout to a RunningProcessesScreen: four icons, a RecyclerView, a
 * wave view and two buttons whose clicks reach killSelectedProcesses and refreshList. setViewModel
 * registers the view model as observable local field 0, and onViewModelChanged turns its change
 * events into dirty bits: field 0 sets bit 1 and field 4 sets bit 2, while invalidateAll() sets
 * bit 4. executeBindings() takes and clears those bits under the lock, then re-applies only the
 * groups they cover: listeners on bit 4, icons and list on bit 1 or 4, and the wave on any of the
 * three. A click goes by the callback's source id to the current view model and does nothing while
 * that is null.
 */
package com.sydanex.antivirus.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.fteambk.waveloadingview.WaveLoadingView;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.screens.RunningProcessesScreen;

public class RunningListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id fill slots 9 to 22; slots 0 to 8 are tagged views, most of them
     * set in executeBindings().
     */
    private static final SparseIntArray sViewIds;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout alreadyCoolLayout;
    private final RelativeLayout containerLayout;
    public final RelativeLayout descLayout;
    public final TextView cpuStateText;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView killProcessText;
    public final LinearLayout lastCoolLayout;
    public final TextView lastCoolDescText;
    public final LinearLayout listLayout;
    public final TextView messageText;
    public final Button primaryButton;
    public final RecyclerView runningRecycler;
    private final Button secondaryButton;
    public final ImageView successImage;
    public final RelativeLayout tempLayout;
    public final TextView tempText;
    public final TextView tempUnitText;
    public final RelativeLayout topLayout;
    public final WaveLoadingView waveView;
    /**
     * Attached to primaryButton with source id 1, which runs killSelectedProcesses.
     */
    private final View.OnClickListener callbackOne;
    /**
     * Attached to secondaryButton with source id 2, which runs refreshList.
     */
    private final View.OnClickListener callbackTwo;
    /**
     * Read and written only inside synchronized (this); executeBindings() shows which views each
     * bit covers.
     */
    private long dirtyFlags;
    private RunningProcessesScreen viewModel;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rlv_main, 9);
        sViewIds.put(R.id.rlv_top, 10);
        sViewIds.put(R.id.rlv_temp, 11);
        sViewIds.put(R.id.tv_temp, 12);
        sViewIds.put(R.id.tv_temp_unit, 13);
        sViewIds.put(R.id.tv_cpu_state, 14);
        sViewIds.put(R.id.app_bar_layout, 15);
        sViewIds.put(R.id.rlv_desc, 16);
        sViewIds.put(R.id.rlv_last_cool, 17);
        sViewIds.put(R.id.tv_last_cool_desc, 18);
        sViewIds.put(R.id.rlv_already_cool, 19);
        sViewIds.put(R.id.imv_success, 20);
        sViewIds.put(R.id.tv_message, 21);
        sViewIds.put(R.id.tv_kill_process, 22);
    }

    public RunningListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Fills 23 slots: tagged views 0 to 8 and ids from sViewIds 9 to 22.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewIds);
        this.appBarLayout = (AppBarLayout) bindings[15];
        this.primaryButton = (Button) bindings[7];
        this.primaryButton.setTag(null);
        this.iconOne = (ImageView) bindings[2];
        this.iconOne.setTag(null);
        this.iconTwo = (ImageView) bindings[3];
        this.iconTwo.setTag(null);
        this.iconThree = (ImageView) bindings[4];
        this.iconThree.setTag(null);
        this.iconFour = (ImageView) bindings[5];
        this.iconFour.setTag(null);
        this.successImage = (ImageView) bindings[20];
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.secondaryButton = (Button) bindings[8];
        this.secondaryButton.setTag(null);
        this.alreadyCoolLayout = (RelativeLayout) bindings[19];
        this.descLayout = (RelativeLayout) bindings[16];
        this.lastCoolLayout = (LinearLayout) bindings[17];
        this.listLayout = (LinearLayout) bindings[9];
        this.tempLayout = (RelativeLayout) bindings[11];
        this.topLayout = (RelativeLayout) bindings[10];
        this.runningRecycler = (RecyclerView) bindings[6];
        this.runningRecycler.setTag(null);
        this.cpuStateText = (TextView) bindings[14];
        this.killProcessText = (TextView) bindings[22];
        this.lastCoolDescText = (TextView) bindings[18];
        this.messageText = (TextView) bindings[21];
        this.tempText = (TextView) bindings[12];
        this.tempUnitText = (TextView) bindings[13];
        this.waveView = (WaveLoadingView) bindings[1];
        this.waveView.setTag(null);
        // The root is linked before the callbacks are built, and invalidateAll() comes last so executeBindings()
        // can attach them.
        setRootTag(root);
        // The numeric ids are the source ids dispatched in _internalCallbackOnClick
        this.callbackTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.callbackOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns a binding only for a root tagged exactly "layout/fragment_running_list_0"; any other
     * tag, null included, throws with the tag in the message.
     */
    public static RunningListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_running_list_0".equals(view.getTag())) {
            return new RunningListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Turns change events from the observed view model into bits: field 0 marks bit 1, and field 4
     * marks bit 2, which re-applies only the wave. Other fields return false, so no rebind is
     * scheduled.
     */
    private boolean onViewModelChanged(RunningProcessesScreen viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        RunningProcessesScreen viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.killSelectedProcesses();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.refreshList();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Registers the view model as local field 0, stores it, marks bit 1 and then asks for a
     * rebind. Passing null still sets bit 1, so the next pass applies null icons, a null adapter
     * and layout manager, and a wave value of 0.
     */
    public void setViewModel(RunningProcessesScreen viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces variable 7, the id accepted by setVariable(int, Object) below.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((RunningProcessesScreen) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((RunningProcessesScreen) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RunningProcessesScreen viewModel = this.viewModel;
        // These defaults stay in place when the view model is null or when their group is not
        // dirty.
        Drawable firstIcon = null;
        HeaderFooterAdapter adapter = null;
        Drawable thirdIcon = null;
        LinearLayoutManager layoutManager = null;
        int waveProgress = 0;
        Drawable secondIcon = null;
        Drawable fourthIcon = null;
        // Bit 1: view model replaced, bit 2: wave value changed, bit 4: full invalidation
        if ((7 & dirtyFlags) != 0) {
            // Icons, adapter and a layout manager are read only on bit 1 or 4. A wave-only change
            // (flags 2) leaves them null, which changes nothing, because the block that applies
            // them also needs bit 1 or 4.
            if ((5 & dirtyFlags) != 0 && viewModel != null) {
                firstIcon = viewModel.firstIcon;
                adapter = viewModel.adapter;
                thirdIcon = viewModel.thirdIcon;
                layoutManager = viewModel.createLayoutManager();
                fourthIcon = viewModel.fourthIcon;
                secondIcon = viewModel.secondIcon;
            }
            // waveProgress is read on any dirty bit; for example, flags 2 from a field-4 change
            // skips the icon block above and reaches only resetWaveView below.
            if (viewModel != null) {
                waveProgress = viewModel.waveProgress;
            }
        }
        // Listeners are attached only on the full-invalidation pass that the constructor triggers.
        // Replacing the view model later does not need to re-attach them, because the callbacks
        // read this.viewModel at click time.
        if ((4 & dirtyFlags) != 0) {
            this.primaryButton.setOnClickListener(this.callbackOne);
            this.secondaryButton.setOnClickListener(this.callbackTwo);
        }
        if ((5 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, firstIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconTwo, secondIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconThree, thirdIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconFour, fourthIcon);
            // The adapter is set before the layout manager; with a null view model both become
            // null.
            this.runningRecycler.setAdapter(adapter);
            this.runningRecycler.setLayoutManager(layoutManager);
        }
        if ((7 & dirtyFlags) != 0) {
            // A static helper on RunningProcessesScreen takes the wave view and the value; a null
            // view model passes 0.
            RunningProcessesScreen.resetWaveView(this.waveView, waveProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from any of the three sources, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, the full-invalidation bit; executeBindings() handles every group on
            // that pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
