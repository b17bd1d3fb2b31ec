package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import q1.a_2;
import userinfo.AddressLoader;
import userinfo.LegacyAddressLoader;

/**
 * Factory for AddressLoader that passes the loaderProvider result through
 * AppModule.provideAddressLoader on every get().
 */
public final class ProvideAddressLoaderFactory implements Factory<AddressLoader> {
    private final AppModule module;
    private final a_2<LegacyAddressLoader> loaderProvider;

    public ProvideAddressLoaderFactory(AppModule module, a_2<LegacyAddressLoader> loaderProvider) {
        this.module = module;
        this.loaderProvider = loaderProvider;
    }

    /**
     * A null from the module fails here with NullPointerException rather than reaching the caller.
     */
    public static AddressLoader proxyProvideAddressLoader(AppModule module,LegacyAddressLoader instance) {
        return Preconditions.checkNotNull(
                module.provideAddressLoader(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideAddressLoaderFactory create(AppModule module, a_2<LegacyAddressLoader> provider){
        return new ProvideAddressLoaderFactory(module,provider);
    }


    @Override
    public AddressLoader get() {
        return proxyProvideAddressLoader(this.module, this.loaderProvider.get());
    }
}
