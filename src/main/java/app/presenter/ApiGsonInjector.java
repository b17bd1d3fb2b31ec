/*
 * Dagger members injector that fills LoginPresenter's package-visible gson field. injectMembers
 * takes one Gson from the provider on each call and hands it to the static injectGson.
 */
package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiGsonInjector implements MembersInjector<LoginPresenter> {
    private final Provider<Gson> gson;

    public ApiGsonInjector(Provider<Gson> gson) {
        this.gson = gson;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        injectGson(instance, gson.get());
    }

    public static void injectGson(LoginPresenter loginPresenter, Gson gson) {
        loginPresenter.gson = gson;
    }
}
