/*
 * Dagger members-injector for ScoreRecordFragment: each injectMembers call asks the provider for a
 * ScoreRecordPresenter and passes it to the base-fragment injector, which sets the inherited
 * presenter field.
 */
package com.bravanix.iceworld.fragment.home;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.ScoreRecordPresenter;

import javax.inject.Provider;

public final class ScoreRecordFragment_MembersInjector
    implements MembersInjector<ScoreRecordFragment> {
  private final Provider<ScoreRecordPresenter> mPresenterProvider;

  public ScoreRecordFragment_MembersInjector(Provider<ScoreRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScoreRecordFragment> create(
      Provider<ScoreRecordPresenter> mPresenterProvider) {
    return new ScoreRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScoreRecordFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
