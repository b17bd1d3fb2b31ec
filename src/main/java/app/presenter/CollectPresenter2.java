package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardCollectBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import app.view.CourseCardView;

import java.util.HashMap;
import java.util.Map;

public class CollectPresenter2 extends BasePresenterImpl<CourseCardView>{
    DataManger dataManager;

    public CollectPresenter2(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void deleteCollect(String bizIds,String bizType) {
        Map<String, String> param = new HashMap<>();
        param.put("bizIds", bizIds);
        param.put("bizType", bizType);
        addSubscription(dataManager.deleteCollect(param).f(RxChain.applySchedulers())
                .f(RxChain.applyBoolean())
                .I(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean result) {
                        view.deleteCourseCard();
                    }
                }));
    }

    public void loadCollectCourseCards(int pageNum) {
        addSubscription(dataManager.getMyCollectCourseCard(String.valueOf(pageNum),
                AppConfig.pageSize)
                .f(RxChain.applyResponse())
                .f(RxChain.applySchedulers())
                .I(new ResponseObserver<CourseCardCollectBean>(view) {
                    @Override
                    public void onNext(CourseCardCollectBean courseCardCollectBean) {
                        view.setCollectionList(courseCardCollectBean);
                    }
                }));
    }
}
