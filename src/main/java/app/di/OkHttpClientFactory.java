/*
 * Turns a builder from builderProvider into a configured OkHttpClient through
 * ServiceModule.provideOkHttpClient and refuses a null client.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientFactory(ServiceModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched on each call and then configured and built by the module, so each
    // get() yields a separate client with its own interceptor and timeouts.
    return provideOkHttpClient(module, builderProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(ServiceModule module, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(ServiceModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpClientFactory(module, builderProvider);
  }
}
