/*
 * Declares the HTTP stack bindings. An OkHttpClient.Builder is configured into an OkHttpClient,
 * which together with a new Retrofit.Builder yields a Retrofit instance, and the RemoteApiService
 * proxy is created from that instance.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.bean.ParamsInterceptor;
import app.http.RemoteApiService;
import app.util.AppConfig;

@Module
public class ServiceModule {
    public Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .baseUrl(AppConfig.baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    RemoteApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(RemoteApiService.class);
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }
    @Provides
    Retrofit provideRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
        return createRetrofit(retrofitBuilder, okHttpClient);
    }

    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // Every request goes through ParamsInterceptor, and the read, connect and write steps each
        // time out after 10 seconds.
        return builder
                .addInterceptor(new ParamsInterceptor())
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }
    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
