/*
 * Sends a password reset request. changePassword fills a UserRegisterBean with phone, area code,
 * verification code and an MD5 hash of the new password. It serializes the bean with the injected
 * Gson into a JSON body and posts it with the stored auth token. The dialog opened at the start is
 * closed on success and on error.
 */
package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.UserRegisterBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import app.util.Md5Utils;
import contract.ResetPwView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordPresenter extends BasePresenterImpl<ResetPwView> {
    DataManger dataManager;
    /**
     * Not set by the constructor; ChangePasswordPresenter_MembersInjector assigns it, and
     * changePassword dereferences it, so injection must happen first.
     */
    Gson gson;

    public ChangePasswordPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void changePassword(String mPhone, String mPassword, String mIwTCode, String pass) {
        view.showDialog();
        UserRegisterBean bean = new UserRegisterBean();
        bean.area = mIwTCode;
        bean.storeId = AppConfig.storeId;
        bean.checkCode = pass;
        bean.mobile = mPhone;
        // The plain password never goes into the bean; only its MD5 digest is serialized.
        bean.password = Md5Utils.md5(mPassword);
        String content = gson.toJson(bean, UserRegisterBean.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , content);
        addSubscription(dataManager.changePassword(body, AppConfig.authToken)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyBoolean())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissDialog();
                        view.onResetSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs first, then the dialog opened at the start is
                        // closed.
                        super.onError(t);
                        t.printStackTrace();
                        view.dismissDialog();
                    }
                }));
    }
}
