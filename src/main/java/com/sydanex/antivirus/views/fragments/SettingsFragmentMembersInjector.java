/*
 * Dagger members injector for SettingsFragment: injectMembers rejects a null fragment and sets its
 * presenter from the provider.
 */
package com.sydanex.antivirus.views.fragments;

import com.valnerio.mvvmframework.ui.base.Presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider provider;

    public SettingsFragmentMembersInjector(Provider provider) {
        // Only enforced when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SettingsFragment> create(Provider provider) {
        return new SettingsFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The cast throws ClassCastException when the provider yields something that isn't a
        // Presenter.
        instance.presenter = (Presenter) provider.get();
    }
}
