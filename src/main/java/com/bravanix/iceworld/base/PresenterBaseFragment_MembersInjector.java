/*
 * Dagger MembersInjector for PresenterBaseFragment: injectMembers takes one presenter from the
 * provider and stores it in the protected mPresenter field, reachable because this class shares
 * the package. The static injectMPresenter performs the same assignment for a presenter obtained
 * elsewhere.
 */
package com.bravanix.iceworld.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterBaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<PresenterBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public PresenterBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<PresenterBaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new PresenterBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterBaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      PresenterBaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
