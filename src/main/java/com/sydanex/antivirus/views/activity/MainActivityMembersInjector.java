/*
 * Dagger members injector that sets the presenter field of a MainActivity from a Provider. create
 * is a plain static factory for it. A null target throws NullPointerException instead of being
 * skipped.
 */
package com.sydanex.antivirus.views.activity;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<Presenter> provider;

    public MainActivityMembersInjector(Provider<Presenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MainActivity> create(Provider<Presenter> provider) {
        return new MainActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call overwrites the field with the value the provider returns at that moment.
            instance.presenter = provider.get();
        }
    }
}
