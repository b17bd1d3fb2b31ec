package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MemberArchiveBean;

import app.disposable.Disposable;
import rx.ResponseObserver;
import rx.RxChain;
import app.util.AppConfig;
import view.MyEventListView;

/**
 * Loads the member archive of the current AppConfig.USER_ID.
 */
public class MemberArchivePresenter extends BasePresenterImpl<MyEventListView> {

    DataManger dataManager;

    public MemberArchivePresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadMemberArchives() {
        Disposable disposable = dataManager.getMemberArchives(AppConfig.USER_ID)
                .f(RxChain.ioToMain())
                .f(RxChain.mainToIo())
                .I(new ResponseObserver<MemberArchiveBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure shows the load-failed state after the shared error handling.
                        view.showLoadFailed();
                    }

                    @Override
                    public void onNext(MemberArchiveBean memberArchiveBean) {
                        view.showData(memberArchiveBean);
                    }
                });
        addSubscription(disposable);
    }
}
