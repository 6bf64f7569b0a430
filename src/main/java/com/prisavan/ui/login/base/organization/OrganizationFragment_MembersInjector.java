/*
 * Sets the fragment's presenter field from a provider when the fragment is injected. Each
 * injectMembers call asks the provider for a presenter and writes it straight into the field. This
 * works because the field is package-visible rather than private.
 */
package com.prisavan.ui.login.base.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationFragment_MembersInjector implements MembersInjector<OrganizationFragment> {
  private final Provider<OrganizationContract.Presenter> mPresenterProvider;

  public OrganizationFragment_MembersInjector(Provider<OrganizationContract.Presenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrganizationFragment> create(Provider<OrganizationContract.Presenter> mPresenterProvider) {    
      return new OrganizationFragment_MembersInjector(mPresenterProvider);
  }

  
  @Override
  public void injectMembers(OrganizationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrganizationFragment instance, OrganizationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
