/*
 * Loads one page of the user's events, passing the bean to the view on success and calling
 * showLoadFailed on error.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MyEventListBean;

import app.rx.RxChain;

import app.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import contract.MyEventListView;

public class MyEventListPresenter extends BasePresenterImpl<MyEventListView> {

    DataManger dataManager;

    public MyEventListPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadMyEventList(int pageNum) {
        // For example, pageNum 2 sends pageNum=2, the shared AppConfig.pageSize and a fixed type
        // of 1. The numbers are sent as strings.
        Map<String, String> options = new HashMap<>();
        options.put("pageNum", String.valueOf(pageNum));
        options.put("pageSize", AppConfig.pageSize);
        options.put("type", "1");
        addSubscription(dataManager.getMyEventList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<MyEventListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The failure callback runs after super.onError, so shared error
                                // handling happens before the view shows its failed state.
                                view.showLoadFailed();
                            }

                            @Override
                            public void onNext(MyEventListBean myEventListBean) {
                                view.showMyEventList(myEventListBean);
                            }
                        }));
    }
}
