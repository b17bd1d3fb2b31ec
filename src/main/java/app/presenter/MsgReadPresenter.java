/*
 * Marks one message as read through one of two server calls, chosen by the message's source.
 * Either call's reply is reduced to a Boolean, and any success closes the detail view with a
 * result.
 */
package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import app.rx.RxChain;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import app.util.AppConfig;
import app.rx.ResponseObserver;
import contract.MessageDetailView;

public class MsgReadPresenter extends BasePresenterImpl<MessageDetailView> {

    DataManger dataManager;

    public MsgReadPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * msgSource 0 marks a personal message by id. Any other value marks a system message, sent as
     * a JSON body together with the current AppConfig.authToken.
     */
    public void markMessageRead(int id, int msgSource) {
        // A raw Observable is used so that either request can be held in one variable, whatever
        // its type.
        Observable observable;
        if (msgSource == 0) {
            observable = dataManager.markPersonMsgRead(id);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // If the put throws, the stack trace is printed and the body is sent without an
                // id.
                jsonObject.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The id is sent as a UTF-8 JSON body, for example {"id":42} for message 42.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()
            );

            observable = dataManager.markSystemMsgRead(requestBody, AppConfig.authToken);
        }
        // With the raw Observable, subscribeWith returns the observer with no generic type. That
        // is why it is cast to Disposable before addSubscription.
        addSubscription((Disposable) observable.compose(RxChain.applySchedulers()).compose(RxChain.handleSuccessResult()).subscribeWith(new ResponseObserver<Boolean>(view) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.finishWithResult();
            }
        }));
    }
}
