/*
 * Dagger module that binds each app-level interface to one concrete class: UserInfoStore to
 * LitePalUserInfoStore, PreferenceHelper to PreferenceHelperImpl, ApiService to ApiRepository and
 * AddressLoader to LegacyAddressLoader. It then assembles DataManger from those four. The concrete
 * classes are requested from the graph, so Dagger must be able to build each one. No provider
 * carries a scope annotation, so every request builds new objects.
 */
package app.di;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.base.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

import app.bean.ApiRepository;
import app.bean.ApiService;
import app.bean.PreferenceHelperImpl;
import userinfo.AddressLoader;
import userinfo.LegacyAddressLoader;
import userinfo.LitePalUserInfoStore;
import userinfo.UserInfoStore;

/**
 * 模块(@Module)注解一般都是声明实现者，这里
 * provideXXX返回的就是基于XXX接口的实现类的调用结果
 */
@Module
public class AppModule {
    BingfenApplication application;

    public AppModule(BingfenApplication application) {
        this.application = application;
    }
    /*被@Provide注解的方法意味着向依赖图(dependency graph)提供一些依赖项。这些依赖项可以注入到
    （标注这@Inject注解的属性）又或是函数参数/返回值（标注了@Provide注解的方法）需要在这个
    module中做的是将依赖项实例化并返回出去
    */

    @Provides
    DataManger provideDataManger(ApiService dataSource, PreferenceHelper preferenceHelper,
                                 UserInfoStore userInfoStore,AddressLoader addressLoader){
        // The argument order must match DataManger's constructor. The four values arrive already
        // resolved through the bindings declared below.
        return new DataManger(dataSource,preferenceHelper,userInfoStore,addressLoader);
    }

    //用户信息存储接口绑定到其实现
    @Provides
    UserInfoStore provideUserInfoStore(LitePalUserInfoStore litePalUserInfoStore){
        return  litePalUserInfoStore;
    }

    @Provides
    Gson provideGson(){
        return  new Gson();
    }

    @Provides
    PreferenceHelper providePreferenceHelper(PreferenceHelperImpl preferenceHelperImpl){
        return preferenceHelperImpl;
    }

    @Provides
    ApiService provideApiService(ApiRepository apiRepository){
        return apiRepository;
    }

    @Provides
    AddressLoader provideAddressLoader(LegacyAddressLoader addressLoader){
          return   addressLoader;
    }
}
