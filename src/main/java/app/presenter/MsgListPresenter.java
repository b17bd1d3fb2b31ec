/*
 * Loads the personal and the system message lists using query maps built by the caller, and hands
 * each bean to the message list view. On error, both loads stop the view's refresh indicator after
 * the shared error handling.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.PersonMsgListBean;
import com.bravanix.iceworld.http.response.SystemMsgListBean;

import app.rx.RxChain;

import java.util.Map;

import app.rx.ResponseObserver;
import contract.MessageListView;

public class MsgListPresenter extends BasePresenterImpl<MessageListView> {

    DataManger dataManager;

    public MsgListPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The options map is passed to the request unchanged; paging and filters are chosen by the
     * caller.
     */
    public void loadPersonMsgList(Map<String, String> options) {
        addSubscription(dataManager.getPersonMsgList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<PersonMsgListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Stopping the refresh is only done here, on error; a successful
                                // load only calls showPersonMessages.
                                view.stopRefreshing();
                            }

                            @Override
                            public void onNext(PersonMsgListBean personMsgListBean) {
                                view.showPersonMessages(personMsgListBean);
                            }
                        }));
    }

    public void loadSystemMsgList(Map<String, String> options) {
        addSubscription(dataManager.getSystemMsgList(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult()).subscribeWith(
                        new ResponseObserver<SystemMsgListBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The system list follows the same rule, stopping the refresh
                                // indicator only when the load fails.
                                view.stopRefreshing();
                            }

                            @Override
                            public void onNext(SystemMsgListBean systemMsgListBean) {
                                view.showSystemMessages(systemMsgListBean);
                            }
                        }));
    }
}
