package com.valnerio.mvvmframework.ui.base;

import android.a.f;
import android.a.p;
import android.os.Bundle;
import android.support.v4.app.ab;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that inflates its layout, binds it to the presenter and passes the lifecycle callbacks
 * on to the presenter.
 */
public abstract class BaseFragment extends ab {
    public Presenter presenter;
    public p binding;

    abstract protected int getLayoutId();

    abstract protected int getVariableId();

    public BaseActivity getBaseActivity() {
        return (BaseActivity) h();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the view.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindView(view, getVariableId());
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Turns on this fragment's options menu.
        d(true);

        if (presenter != null)
            presenter.onCreate();
    }

    protected void bindView(View view, int variableId) {
        // Binds the view that is already inflated, so binding is set only once the view has been
        // created.
        binding = f.a(view);
        binding.a(variableId, presenter);
    }

    @Override
    public void c() {
        super.c();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void d() {
        super.d();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void p() {
        if (presenter != null)
            presenter.onResume();
        super.p();
    }

    @Override
    public void q() {
        if (presenter != null)
            presenter.onPause();
        super.q();
    }

    @Override
    public void r() {
        super.r();

        if (presenter != null)
            presenter.onDestroy();
    }
}
