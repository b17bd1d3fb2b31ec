/*
 * Builds the RemoteApiService from a Retrofit instance. get() pulls Retrofit from its provider,
 * then hands it to ServiceModule.provideApiService, which refuses a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import app.http.RemoteApiService;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<RemoteApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteApiService get() {
    // Each get() call asks retrofitProvider again and builds a new service proxy from whatever it
    // returns.
    return provideApiService(module, retrofitProvider.get());
  }

  public static RemoteApiService provideApiService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
