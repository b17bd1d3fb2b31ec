/*
 * Loads the detail of one of the user's events using a caller-built query map, and passes the bean
 * to the generic data view.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MyEventDetailBean;

import app.rx.RxChain;

import java.util.Map;

import app.rx.ResponseObserver;
import contract.DataView;

public class MyEventDetailPresenter extends BasePresenterImpl<DataView> {

    DataManger dataManager;
    public MyEventDetailPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadMyEventDetail(Map<String, String> options) {
        addSubscription(dataManager.getMyEventDetail(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(new ResponseObserver<MyEventDetailBean>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the shared handling, the throwable's own message is shown to the
                        // user; it may be null if the exception carries none.
                        view.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(MyEventDetailBean myEventDetailBean) {
                        view.setData(myEventDetailBean);
                    }
                }));
    }
}
