/*
 * Loads one page of score records of a given type. The request sends the type, page number, a
 * literal "area" value and the configured page size. The view gets the record along with the same
 * type, and shows its error view when the request fails.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.ScoreRecordBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.ScoreRecordView;

import java.util.HashMap;
import java.util.Map;

public class ScoreRecordPresenter extends BasePresenterImpl<ScoreRecordView> {
    private DataManger dataManager;

    public ScoreRecordPresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }
    public void loadScoreRecord(int pageNum, final int type) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("area", "area");
        // type is captured by the observer and passed back with the result, so overlapping loads
        // of different types each arrive tagged with their own type.
        param.put("type", String.valueOf(type));
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", AppConfig.pageSize);
        addSubscription(dataManager.scoreRecord(param)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<ScoreRecordBean>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Runs after the base error handling, so the view switches to its error
                        // state whatever the failure.
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(ScoreRecordBean scoreRecordBean) {
                        view.loadData(scoreRecordBean, type);
                    }
                }));
    }
}
