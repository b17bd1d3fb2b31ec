/*
 * Factory that produces DataManger by delegating to AppModule.provideDataManger. The create()
 * method or the constructor captures the module and one Provider per dependency. get() resolves
 * the four providers and hands the results to the static proxyProvideDataManger. That method calls
 * the module and turns a null result into a NullPointerException carrying the message shown.
 */
package app.di;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.base.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bean.ApiService;
import javax.inject.Provider;
import userinfo.AddressLoader;
import userinfo.UserInfoStore;

/**
 * Builds DataManger through AppModule.provideDataManger. On every get() it pulls the four
 * dependencies from their Provider holders; nothing is cached, so repeated calls can return distinct
 * instances.
 */
public final class DataManagerFactory implements Factory<DataManger>{
    private final AppModule module;
    private final Provider<ApiService> dataSourceProvider;
    private final Provider<PreferenceHelper>  preferenceHelperProvider;
    private final Provider<UserInfoStore> userInfoStoreProvider;
    private final Provider<AddressLoader> addressLoaderProvider;
    
    public DataManagerFactory(AppModule module, Provider<ApiService> dataSourceProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<UserInfoStore> userInfoStoreProvider, Provider<AddressLoader> addressLoaderProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.userInfoStoreProvider = userInfoStoreProvider;
        this.addressLoaderProvider = addressLoaderProvider;
    }

    /**
     * Static, so a caller that already holds resolved instances can build a DataManger without a
     * factory object. Preconditions.checkNotNull throws NullPointerException with the given
     * message when the module returns null.
     */
    public static DataManger proxyProvideDataManger(AppModule module,
                                                    ApiService dataSource, PreferenceHelper preferenceHelper,
                                                    UserInfoStore userInfoStore,AddressLoader addressLoader){
        return Preconditions.checkNotNull(
                module.provideDataManger(dataSource,preferenceHelper,userInfoStore,addressLoader),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public DataManger get() {
          // Java evaluates arguments left to right, so the providers run in the order ApiService,
          // PreferenceHelper, UserInfoStore, AddressLoader, matching provideDataManger's
          // parameters. Any side effects in those providers happen in that order.
          return proxyProvideDataManger(this.module,
                  this.dataSourceProvider.get(),
                  this.preferenceHelperProvider.get(),
                  this.userInfoStoreProvider.get(),
                  this.addressLoaderProvider.get());
    }

    /**
     * Gives the same result as calling the constructor directly with these five arguments.
     */
    public static DataManagerFactory create(AppModule module,
                                            Provider<ApiService> dataSourceProvider,
                                            Provider<PreferenceHelper> preferenceHelperProvider,
                                            Provider<UserInfoStore> userInfoStoreProvider,
                                            Provider<AddressLoader> addressLoaderProvider){
        return new DataManagerFactory(module, dataSourceProvider,
                preferenceHelperProvider, userInfoStoreProvider, addressLoaderProvider);
    }

}
