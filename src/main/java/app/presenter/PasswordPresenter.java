package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import rxutil.RxChain;

import java.util.Map;

import rxutil.ResponseObserver;
import ui.DataView;

public class PasswordPresenter extends BasePresenterImpl<DataView> {

    DataManger dataManager;
    public PasswordPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Options are forwarded unchanged. The Boolean from handleSuccessResult goes to the view
     * through setData; failures get only the base observer's handling.
     */
    public void changePassword(Map<String, String> options) {
        addSubscription(dataManager.changePassword(options).f(RxChain.applySchedulers())
                .f(RxChain.handleSuccessResult()).I(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.setData(aBoolean);
                    }
                }));
    }
}
