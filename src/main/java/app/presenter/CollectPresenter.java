/*
 * Manages the user's favourites: removes chosen items, and loads pages of favourite coaches and of
 * favourite courses. Each load passes its bean to the view on success and null on error. A delete
 * reports its bizType back so the view knows which list changed.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.bravanix.iceworld.http.response.CollectCourseBean;

import app.rx.RxChain;

import app.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

import app.rx.ResponseObserver;
import contract.CollectCourseView;

public class CollectPresenter extends BasePresenterImpl<CollectCourseView> {

    DataManger dataManager;

    public CollectPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void deleteCollect(String bizIds, String bizType) {
        Map<String, String> options = new HashMap<>();
        // bizIds is sent as a single string exactly as given; it is not split or checked here.
        options.put("bizIds", bizIds);
        options.put("bizType", bizType);
        addSubscription(dataManager.deleteCollect(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleSuccessResult()).subscribeWith(
                        new ResponseObserver<Boolean>(view) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // The Boolean value is ignored. Any reply that reaches onNext
                                // calls deleteData with the same bizType the request used.
                                view.deleteData(bizType);
                            }
                        }
                ));
    }

    public void loadCollectCoachList(String pageNum) {
        // pageNum is passed as text, and the page size comes from AppConfig.pageSize, the same
        // value the event list uses.
        addSubscription(dataManager.getMyCollectCoachList(pageNum, AppConfig.pageSize).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<CollectCoachBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // null is how setCoachListData learns of a failure; it runs after
                                // super.onError has done the shared handling.
                                view.setCoachListData(null);
                            }

                            @Override
                            public void onNext(CollectCoachBean collectCoachBean) {
                                view.setCoachListData(collectCoachBean);
                            }
                        }));
    }

    public void loadCollectCourseList(String pageNum) {
        addSubscription(dataManager.getMyCollectCourseList(pageNum, AppConfig.pageSize).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(new ResponseObserver<CollectCourseBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The course list follows the same rule, passing null to the view after an
                        // error.
                        view.setCourseListData(null);
                    }

                    @Override
                    public void onNext(CollectCourseBean collectCourseBean) {
                        view.setCourseListData(collectCourseBean);
                    }
                }));
    }
}
