package app.presenter;

import com.bravanix.iceworld.base.DataManger;

import rxutil.RxChain;

import io.reactivex.f_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.disposable.b_2;
import app.util.AppConfig;
import rxutil.ResponseObserver;
import ui.MessageDetailView;

public class MsgReadPresenter extends BasePresenterImpl<MessageDetailView> {

    DataManger dataManager;

    public MsgReadPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * msgSource 0 marks a personal message by id. Any other value marks a system message, sent as
     * a JSON body together with the current AppConfig.token.
     */
    public void markMessageRead(int id, int msgSource) {
        f_2 observable;
        if (msgSource == 0) {
            observable = dataManager.markPersonMsgRead(id);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // The key is a non-null literal, so put cannot throw here and the catch only
                // satisfies the checked exception. For id 42 the body is {"id":42}.
                jsonObject.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()
            );

            observable = dataManager.markSystemMsgRead(requestBody, AppConfig.token);
        }
        addSubscription((b_2) observable.f(RxChain.applySchedulers()).f(RxChain.handleSuccessResult()).I(new ResponseObserver<Boolean>(view) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.onMessageRead();
            }
        }));
    }
}
