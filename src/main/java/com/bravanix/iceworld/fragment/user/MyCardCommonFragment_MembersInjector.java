/*
 * Gives MyCardCommonFragment its presenter: `create` wraps a `Provider`, and each `injectMembers`
 * call takes a `MyCardPresenter` from that provider and stores it through the base fragment's
 * injector. Whether each call gets a new presenter or a shared one depends on the provider.
 */
package com.bravanix.iceworld.fragment.user;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.MyCardPresenter;

import javax.inject.Provider;

public final class MyCardCommonFragment_MembersInjector implements MembersInjector<MyCardCommonFragment> {
  private final Provider<MyCardPresenter> mPresenterProvider;

  public MyCardCommonFragment_MembersInjector(Provider<MyCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCardCommonFragment> create(Provider<MyCardPresenter> mPresenterProvider) {
    return new MyCardCommonFragment_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(MyCardCommonFragment instance) {
    // `get()` is called on every injection, and the field is assigned through the base class's
    // injector.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
