/*
 * Sends a password change built by the caller and reports the server's Boolean result to the
 * generic data view.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import app.rx.RxChain;

import java.util.Map;

import app.rx.ResponseObserver;
import contract.DataView;

public class PasswordPresenter extends BasePresenterImpl<DataView> {

    DataManger dataManager;
    public PasswordPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void changePassword(Map<String, String> options) {
        addSubscription(dataManager.changePassword(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleSuccessResult()).subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean from handleSuccessResult is passed on to the view as it is.
                        view.setData(aBoolean);
                    }
                }));
    }
}
