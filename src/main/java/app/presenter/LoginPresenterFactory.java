/*
 * Builds LoginPresenter instances for Dagger: get pulls a DataManger from the injected provider
 * and passes it to create, which other generated code can also call directly.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<DataManger> dataManagerProvider;

    public LoginPresenterFactory(Provider<DataManger> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call asks the provider again, so the provider's scope decides whether two
        // presenters share one DataManger.
        return create(dataManagerProvider.get());
    }

    public static LoginPresenter create(DataManger dataManager) {
        return new LoginPresenter(dataManager);
    }
}
