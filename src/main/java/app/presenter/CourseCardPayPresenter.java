/*
 * Loads the course cards the current user can pay with for a given stock id, and hands that list
 * to the pay view.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardPayListBean;

import app.rx.RxChain;

import app.util.AppConfig;

import java.util.List;

import app.rx.ResponseObserver;
import contract.CourseCardPayView;

public class CourseCardPayPresenter extends BasePresenterImpl<CourseCardPayView> {

    DataManger dataManager;
    public CourseCardPayPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCourseCardList(String stockId) {
        // AppConfig.userId and stockId are parsed before the request is built. A non-numeric value
        // throws NumberFormatException in the caller, and no request is sent. handleListResult is
        // composed before applySchedulers here.
        addSubscription(dataManager.getCourseCardList(Integer.valueOf(AppConfig.userId), Double.valueOf(stockId)).compose(RxChain.handleListResult())
                .compose(RxChain.applySchedulers()).subscribeWith(new ResponseObserver<List<CourseCardPayListBean.DataBean>>(view) {
                    @Override
                    public void onNext(List<CourseCardPayListBean.DataBean> dataBeans) {
                        view.setData(dataBeans);
                    }
                }));
    }
}
