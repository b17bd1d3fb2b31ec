/*
 * Fetches course-card pages, the store phone number and the trial-course flag for a
 * CourseCardView2, each as an RxJava chain whose Disposable is registered with addSubscription.
 * Every method takes the same path: a DataManger request, then the RxChain result and thread
 * transformers, then a ResponseObserver built on the view that forwards the payload to one view
 * callback.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.CourseCardView2;

public class CoursePresenter extends BasePresenterImpl<CourseCardView2> {

    private DataManger dataManager;

    public CoursePresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * pageNum is sent as text together with the fixed AppConfig.pageSize, so page 3 becomes the
     * request ("3", AppConfig.pageSize). The caller keeps track of which page to ask for next.
     */
    public void loadCourseCards(int pageNum) {
        Disposable disposable = dataManager.getCourseCardList(String.valueOf(pageNum), AppConfig.pageSize)
                .compose(RxChain.handleResult())
                .compose(RxChain.ioToMain())
                .subscribeWith(new ResponseObserver<CourseCardListBean>(view) {
                    @Override
                    public void onNext(CourseCardListBean courseCardListBean) {
                        view.showCourseCardList(courseCardListBean);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * Uses the store id from AppConfig rather than an argument, and passes only the phone field of
     * the returned store info to the view.
     */
    public void loadStorePhone() {

        Disposable disposable = dataManager.getStoreInfoData(String.valueOf(AppConfig.storeId))
                .compose(RxChain.handleResult())
                .compose(RxChain.ioToMain())
                .subscribeWith(new ResponseObserver<StoreInfoBean>(view) {
                    @Override
                    public void onNext(StoreInfoBean storeInfoBean) {
                        view.setPhoneNum(storeInfoBean.getPhone());
                    }
                });
        addSubscription(disposable);
    }

    /**
     * 查询是否有体验课程接口
     */
    public void checkExCourse(int store) {
        Disposable disposable = dataManager.checkIsOpenExCourse(store)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<CheckExCourseBean>(view) {
                    @Override
                    public void onNext(CheckExCourseBean checkExCourseBean) {
                        // A null app field means no trial course is offered, so the menu is hidden
                        // instead of the trial view being updated.
                        if (checkExCourseBean.app != null) {
                            view.changeExClassView(checkExCourseBean);
                        } else {
                            view.hideExMenu();
                        }
                    }
                });
        addSubscription(disposable);
    }
}
