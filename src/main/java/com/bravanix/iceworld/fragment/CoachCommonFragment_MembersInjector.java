/*
 * Dagger member injector for CoachCommonFragment. It keeps a CoachListPresenter provider, and on
 * each injectMembers call it takes a presenter from that provider and passes it to
 * PresenterBaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.bravanix.iceworld.fragment;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.CoachListPresenter;

import javax.inject.Provider;

public final class CoachCommonFragment_MembersInjector implements MembersInjector<CoachCommonFragment> {

  private final Provider<CoachListPresenter> mPresenterProvider;

  public CoachCommonFragment_MembersInjector(Provider<CoachListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoachCommonFragment> create(
      Provider<CoachListPresenter> mPresenterProvider) {
    return new CoachCommonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoachCommonFragment instance) {
    // The provider is called on every injection, so whether fragments share a presenter depends on
    // how that provider is scoped.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
