/*
 * Builds a feedback record from the typed message, the stored login account and the AppConfig ids.
 * It serializes the record to JSON with the injected Gson, posts it with the auth token, and
 * clears the feedback screen when the server reports success.
 */
package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.activity.usersetting.UserFeedBackActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.userinfo.UserFeedbackBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import app.util.PrefUtils;
import contract.DataView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenterImpl<DataView> {
    DataManger dataManager;
    Gson gson;

    public FeedbackPresenter(DataManger dataManager) {
        // Injection runs first so that the gson field is set before submitFeedback serializes with
        // it.
        BingfenApplication.getAppComponent().injectTarget(this);
        this.dataManager = dataManager;
    }

    /**
     * map must carry the text under "msg"; a missing key leaves message null. view has to be a
     * UserFeedBackActivity, because it is cast both to read preferences and to call setData.
     */
    public void submitFeedback(Map<String, String> map) {
        UserFeedbackBean feedbackBean = new UserFeedbackBean();
        feedbackBean.feedbackId = AppConfig.userId;
        feedbackBean.message = map.get("msg");
        feedbackBean.phone = (String) PrefUtils.get((UserFeedBackActivity) view, "LOGIN_ACCOUNT", "");
        feedbackBean.port = "android";
        feedbackBean.storeId = AppConfig.storeId;
        String content = gson.toJson(feedbackBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Disposable disposable = dataManager.sendFeedBack(AppConfig.authToken, body)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleSuccessResult())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ((UserFeedBackActivity) view).setData(null);
                    }
                });
        addSubscription(disposable);
    }
}
