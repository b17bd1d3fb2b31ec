/*
 * Sets UserInfoPresenter's package-private gson field, which its constructor leaves null.
 * injectMembers takes a value from the provider on each call, and the static injectGson assigns an
 * existing Gson directly.
 */
package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
    @Override
    public void injectMembers(UserInfoPresenter instance) {
        injectGson(instance, gson.get());
    }

    private Provider<Gson> gson;

    public UserInfoPresenter_MembersInjector(Provider<Gson> gson) {
        this.gson = gson;
    }

    public static void injectGson(UserInfoPresenter instance, Gson gson) {
        instance.gson = gson;
    }
}
