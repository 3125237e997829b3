package com.sydanex.antivirus.views.fragments;

import com.valnerio.mvvmframework.ui.base.Presenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter field of a QuickScanFragment each time it is injected, using the object from
 * the provider cast to Presenter. A null fragment throws NullPointerException. The constructor's
 * assert checks the provider only when Java assertions are enabled.
 */
public final class QuickScanFragmentInjector implements MembersInjector<QuickScanFragment> {

    private final Provider provider;

    public QuickScanFragmentInjector(Provider provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<QuickScanFragment> create(Provider provider) {
        return new QuickScanFragmentInjector(provider);
    }

    @Override
    public void injectMembers(QuickScanFragment fragment) {
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragment.presenter = (Presenter) provider.get();
    }
}
