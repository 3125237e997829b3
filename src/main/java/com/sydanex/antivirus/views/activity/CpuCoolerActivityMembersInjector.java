/*
 * Dagger members injector that sets the presenter field of a CpuCoolerActivity from a Provider.
 * The static create method only wraps the constructor. injectMembers does the assignment each time
 * it is called.
 */
package com.sydanex.antivirus.views.activity;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CpuCoolerActivityMembersInjector implements MembersInjector<CpuCoolerActivity> {
    private final Provider<Presenter> provider;

    public CpuCoolerActivityMembersInjector(Provider<Presenter> provider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider fails
        // later, inside injectMembers.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CpuCoolerActivity> create(Provider<Presenter> provider) {
        return new CpuCoolerActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(CpuCoolerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Overwrites any presenter already set with whatever the provider returns now.
            instance.presenter = provider.get();
        }
    }
}
