/*
 * A Dagger members injector for InRideFragment. It holds a provider of the in-ride presenter, and
 * on injectMembers it takes one presenter from that provider and writes it into the fragment's
 * package-visible mPresenter field.
 */
package com.prisavan.ui.home.ride;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InRideFragment_MembersInjector implements MembersInjector<InRideFragment> {
    private final Provider<InRideContract.Presenter> mPresenterProvider;

    public InRideFragment_MembersInjector(Provider<InRideContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<InRideFragment> create(
            Provider<InRideContract.Presenter> mPresenterProvider) {
        return new InRideFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(InRideFragment instance) {
        // Each call asks the provider again, so whether fragments share a presenter depends on the
        // provider.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(InRideFragment instance, InRideContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
