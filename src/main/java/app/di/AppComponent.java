/*
 * Root component built from AppModule and ServiceModule. Its DataManger and Gson getters are what
 * dependent components can use, and injectTarget fills a FeedbackPresenter's fields.
 */
package app.di;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;

import dagger.Component;

import app.presenter.FeedbackPresenter;

/**
 * 组件(@Component)接口：先声明一系列接口，暂时没有实现，等到工程编译的时候
 * dagger会帮助我们实现这些接口。
 * 这些接口起到“连接”@Inject和@Module中的实现者的作用。
 */
@Component(modules = {AppModule.class, ServiceModule.class})
public interface AppComponent {
    void injectTarget(FeedbackPresenter target);
    DataManger getDataManger();
    Gson getGson();
}
