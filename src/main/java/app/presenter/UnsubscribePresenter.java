/*
 * Sends the account unsubscribe request and tells the UnsubscribeView when it succeeds. The
 * chain's Disposable is handed to addSubscription.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.UnsubscribeView;

public class UnsubscribePresenter extends BasePresenterImpl<UnsubscribeView> {
    private DataManger dataManager;

    public UnsubscribePresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void unsubscribe2() {
        Disposable disposable = dataManager.userUnsubscribe()
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<String>(view) {
                    @Override
                    public void onNext(String s) {
                        // The returned string is ignored, so any emission counts as success.
                        // Errors reach only the base ResponseObserver handling, and the view gets
                        // no unsubscribe-specific failure callback.
                        view.onUnsubscribeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(disposable);
    }
}
