/*
 * Supplies ChangePasswordPresenter instances to Dagger. get takes a DataManger from the provider
 * on every call and builds a new presenter through the static create, which can also be called
 * directly. The gson field is left unset here.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
    private final Provider<DataManger> dataManagerProvider;

    public ChangePasswordPresenterFactory(Provider<DataManger> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        return create(dataManagerProvider.get());
    }

    public static ChangePasswordPresenter create(DataManger dataManager) {
        return new ChangePasswordPresenter(dataManager);
    }
}
