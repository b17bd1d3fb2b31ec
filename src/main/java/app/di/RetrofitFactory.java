/*
 * Produces the Retrofit instance by asking two providers, one for an empty Retrofit.Builder and
 * one for an OkHttpClient, and passing both to ServiceModule.provideRetrofit. A null result fails
 * with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(ServiceModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are requested on every call, the builder first and the client second, so
    // this factory does not reuse a Retrofit object itself.
    return provideRetrofit(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static entry point for callers that already hold a builder and a client and do not need the
   * providers.
   */
  public static Retrofit provideRetrofit(ServiceModule module, Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(module.provideRetrofit(retrofitBuilder, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(ServiceModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }
}
