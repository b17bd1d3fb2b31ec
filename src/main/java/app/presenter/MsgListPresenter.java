package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.PersonMsgListBean;
import com.bravanix.iceworld.http.response.SystemMsgListBean;

import rxutil.RxChain;

import java.util.Map;

import rxutil.ResponseObserver;
import ui.MessageListView;

public class MsgListPresenter extends BasePresenterImpl<MessageListView> {

    DataManger dataManager;

    public MsgListPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Options go to the request unchanged. Both list loaders share one failure callback,
     * onMsgListLoadError, and it runs after ResponseObserver's own error handling.
     */
    public void loadPersonMsgList(Map<String, String> options) {
        addSubscription(dataManager.getPersonMsgList(options).f(RxChain.applySchedulers())
                .f(RxChain.handleResult()).I(
                        new ResponseObserver<PersonMsgListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                // Keep super first so the shared error handling in
                                // ResponseObserver still runs before the view reacts.
                                super.onError(e);
                                view.onMsgListLoadError();
                            }

                            @Override
                            public void onNext(PersonMsgListBean personMsgListBean) {
                                view.showPersonMsgList(personMsgListBean);
                            }
                        }));
    }

    /**
     * Same flow as loadPersonMsgList, but the result is a SystemMsgListBean shown through
     * showSystemMsgList.
     */
    public void loadSystemMsgList(Map<String, String> options) {
        addSubscription(dataManager.getSystemMsgList(options).f(RxChain.applySchedulers())
                .f(RxChain.handleResult()).I(
                        new ResponseObserver<SystemMsgListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.onMsgListLoadError();
                            }

                            @Override
                            public void onNext(SystemMsgListBean systemMsgListBean) {
                                view.showSystemMsgList(systemMsgListBean);
                            }
                        }));
    }
}
