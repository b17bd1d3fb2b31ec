/*
 * Loads pages of coaches for the list view in one of two ways: by filter values from the user, or
 * by a sort type. Both build a string query map and fetch through DataManger.getCoachList. Both
 * unwrap the response and hand the CoachListBean to the view together with a sort type, which is
 * an empty string for filtered loads.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.CoachListBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.CoachListView;

import java.util.HashMap;
import java.util.Map;

public class CoachListPresenter extends BasePresenterImpl<CoachListView> {
    DataManger dataManager;

    public CoachListPresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void loadFilteredCoaches(String above,String betweenLarge,String betweenSmall,
                                    String coachGrade,String score,String under,String pageNum) {
        // Every key is put even when its value is null or empty, so the map always carries nine
        // entries. storeId and pageSize come from AppConfig, not from the caller.
        Map<String, String> param = new HashMap<>();
        param.put("above", above);
        param.put("betweenLarge", betweenLarge);
        param.put("betweenSmall", betweenSmall);
        param.put("coachGrade", coachGrade);
        param.put("score", score);
        param.put("under", under);
        param.put("storeId", AppConfig.storeId);
        param.put("pageNum", pageNum);
        param.put("pageSize", AppConfig.pageSize);
        addSubscription(dataManager.getCoachList(param).compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<CoachListBean>(view) {
                    @Override
                    public void onNext(CoachListBean coachListBean) {
                        view.setData2ListView(coachListBean, "");
                    }
                }));
    }

    public void loadCoachesBySort(final String sortType, int pageNum) {
        Map<String, String> param = new HashMap<String, String>();
        // The literal text "area" is sent as the area value. No storeId or pageSize is added in
        // this request.
        param.put("area", "area");
        param.put("sortType", sortType);
        // The int page is sent as decimal text; for example, 2 becomes "2".
        param.put("pageNum", String.valueOf(pageNum));
        addSubscription(dataManager.getCoachList(param)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<CoachListBean>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handling, the refresh indicator is closed so it does not
                        // stay open after a failed load.
                        view.closeRefreshView();
                    }

                    @Override
                    public void onNext(CoachListBean coachListBean) {
                        // sortType is captured by the observer, so each result reaches the view
                        // tagged with the sort it was requested with.
                        view.setData2ListView(coachListBean, sortType);
                    }
                }));
    }
}
