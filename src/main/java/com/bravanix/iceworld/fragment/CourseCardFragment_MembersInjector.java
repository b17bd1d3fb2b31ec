/*
 * Dagger member injector for CourseCardFragment. It keeps a CollectPresenter2 provider, and on
 * each injectMembers call it takes a presenter from that provider and passes it to
 * PresenterBaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.bravanix.iceworld.fragment;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.CollectPresenter2;

import javax.inject.Provider;

public final class CourseCardFragment_MembersInjector implements MembersInjector<CourseCardFragment> {

  private final Provider<CollectPresenter2> mPresenterProvider;

  public CourseCardFragment_MembersInjector(Provider<CollectPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCardFragment> create(
      Provider<CollectPresenter2> mPresenterProvider) {
    return new CourseCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCardFragment instance) {
    // The provider is called on every injection, so whether fragments share a presenter depends on
    // how that provider is scoped.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
