/*
 * Requests one member archive through DataManger and passes it to a MyEventListView. The chain's
 * Disposable is registered with addSubscription.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MemberArchiveBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import contract.MyEventListView;

/**
 * Loads the member archive of the current AppConfig.userId.
 */
public class MemberArchivePresenter extends BasePresenterImpl<MyEventListView> {

    DataManger dataManager;

    public MemberArchivePresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadMemberArchives() {
        // The user id is read from AppConfig when the call is made, so it must be set before this
        // runs.
        Disposable disposable = dataManager.getMemberArchives(AppConfig.userId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<MemberArchiveBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only hideRefresh is called, after the base handling; the
                        // success path calls showData alone.
                        view.hideRefresh();
                    }

                    @Override
                    public void onNext(MemberArchiveBean memberArchiveBean) {
                        view.showData(memberArchiveBean);
                    }
                });
        addSubscription(disposable);
    }
}
