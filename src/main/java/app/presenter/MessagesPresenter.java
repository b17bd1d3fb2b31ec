/*
 * Loads and clears the two message lists of the logged-in account, person messages and system
 * messages, by firing both requests together and combining them with RxChain zip helpers. The
 * account is read from the "share_date" preferences through the view, so the view must be a
 * MessagesCenterActivity. When both clears succeed, both unread dots are hidden and loadMessages
 * runs again.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravanix.iceworld.activity.user.MessagesCenterActivity;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseListResponse;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.MessageBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.SystemMessageBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.MessagesView;

import java.util.ArrayList;

public class MessagesPresenter extends BasePresenterImpl<MessagesView> {

    DataManger dataManager;

    public MessagesPresenter(DataManger dataManger) {
        this.dataManager = dataManger;
    }

    public void loadMessages() {
        SharedPreferences share_date = ((MessagesCenterActivity) view).getSharedPreferences("share_date", Context.MODE_PRIVATE);
        // A missing LOGIN_ACCOUNT entry sends an empty account to both requests.
        String account = share_date.getString("LOGIN_ACCOUNT", "");
        // The combiner keeps each half only when its own status is "success". If the system
        // request fails but the person request succeeds, the MessageBean carries the person data
        // and a null system list instead of failing the whole load.
        Disposable disposable = RxChain.zipPersonAndSystem(dataManager.getPersonMessage(account), dataManager.getSystemMessage(account), new BiFunction<BaseResponse<PersonMessageBean>, BaseListResponse<SystemMessageBean>, MessageBean>() {
            @Override
            public MessageBean apply(BaseResponse<PersonMessageBean> personMessageBeanBaseResponse, BaseListResponse<SystemMessageBean> systemMessageBeanBaseListResponse) {
                MessageBean messageBean = new MessageBean();
                if ("success".equals(personMessageBeanBaseResponse.status)) {
                    messageBean.mPersonMessageBean = personMessageBeanBaseResponse.data;
                }
                if ("success".equals(systemMessageBeanBaseListResponse.status)) {
                    // The list data is cast to ArrayList, so the data field must hold an ArrayList
                    // at runtime.
                    messageBean.mSystemMessageBean = (ArrayList<SystemMessageBean>) systemMessageBeanBaseListResponse.data;
                }
                return messageBean;
            }
        })
                .compose(RxChain.ioToMain())
                .subscribeWith(new ResponseObserver<MessageBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        view.onMessagesLoaded(messageBean);
                    }
                });
        addSubscription(disposable);
    }

    public void clearMessages() {
        SharedPreferences share_date = ((MessagesCenterActivity)view).getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String account = share_date.getString("LOGIN_ACCOUNT", "");
        Disposable disposable = RxChain.zipClearResults(dataManager.clearPersonMessage(account), dataManager.clearSystemMessage(account), new BiFunction<BaseResponse<String>, BaseResponse<String>, Boolean>() {
            @Override
            public Boolean apply(BaseResponse<String> personClear, BaseResponse<String> systemClear) {
                // Both clears must succeed. A single failure yields false, and onNext then does
                // nothing, leaving the dots and the list as they were.
                return ("success".equals(personClear.status) && "success".equals(systemClear.status));
            }
        })
                .compose(RxChain.ioToMain())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            view.hidePersonMessageDot();
                            view.hideSystemMessageDot();
                            // Reloads so that the list reflects the cleared state.
                            loadMessages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showErrorView();
                    }
                });
        addSubscription(disposable);
    }
}
