package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MemberRightBean;
import com.bravanix.iceworld.http.response.VipShowBean;

import app.disposable.Disposable;
import rx.ResponseObserver;
import rx.RxChain;
import view.MyEventListView;

/**
 * Loads VIP display data and VIP rights, both shown through showData.
 */
public class VipPresenter extends BasePresenterImpl<MyEventListView> {
    DataManger dataManager;

    public VipPresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadVipShow() {
        Disposable disposable = dataManager.vipShow()
                .f(RxChain.ioToMain())
                .f(RxChain.mainToIo())
                .I(new ResponseObserver<VipShowBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error message may be null, and it is passed on unchanged.
                        view.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(VipShowBean vipShowBean) {
                        view.showData(vipShowBean);
                    }
                });
        addSubscription(disposable);
    }

    public void loadVipRights() {
        // Same error and result flow as loadVipShow, for the rights list.
        Disposable disposable = dataManager.vipRight()
                .f(RxChain.ioToMain())
                .f(RxChain.mainToIo())
                .I(new ResponseObserver<MemberRightBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(MemberRightBean memberRightBean) {
                        view.showData(memberRightBean);
                    }
                });
        addSubscription(disposable);
    }

}
