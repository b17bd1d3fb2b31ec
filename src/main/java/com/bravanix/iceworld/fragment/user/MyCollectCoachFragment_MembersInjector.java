/*
 * Supplies MyCollectCoachFragment with its CollectPresenter. injectMembers takes whatever the
 * provider given at construction returns and passes it to the base-fragment injector, which sets
 * the presenter field the fragment inherits. create and the constructor differ only in how the
 * injector is obtained.
 */
package com.bravanix.iceworld.fragment.user;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.CollectPresenter;

import javax.inject.Provider;

public final class MyCollectCoachFragment_MembersInjector implements MembersInjector<MyCollectCoachFragment> {
  private final Provider<CollectPresenter> mPresenterProvider;

  public MyCollectCoachFragment_MembersInjector(Provider<CollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectCoachFragment> create(
      Provider<CollectPresenter> mPresenterProvider) {
    return new MyCollectCoachFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectCoachFragment instance) {
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
