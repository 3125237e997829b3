/*
 * Dagger members injector that sets a CpuScanFragment's presenter to a value taken from a raw
 * Provider.
 */
package com.sydanex.antivirus.views.fragments;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CpuScanFragmentMembersInjector implements MembersInjector<CpuScanFragment> {
    private final Provider provider;

    public CpuScanFragmentMembersInjector(Provider provider) {
        // The assert is only checked when assertions are enabled; otherwise a null provider fails
        // later, in injectMembers.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CpuScanFragment> create(Provider provider) {
        return new CpuScanFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(CpuScanFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's value is cast to Presenter, so anything else throws ClassCastException.
        instance.presenter = (Presenter) provider.get();
    }
}
