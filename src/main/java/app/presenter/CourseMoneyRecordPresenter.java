/*
 * Fetches one page of course-card spending records by page number and passes the unwrapped
 * CourseCardRecordBean to the view's summary display. The request is tracked with addSubscription,
 * so detaching the view cancels it.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardRecordBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.CourseMoneyView;

public class CourseMoneyRecordPresenter extends BasePresenterImpl<CourseMoneyView> {
    DataManger dataManager;

    public CourseMoneyRecordPresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void loadMoneyRecord(int pageNum) {
        addSubscription(dataManager.getCourseMoneyRecord(pageNum)
                .compose(RxChain.applyResponse())
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<CourseCardRecordBean>(view) {
                    @Override
                    public void onNext(CourseCardRecordBean courseCardRecordBean) {
                        view.showRecordSummary(courseCardRecordBean);
                    }
                }));
    }
}
