/*
 * Supplies CodeClassFragment with a TicketPresenter. Each injectMembers call takes a presenter
 * from the provider and passes it to the base fragment's injector, which sets the mPresenter that
 * the refresh listeners call.
 */
package com.bravanix.iceworld.fragment.CodeFra;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;

import dagger.MembersInjector;

import app.presenter.TicketPresenter;

import javax.inject.Provider;

public final class CodeClassFragment_MembersInjector implements MembersInjector<CodeClassFragment> {
  private final Provider<TicketPresenter> mPresenterProvider;

  public CodeClassFragment_MembersInjector(Provider<TicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeClassFragment> create(
      Provider<TicketPresenter> mPresenterProvider) {
    return new CodeClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeClassFragment instance) {
    PresenterBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
