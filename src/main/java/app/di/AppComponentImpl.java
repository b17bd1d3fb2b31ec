/*
 * Builds the application-wide object graph. initialize chains providers from the network module
 * (OkHttpClient builder, OkHttpClient, Retrofit builder, Retrofit, RemoteApiService) through
 * ApiRepository to ApiService. It also adds preference, user-info store and address loader
 * providers and feeds all four into a DataManger provider. getDataManger serves that DataManger,
 * getGson asks AppModule for Gson, and injectTarget sets Gson on a FeedbackPresenter; the
 * component is made only through Builder, which requires an AppModule.
 */
package app.di;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.base.PreferenceHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.bean.ApiRepository;
import app.bean.ApiRepositoryFactory;
import app.bean.ApiService;
import app.bean.PreferenceHelperImplFactory;
import app.http.RemoteApiService;
import javax.inject.Provider;
import app.presenter.FeedbackGsonInjector;
import app.presenter.FeedbackPresenter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import userinfo.AddressLoader;
import userinfo.LegacyAddressLoaderFactory;
import userinfo.LitePalUserInfoStoreFactory;
import userinfo.UserInfoStore;

public final class AppComponentImpl implements AppComponent {
  private final AppModule appModule;

  private final ServiceModule networkModule;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RemoteApiService> converterFactoryProvider;

  private Provider<ApiRepository> converterProviderAdapter;

  private Provider<ApiService> apiServiceProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<UserInfoStore> cacheProvider;

  private Provider<AddressLoader> interceptorProvider;

  private Provider<DataManger> dataMangerProvider;

  /**
   * Gson here comes straight from ProvideGsonFactory.proxyProvideGson, the same call getGson
   * makes.
   */
  private FeedbackPresenter injectBaseActivity(FeedbackPresenter instance) {
    FeedbackGsonInjector.injectGson(instance, ProvideGsonFactory.proxyProvideGson(appModule));
    return instance;
  }

  /**
   * Providers are wired in dependency order, each taking providers assigned on earlier lines, so
   * moving an assignment above the one it depends on would hand a null provider to a factory. The
   * network factories read the networkModule field, which the constructor sets before calling this
   * method.
   */
  private void initialize(final AppModule appModuleParam, final ServiceModule networkModuleParam) {
    this.okHttpClientBuilderProvider = OkHttpClientBuilderFactory.create(networkModule);
    this.okHttpClientProvider = OkHttpClientFactory.create(networkModule, okHttpClientBuilderProvider);
    this.retrofitBuilderProvider = RetrofitBuilderFactory.create(networkModule);
    this.retrofitProvider = RetrofitFactory.create(networkModule, retrofitBuilderProvider, okHttpClientProvider);
    this.converterFactoryProvider = ApiServiceFactory.create(networkModule, retrofitProvider);
    this.converterProviderAdapter = ApiRepositoryFactory.create(converterFactoryProvider);
    this.apiServiceProvider = ProvideApiServiceFactory.create(appModuleParam, converterProviderAdapter);
    this.preferenceHelperProvider = ProvidePreferenceHelperFactory.create(appModuleParam, PreferenceHelperImplFactory.getInstance());
    this.cacheProvider = ProvideUserInfoStoreFactory.create(appModuleParam, LitePalUserInfoStoreFactory.create());
    this.interceptorProvider = ProvideAddressLoaderFactory.create(appModuleParam, LegacyAddressLoaderFactory.create());
    // DoubleCheck makes the first get build the DataManger and every later get return that same
    // instance, so all callers of getDataManger on this component share one DataManger.
    this.dataMangerProvider = DoubleCheck.provider(DataManagerFactory.create(appModuleParam, apiServiceProvider, preferenceHelperProvider, cacheProvider, interceptorProvider));
  }

  private AppComponentImpl(AppModule appModuleParam, ServiceModule networkModuleParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    // Must stay after both field assignments, since initialize reads networkModule from the field.
    initialize(appModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectTarget(FeedbackPresenter instance) {
    injectBaseActivity(instance);
  }

  @Override
  public Gson getGson() {
    // Asks AppModule on each call; this component stores no Gson of its own.
    return ProvideGsonFactory.proxyProvideGson(appModule);
  }

  @Override
  public DataManger getDataManger() {
    return dataMangerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ServiceModule networkModule;

    private Builder() {
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // This Builder has no setter for networkModule, so a default ServiceModule is always
      // created.
      if (networkModule == null) {
        this.networkModule = new ServiceModule();
      }
      return new AppComponentImpl(appModule, networkModule);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once, and build fails with IllegalStateException if this setter was
      // never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
