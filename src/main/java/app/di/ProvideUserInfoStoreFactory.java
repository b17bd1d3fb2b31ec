/*
 * Factory for the UserInfoStore binding. get() obtains a LitePalUserInfoStore from its provider
 * and passes it through AppModule.provideUserInfoStore, which exposes it as UserInfoStore.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import userinfo.LitePalUserInfoStore;
import userinfo.UserInfoStore;

public final class ProvideUserInfoStoreFactory implements Factory<UserInfoStore> {
      private final AppModule module;
      private final Provider<LitePalUserInfoStore> storeProvider;

    public static ProvideUserInfoStoreFactory create(AppModule module, Provider<LitePalUserInfoStore> provider ){
        return new ProvideUserInfoStoreFactory(module,provider);
    }

    public ProvideUserInfoStoreFactory(AppModule module, Provider<LitePalUserInfoStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    /**
     * A null from the module method becomes a NullPointerException, so callers of get() never
     * receive null.
     */
    public static UserInfoStore proxyProvideUserInfoStore(AppModule module, LitePalUserInfoStore instance) {
        return Preconditions.checkNotNull(
                module.provideUserInfoStore(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserInfoStore get() {
        // The factory stores nothing between calls, so whether two calls share a store depends
        // only on storeProvider.
        return proxyProvideUserInfoStore(module, storeProvider.get());
    }

}
