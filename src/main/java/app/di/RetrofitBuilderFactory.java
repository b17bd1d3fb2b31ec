/*
 * Supplies empty Retrofit.Builder objects from ServiceModule, failing with NullPointerException if
 * the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ServiceModule module;

  public RetrofitBuilderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Nothing is cached here: each call returns the new builder the module creates, which
    // provideRetrofit then configures.
    return provideRetrofitBuilder(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(ServiceModule module) {
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitBuilderFactory create(ServiceModule module) {
    return new RetrofitBuilderFactory(module);
  }
}
