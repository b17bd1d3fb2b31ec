/*
 * Loads one page of use-time records for a user and card type and passes them to a UseTimeView,
 * which shows an error view on failure.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.UseTimeBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.UseTimeView;

import java.util.HashMap;

public class UseTimePresenter extends BasePresenterImpl<UseTimeView> {

    DataManger dataManager;

    public UseTimePresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadUseTime(String user, String card_type, String page) {
        // The query map sends pageNum, pageSize from AppConfig, the user under "id" and the card
        // type under "type". For example, page "2" and user "u1" give pageNum "2" and id "u1".
        // String.valueOf turns a null page into the text "null".
        HashMap map = new HashMap();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", AppConfig.pageSize);
        map.put("id", user);
        map.put("type", card_type);
        // raw map makes the chain raw, so the result needs the cast
        Disposable disposable = (Disposable) dataManager.getUseTimeRecord(map)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<UseTimeBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(UseTimeBean useTimeBean) {
                        view.onUseTimeLoaded(useTimeBean);
                    }
                });
        addSubscription(disposable);
    }
}
