/*
 * Implements Dagger's Factory by building a new ApiRepository on each get(), pulling a
 * RemoteApiService from the held provider at that moment, so nothing is cached here.
 */
package app.bean;

import dagger.internal.Factory;

import app.http.RemoteApiService;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<RemoteApiService> provider;

  public ApiRepositoryFactory(Provider<RemoteApiService> provider) {
    this.provider = provider;
  }

  @Override
  public ApiRepository get() {
    ApiRepository result =
        new ApiRepository(provider.get());
    return result;
  }

  public static ApiRepositoryFactory create(Provider<RemoteApiService> provider) {
    return new ApiRepositoryFactory(provider);
  }
}
