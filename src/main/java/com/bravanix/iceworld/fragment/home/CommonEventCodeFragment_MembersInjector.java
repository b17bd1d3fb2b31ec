/*
 * Supplies a CommonEventCodeFragment's presenter from a Dagger Provider. injectMembers fetches a
 * presenter from the provider and passes it to
 * PresenterBaseFragment_MembersInjector.injectMPresenter along with the fragment.
 */
package com.bravanix.iceworld.fragment.home;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.EventCodePresenter;

import javax.inject.Provider;

public final class CommonEventCodeFragment_MembersInjector implements MembersInjector<CommonEventCodeFragment> {
  private final Provider<EventCodePresenter> mPresenterProvider;

  public CommonEventCodeFragment_MembersInjector(Provider<EventCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonEventCodeFragment> create(Provider<EventCodePresenter> mPresenterProvider) {
    return new CommonEventCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonEventCodeFragment instance) {
    // get is called once per injection, so whether two fragments share a presenter depends on how
    // the provider is scoped.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
