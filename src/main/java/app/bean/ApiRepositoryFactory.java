package app.bean;

import dagger.internal.Factory;

import app.http.RemoteApiService;

import q1.a_2;

/**
 * Each get() asks the provider for a RemoteApiService and wraps it in a new ApiRepository. Nothing
 * is cached.
 */
public final class ApiRepositoryFactory implements Factory<ApiRepository> {
  private final a_2<RemoteApiService> provider;

  public ApiRepositoryFactory(a_2<RemoteApiService> provider) {
    this.provider = provider;
  }

  @Override
  public ApiRepository get() {
    ApiRepository result =
        new ApiRepository(provider.get());
    return result;
  }

  public static ApiRepositoryFactory create(a_2<RemoteApiService> provider) {
    return new ApiRepositoryFactory(provider);
  }
}
