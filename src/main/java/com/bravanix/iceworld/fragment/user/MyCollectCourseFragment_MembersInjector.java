/*
 * Injects a CollectPresenter into the course-collection fragment. The presenter is taken from the
 * Provider at injection time and stored through the base fragment's injector, which sets the
 * inherited mPresenter field.
 */
package com.bravanix.iceworld.fragment.user;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.CollectPresenter;

import javax.inject.Provider;

public final class MyCollectCourseFragment_MembersInjector implements MembersInjector<MyCollectCourseFragment> {
  private final Provider<CollectPresenter> mPresenterProvider;

  public MyCollectCourseFragment_MembersInjector(Provider<CollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCollectCourseFragment instance) {
    // A fresh get() runs on each injection, so the Provider decides whether instances are shared.
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static factory that wraps the given Provider in a new injector.
   */
  public static MembersInjector<MyCollectCourseFragment> create(
      Provider<CollectPresenter> mPresenterProvider) {
    return new MyCollectCourseFragment_MembersInjector(mPresenterProvider);
  }
}
