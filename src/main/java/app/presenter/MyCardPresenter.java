/*
 * Loads one page of the user's cards using a query map built by the caller. The unwrapped
 * MyCardListBean goes to the generic data view.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MyCardListBean;

import app.rx.RxChain;

import java.util.Map;

import app.rx.ResponseObserver;
import contract.DataView;

public class MyCardPresenter extends BasePresenterImpl<DataView> {

    DataManger dataManager;

    public MyCardPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadMyCardList(Map<String, String> options) {
        // options is passed unchanged, and setData receives the bean after handleResult unwraps
        // the reply.
        addSubscription(dataManager.getMyCardList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(new ResponseObserver<MyCardListBean>(view) {
                    @Override
                    public void onNext(MyCardListBean myCardListBean) {
                        view.setData(myCardListBean);
                    }
                }));
    }
}
