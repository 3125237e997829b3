/*
 * Sets a RunningListFragment's presenter from a raw Provider for Dagger member injection, failing
 * fast on a null fragment.
 */
package com.sydanex.antivirus.views.fragments;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RunningListFragmentMembersInjector implements MembersInjector<RunningListFragment> {
    private final Provider provider;

    public RunningListFragmentMembersInjector(Provider provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RunningListFragment> create(Provider provider) {
        return new RunningListFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(RunningListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a fresh provider.get() result and casts it to Presenter.
        instance.presenter = (Presenter) provider.get();
    }
}
