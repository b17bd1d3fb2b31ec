/*
 * Dagger members injector that supplies CoachChoiceFragment with its CoachListPresenter.
 * injectMembers takes a new presenter from the stored provider and hands it to the base fragment's
 * injector, which sets mPresenter.
 */
package com.bravanix.iceworld.fragment.home;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.CoachListPresenter;

import javax.inject.Provider;

public final class CoachChoiceFragment_MembersInjector implements MembersInjector<CoachChoiceFragment> {
  private final Provider<CoachListPresenter> mPresenterProvider;

  public CoachChoiceFragment_MembersInjector(
      Provider<CoachListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoachChoiceFragment> create(
      Provider<CoachListPresenter> mPresenterProvider) {
    return new CoachChoiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoachChoiceFragment instance) {
    // The base class injector sets mPresenter, so the presenter must be injected before initData
    // or initEvent use it.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
