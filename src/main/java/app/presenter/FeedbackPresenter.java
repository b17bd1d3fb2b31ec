package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.activity.usersetting.UserFeedBackActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.userinfo.UserFeedbackBean;

import app.disposable.Disposable;
import rx.ResponseObserver;
import rx.RxChain;
import app.util.AppConfig;
import app.util.PrefUtils;
import view.DataView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends user feedback as a JSON body, with gson supplied by component injection.
 */
public class FeedbackPresenter extends BasePresenterImpl<DataView> {
    DataManger dataManager;
    Gson gson;

    public FeedbackPresenter(DataManger dataManager) {
        // Injection runs first so gson is set before any submit.
        BingfenApplication.getAppComponent().inject(this);
        this.dataManager = dataManager;
    }

    public void submitFeedback(Map<String, String> map) {
        UserFeedbackBean feedbackBean = new UserFeedbackBean();
        feedbackBean.feedbackId = AppConfig.USER_ID;
        // A missing "msg" entry sends a null message.
        feedbackBean.message = map.get("msg");
        // The view must be UserFeedBackActivity, and the phone defaults to "" when no login
        // account is saved.
        feedbackBean.phone = (String) PrefUtils.get((UserFeedBackActivity) view, "LOGIN_ACCOUNT", "");
        feedbackBean.port = "android";
        feedbackBean.storeId = AppConfig.STORE_ID;
        String content = gson.toJson(feedbackBean);
        // The body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Disposable disposable = dataManager.sendFeedBack(AppConfig.FEEDBACK_TYPE, body)
                .f(RxChain.ioToMain())
                .f(RxChain.ioToMainSafe())
                .I(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ((UserFeedBackActivity) view).setData(null);
                    }
                });
        addSubscription(disposable);
    }
}
