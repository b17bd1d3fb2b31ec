/*
 * Loads the codes for one event order. It reads orderId, eventId and status from the Bundle it is
 * given and hands the resulting list to the view.
 */
package app.presenter;

import android.os.Bundle;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.myevent.EventCodeListBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.CourseCardPayView;

import java.util.List;

public class EventCodePresenter extends BasePresenterImpl<CourseCardPayView> {
    private DataManger dataManager;

    public EventCodePresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }
    public void loadEventCodes(Bundle mIntent) {
        // Bundle.getInt returns 0 for a missing key, so an absent orderId, eventId or status is
        // sent as 0 instead of failing.
        int orderId = mIntent.getInt("orderId");
        int eventId = mIntent.getInt("eventId");
        int flag = mIntent.getInt("status");

        addSubscription(dataManager.eventCodeList(orderId, eventId, flag)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyList())
                .subscribeWith(new ResponseObserver<List<EventCodeListBean>>(view) {
                    @Override
                    public void onNext(List<EventCodeListBean> eventCodeListBeen) {
                        view.setData(eventCodeListBeen);
                    }
                }));
    }
}
