/*
 * Factory for the ApiService binding. get() fetches an ApiRepository and routes it through
 * AppModule.provideApiService, which returns it as the interface; a null result raises
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bean.ApiRepository;
import app.bean.ApiService;
import javax.inject.Provider;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;
    private final Provider<ApiRepository> repositoryProvider;

    public static ProvideApiServiceFactory create(AppModule module, Provider<ApiRepository> provider) {
        return new ProvideApiServiceFactory(module, provider);
    }

    public ProvideApiServiceFactory(AppModule module, Provider<ApiRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static, so an already-built ApiRepository can be turned into an ApiService without creating
     * a factory. The null check applies here too.
     */
    public static ApiService proxyProvideApiService( AppModule module, ApiRepository instance) {
        return Preconditions.checkNotNull(
                module.provideApiService(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return proxyProvideApiService(this.module, this.repositoryProvider.get());
    }
}
