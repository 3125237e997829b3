/*
 * Fragment counterpart of the base activity. It inflates getLayoutId, binds the presenter to
 * getVariableId, and forwards lifecycle calls to the presenter when one is set. The presenter must
 * be assigned before onCreateView for the binding to receive it.
 */
package com.valnerio.mvvmframework.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    public Presenter presenter;
    public ViewDataBinding binding;

    abstract protected int getLayoutId();

    abstract protected int getVariableId();

    public Presenter getPresenter() {
        return presenter;
    }

    public BaseActivity getBaseActivity() {
        // Cast fails when the host activity is not a BaseActivity, and the result is null while
        // the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view, getVariableId());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the options menu callbacks reach this fragment.
        setHasOptionsMenu(true);

        if (presenter != null)
            presenter.onCreate();
    }

    protected void bindView(View view, int variableId) {
        binding = DataBindingUtil.bind(view);
        binding.setVariable(variableId, presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onStop() {
        // Stop and destroy notify the presenter after super, whereas pause and resume notify it
        // before super.
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void onResume() {
        if (presenter != null)
            presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (presenter != null)
            presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null)
            presenter.onDestroy();
    }
}
