/*
 * Supplies OkHttpClient.Builder objects from ServiceModule under Dagger's Factory contract,
 * failing with NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ServiceModule module;

  public OkHttpClientBuilderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Every get() call yields a fresh builder, because provideOkHttpClientBuilder() constructs a
    // new one each time.
    return provideOkHttpClientBuilder(module);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(ServiceModule module) {
    return Preconditions.checkNotNull(module.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientBuilderFactory create(ServiceModule module) {
    return new OkHttpClientBuilderFactory(module);
  }
}
