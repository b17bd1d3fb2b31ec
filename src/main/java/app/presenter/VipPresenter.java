/*
 * Loads the VIP show info and the member rights for a MyEventListView. The two methods are
 * independent chains; each registers its Disposable with addSubscription and, on failure, shows
 * the exception message through showErrorMsg after the base ResponseObserver handling.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.MemberRightBean;
import com.bravanix.iceworld.http.response.VipShowBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.MyEventListView;

public class VipPresenter extends BasePresenterImpl<MyEventListView> {
    DataManger dataManager;

    public VipPresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadVipShow() {
        Disposable disposable = dataManager.vipShow()
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<VipShowBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(VipShowBean vipShowBean) {
                        // The show info goes to showVipInfo while the rights go to the generic
                        // showData, so the view tells the two results apart by callback.
                        view.showVipInfo(vipShowBean);
                    }
                });
        addSubscription(disposable);
    }

    public void loadVipRights() {
        Disposable disposable = dataManager.vipRight()
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<MemberRightBean>(view) {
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
