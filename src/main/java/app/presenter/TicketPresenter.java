/*
 * Loads the user's tickets in two kinds: course tickets, and other tickets fetched from one of
 * three lists chosen by type. Success passes the bean to the view, and any error clears the view's
 * ticket list data after the shared error handling.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.CourseQRBean;
import com.bravanix.iceworld.http.response.OtherQRBean;

import app.rx.RxChain;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import app.util.AppConfig;
import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import contract.CodeClassView;

public class TicketPresenter extends BasePresenterImpl<CodeClassView> {

    DataManger dataManager;

    public TicketPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCourseQRList(int pageNum) {
        HashMap<String, String> options = new HashMap<>();
        addSubscription(dataManager.getCourseQRList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<CourseQRBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The list is cleared on error so the screen does not keep older
                                // ticket data.
                                view.clearTicketListData();
                            }

                            @Override
                            public void onNext(CourseQRBean courseQRBean) {
                                view.setCourseTicketData(courseQRBean);
                            }
                        }
                ));
    }

    public void loadOtherQRList(int type, int pageNum) {
        // A raw Observable lets three list requests share one variable. It stays null when type
        // matches no case.
        Observable observable = null;
        Map<String, String> options = new HashMap<>();
        // Every list is filtered by this fixed status value, together with the current user and
        // the paging values.
        options.put("status", "有效");
        options.put("userId", AppConfig.userId);
        options.put("pageNum", String.valueOf(pageNum));
        options.put("pageSize", AppConfig.pageSize);

        // type 1 selects the once list, type 2 the company list and type 3 the period list.
        switch (type) {
            case 1:
                observable = dataManager.getOnceQRList(options);
                break;
            case 2:
                observable = dataManager.getCompanyQRList(options);
                break;
            case 3:
                observable = dataManager.getPeriodQRList(options);
                break;
        }

        // Any other type leaves the observable null, so the method returns without sending a
        // request or calling the view.
        if(observable == null) {return;}
        // With the raw Observable, subscribeWith returns the observer with no generic type, so it
        // is cast to Disposable for addSubscription.
        addSubscription((Disposable) observable.compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<OtherQRBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.clearTicketListData();
                            }

                            @Override
                            public void onNext(OtherQRBean qrBeans) {
                                view.setOtherTicketData(qrBeans);
                            }
                        }));
    }
}
