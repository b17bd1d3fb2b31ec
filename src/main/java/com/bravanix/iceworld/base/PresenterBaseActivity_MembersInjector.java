/*
 * Dagger MembersInjector for PresenterBaseActivity: injectMembers takes one presenter from the
 * provider and stores it in the protected mPresenter field, which this class can write because it
 * shares the package. The static injectMPresenter does the same assignment for a presenter
 * obtained elsewhere.
 */
package com.bravanix.iceworld.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterBaseActivity_MembersInjector<X extends BasePresenter>
    implements MembersInjector<PresenterBaseActivity<X>> {
  private final Provider<X> mPresenterProvider;

  public PresenterBaseActivity_MembersInjector(Provider<X> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <X extends BasePresenter> MembersInjector<PresenterBaseActivity<X>> create(
      Provider<X> mPresenterProvider) {
    return new PresenterBaseActivity_MembersInjector<X>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterBaseActivity<X> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <X extends BasePresenter> void injectMPresenter(
      PresenterBaseActivity<X> instance, X mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
