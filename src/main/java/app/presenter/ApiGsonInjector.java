package app.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ApiGsonInjector implements MembersInjector<LoginPresenter> {
    /**
     * Writes the package-private gson field directly, so the field must not become private.
     */
    public static void injectGson(LoginPresenter loginPresenter, Gson gson) {
        loginPresenter.gson = gson;
    }
}
