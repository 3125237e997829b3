/*
 * Dagger members injector that sets the presenter field of a SplashActivity from a Provider.
 * create only calls the constructor. The assert guards the provider only when assertions are
 * enabled.
 */
package com.sydanex.antivirus.views.activity;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<Presenter> provider;

    public SplashActivityMembersInjector(Provider<Presenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SplashActivity> create(Provider<Presenter> provider) {
        return new SplashActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Replaces any earlier presenter with the provider's current result; null instances
            // never reach here.
            instance.presenter = provider.get();
        }
    }
}
