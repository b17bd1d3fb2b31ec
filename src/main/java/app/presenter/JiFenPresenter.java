/*
 * Fetches the current user's point record and passes it to the view. The request carries only the
 * userId, is moved onto the app's schedulers, and is unwrapped by handleResult. Errors are left to
 * ResponseObserver's default handling.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.DataBean;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.JiFenView;

/**
 * The points screen: today's sign-in reward and the points total.
 */
public class JiFenPresenter extends BasePresenterImpl<JiFenView> {
    DataManger dataManager;

    public JiFenPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadSignData() {
        Map<String, String> options = new HashMap<>();
        // The id is whatever AppConfig.userId holds at call time, so it must be set before this is
        // called.
        options.put("userId", AppConfig.userId);
        addSubscription(dataManager.getPointRecord(options)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<DataBean>(view) {
                    @Override
                    public void onNext(DataBean dataBean) {
                        // Called with the unwrapped data only when handleResult passes the
                        // response on.
                        view.showJifenData(dataBean);
                    }
                }));
    }
}
