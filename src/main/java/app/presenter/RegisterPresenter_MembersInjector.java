/*
 * Sets RegisterPresenter's package-private gson field, which its constructor leaves null.
 * injectMembers takes a value from the provider on each call, and the static injectGson assigns an
 * existing Gson directly.
 */
package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
    @Override
    public void injectMembers(RegisterPresenter instance) {
        injectGson(instance, gson.get());
    }

    private Provider<Gson> gson;

    public RegisterPresenter_MembersInjector(Provider<Gson> gson) {
        this.gson = gson;
    }

    public static void injectGson(RegisterPresenter instance, Gson gson) {
        instance.gson = gson;
    }
}
