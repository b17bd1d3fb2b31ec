/*
 * Drives the daily sign-in screen: loadSignData fetches the user's point record and hands its data
 * to the view, and sign posts today's sign-in. Both requests carry only the user id, read from
 * AppConfig at call time, and both subscriptions are registered through addSubscription.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.DataBean;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.SignView;

/**
 * Daily sign-in: the sign-in state of the week and signing in today.
 */
public class SignPresenter extends BasePresenterImpl<SignView> {
    DataManger dataManager;

    public SignPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadSignData() {
        // handleResult unwraps the data, so a failed status or a missing data field goes to the
        // base observer, which shows the error; onSignDataLoaded is not called in that case.
        addSubscription(dataManager.getPointRecord(userOptions())
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<DataBean>(view) {
                    @Override
                    public void onNext(DataBean dataBean) {
                        view.onSignDataLoaded(dataBean);
                    }
                }));
    }

    /**
     * The view learns whether today's sign-in was accepted (status "success"); a request that
     * fails counts as not signed.
     */
    public void sign() {
        // There is no handleResult here, so the whole BaseResponse reaches onNext. A failed status
        // therefore reaches the view as false rather than as an error message.
        addSubscription(dataManager.userSign(userOptions())
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<BaseResponse<String>>(view) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        view.onSignFinished("success".equals(response.status));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSignFinished(false);
                    }
                }));
    }

    /**
     * The map is rebuilt on each call, so a userId set after login is picked up. An empty userId
     * is sent as it is.
     */
    private static Map<String, String> userOptions() {
        Map<String, String> options = new HashMap<>();
        options.put("userId", AppConfig.userId);
        return options;
    }
}
