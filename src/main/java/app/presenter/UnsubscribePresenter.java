package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import app.disposable.Disposable;
import rx.ResponseObserver;
import rx.RxChain;
import view.UnsubscribeView;

/**
 * Cancels the current user's account on the server.
 */
public class UnsubscribePresenter extends BasePresenterImpl<UnsubscribeView> {
    private DataManger dataManager;

    public UnsubscribePresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void unsubscribe2() {
        Disposable disposable = dataManager.userUnsubscribe()
                .f(RxChain.ioToMain())
                .f(RxChain.mainToIo())
                .I(new ResponseObserver<String>(view) {
                    @Override
                    public void onNext(String s) {
                        // The response text is ignored, and any success counts.
                        view.onUnsubscribed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the shared error handling runs, so the view gets no extra failure
                        // call.
                        super.onError(e);
                    }
                });
        addSubscription(disposable);
    }
}
