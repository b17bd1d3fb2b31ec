package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.UserLoginBean;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import app.util.Md5Utils;
import contract.LoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Logs in with phone and password.
 */
public class LoginPresenter extends BasePresenterImpl<LoginView> {
    DataManger dataManager;
    /**
     * Set by ApiGsonInjector after construction.
     */
    Gson gson;

    public LoginPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Posts mobile, area and the MD5 of the password as JSON, like register and changePwd. The
     * account answered goes to onLoginSuccess; a failure is shown by the base observer and then
     * reported through onLoginError.
     */
    public void login(String phone, String password, String areaCode) {
        UserLoginBean loginBean = new UserLoginBean();
        loginBean.mobile = phone;
        loginBean.password = Md5Utils.md5(password);
        loginBean.area = areaCode;
        String content = gson.toJson(loginBean, UserLoginBean.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , content);
        addSubscription(dataManager.userLogin(body, AppConfig.authToken)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<UserLoginBean>(view) {
                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        view.onLoginSuccess(userLoginBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onLoginError(t.getMessage());
                    }
                }));
    }

    /**
     * Keeps the logged-in account in the local store.
     */
    public void saveUserInfo(UserLoginBean userLoginBean) {
        dataManager.saveUserInfo(userLoginBean);
    }
}
