package coursecard;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardListBean;

import app.presenter.BasePresenterImpl;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;

/**
 * Loads the course cards on sale in the current store, page by page.
 */
public class CourseCardListPresenter extends BasePresenterImpl<CourseCardListView> {

    private DataManger dataManager;

    public CourseCardListPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * pageNum counts from 1; the page size comes from AppConfig.pageSize.
     */
    public void loadCourseCardList(int pageNum) {
        addSubscription(dataManager.getCourseCardList(String.valueOf(pageNum), AppConfig.pageSize)
                .compose(RxChain.<CourseCardListBean>handleResult())
                .compose(RxChain.<CourseCardListBean>applySchedulers())
                .subscribeWith(new ResponseObserver<CourseCardListBean>(view) {
                    @Override
                    public void onNext(CourseCardListBean bean) {
                        view.showCourseCardList(bean);
                    }
                }));
    }
}
