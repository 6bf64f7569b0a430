/*
 * Dagger members injector that sets NotificationExtender's presenter field from a Provider,
 * fetching one presenter for each injectMembers call.
 */
package com.prisavan.service.oneSignal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationExtender_MembersInjector implements MembersInjector<NotificationExtender> {
  private final Provider<NotificationExtenerContract.Presenter> mPresenterProvider;

  public NotificationExtender_MembersInjector(Provider<NotificationExtenerContract.Presenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationExtender> create(Provider<NotificationExtenerContract.Presenter> mPresenterProvider) {  
      return new NotificationExtender_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationExtender instance) {  
    // Provider.get runs at each injection, so the presenter's binding scope decides whether
    // instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NotificationExtender instance, NotificationExtenerContract.Presenter mPresenter) {  
    // This direct assignment works because mPresenter is package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenter;
  }
}
