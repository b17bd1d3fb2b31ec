/*
 * Reads the user's message notification settings and updates one setting at a time, reporting each
 * outcome to the settings view.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.UserMsgSetBean;

import app.rx.RxChain;

import app.util.AppConfig;

import java.util.List;

import app.rx.ResponseObserver;
import contract.MsgSettingView;

public class MsgSettingPresenter extends BasePresenterImpl<MsgSettingView> {
    DataManger dataManager;

    public MsgSettingPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadMessageSetting() {
        // The first argument is a fixed code passed as given, and the user comes from
        // AppConfig.userId. handleListResult lets the view receive the settings list directly.
        addSubscription(dataManager.getMessageSetting("1", AppConfig.userId).compose(RxChain.applySchedulers())
                .compose(RxChain.handleListResult()).subscribeWith(
                        new ResponseObserver<List<UserMsgSetBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Failure has its own view callback, so the screen can react when
                                // the settings are not loaded.
                                view.onMessageSettingFailed();
                            }

                            @Override
                            public void onNext(List<UserMsgSetBean> userMsgSetBeans) {
                                view.onMessageSettingLoaded(userMsgSetBeans);
                            }
                        }));
    }

    public void updateMessageFlag(int type, boolean isChecked) {
        // Both values are sent as text, so isChecked becomes true or false as a string. The
        // returned Boolean is ignored; any reply reaching onNext counts as updated.
        addSubscription(dataManager.setUserMessageFlag(String.valueOf(type), String.valueOf(isChecked)).compose(RxChain.applySchedulers()).compose(RxChain.handleSuccessResult()).subscribeWith(new ResponseObserver<Boolean>(view) {
            @Override
            public void onNext(Boolean booleanBaseResponse) {
                view.onMessageFlagUpdated();
            }
        }));
    }
}
