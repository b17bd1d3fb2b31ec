package com.bravanix.iceworld.base;

import dagger.MembersInjector;

import q1.a_2;

/**
 * Sets mPresenter on PresenterBaseActivity from the provider.
 */
public final class PresenterBaseActivity_MembersInjector<X extends BasePresenter>
    implements MembersInjector<PresenterBaseActivity<X>> {
  private final a_2<X> mPresenterProvider;

  public PresenterBaseActivity_MembersInjector(a_2<X> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <X extends BasePresenter> MembersInjector<PresenterBaseActivity<X>> create(
      a_2<X> mPresenterProvider) {
    return new PresenterBaseActivity_MembersInjector<X>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterBaseActivity<X> instance) {
    // Takes a new value from the provider for every injected instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works only because this class shares its package.
   */
  public static <X extends BasePresenter> void injectMPresenter(
      PresenterBaseActivity<X> instance, X mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
