/*
 * Supplies UserInfoPresenter instances to Dagger. get takes a DataManger from the provider on
 * every call and builds a new presenter through the static create, which can also be called
 * directly. The gson field is not set here.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final Provider<DataManger> dataManagerProvider;

    public UserInfoPresenterFactory(Provider<DataManger> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return create(dataManagerProvider.get());
    }

    public static UserInfoPresenter create(DataManger dataManager) {
        return new UserInfoPresenter(dataManager);
    }
}
