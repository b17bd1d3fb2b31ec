/*
 * Factory for the AddressLoader binding. get() pulls a LegacyAddressLoader from its provider and
 * passes it through AppModule.provideAddressLoader, and Preconditions.checkNotNull rejects a null
 * result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import userinfo.AddressLoader;
import userinfo.LegacyAddressLoader;

public final class ProvideAddressLoaderFactory implements Factory<AddressLoader> {
    private final AppModule module;
    private final Provider<LegacyAddressLoader> loaderProvider;

    public ProvideAddressLoaderFactory(AppModule module, Provider<LegacyAddressLoader> loaderProvider) {
        this.module = module;
        this.loaderProvider = loaderProvider;
    }

    public static AddressLoader proxyProvideAddressLoader(AppModule module,LegacyAddressLoader instance) {
        return Preconditions.checkNotNull(
                module.provideAddressLoader(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideAddressLoaderFactory create(AppModule module, Provider<LegacyAddressLoader> provider){
        return new ProvideAddressLoaderFactory(module,provider);
    }


    @Override
    public AddressLoader get() {
        // The loader is fetched from the provider on every call, so repeated get() calls share one
        // loader only if that provider itself caches.
        return proxyProvideAddressLoader(this.module, this.loaderProvider.get());
    }
}
