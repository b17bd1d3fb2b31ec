/*
 * Supplies BuyClassPageFragment with a ClassListPresenter. Each injectMembers call takes a
 * presenter from the provider and hands it to the base fragment's injector, which sets the
 * mPresenter that the refresh listeners and data callbacks use.
 */
package com.bravanix.iceworld.fragment.home;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.ClassListPresenter;

import javax.inject.Provider;

public final class BuyClassPageFragment_MembersInjector implements MembersInjector<BuyClassPageFragment> {
  private final Provider<ClassListPresenter> mPresenterProvider;

  public BuyClassPageFragment_MembersInjector(Provider<ClassListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuyClassPageFragment> create(
      Provider<ClassListPresenter> mPresenterProvider) {
    return new BuyClassPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyClassPageFragment instance) {
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
