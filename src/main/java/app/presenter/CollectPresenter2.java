/*
 * Manages the user's collected course cards. loadCollectCourseCards fetches one page and passes it
 * to the view. deleteCollect removes collected items by id and type, then tells the view to drop
 * the card. Each request is registered with addSubscription, so disAttachView cancels it.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardCollectBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.CourseCardView;

import java.util.HashMap;
import java.util.Map;

public class CollectPresenter2 extends BasePresenterImpl<CourseCardView>{
    DataManger dataManager;

    public CollectPresenter2(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void deleteCollect(String bizIds,String bizType) {
        Map<String, String> param = new HashMap<>();
        // bizIds is sent as a single string exactly as given; the caller is responsible for
        // combining several ids.
        param.put("bizIds", bizIds);
        param.put("bizType", bizType);
        addSubscription(dataManager.deleteCollect(param).compose(RxChain.applySchedulers())
                .compose(RxChain.applyBoolean())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean result) {
                        view.deleteCourseCard();
                    }
                }));
    }

    public void loadCollectCourseCards(int pageNum) {
        // The page number is sent as decimal text, and the page size comes from AppConfig.
        addSubscription(dataManager.getMyCollectCourseCard(String.valueOf(pageNum),
                AppConfig.pageSize)
                .compose(RxChain.applyResponse())
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<CourseCardCollectBean>(view) {
                    @Override
                    public void onNext(CourseCardCollectBean courseCardCollectBean) {
                        view.setCollectionList(courseCardCollectBean);
                    }
                }));
    }
}
