/*
 * Drives the registration view through three tracked operations. startCountdown emits a
 * once-per-second tick stream. sendVerificationCode chains two requests: it fetches a code with
 * sendSixCode, then passes it with area, mobile and scene to sendVerificationCode. register posts
 * a JSON UserRegisterBean and, on success, stores the returned user and reports login to the view.
 * Each operation is added with addSubscription, so disAttachView cancels it.
 */
package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.ResultResponse;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.bean.UserRegisterBean;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import io.reactivex.schedulers.Schedulers;
import app.scheduler2.MainScheduler;
import app.util.AppConfig;
import app.util.Md5Utils;
import contract.RegisterNextView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenterImpl<RegisterNextView> {
    DataManger dataManager;
    /**
     * Left unset by the constructor; RegisterPresenter_MembersInjector assigns it, and register
     * needs it to build the request body.
     */
    Gson gson;

    public RegisterPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void startCountdown() {
        // ticks once per second, 61 times
        addSubscription(io.reactivex.Observable.interval(1, TimeUnit.SECONDS).take(61)
                .observeOn(MainScheduler.getScheduler()).subscribe(new
                                                           Consumer<Long>() {
                                                               @Override
                                                               public void accept(Long aLong) {
                                                                   // aLong runs from 0 to 60, and the first value
                                                                   // arrives after one second, so it equals elapsed
                                                                   // seconds minus one. The view must derive any
                                                                   // remaining count itself; for example, 60 - aLong
                                                                   // gives 60 down to 0.
                                                                   view.onCountdownTick(aLong);
                                                               }
                                                           },
                        new Consumer<Throwable>() {
                            // Supplying an error consumer, even an empty one, keeps an error from
                            // going to RxJava's global error handler; nothing is reported to the
                            // view.
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        }));
    }

    public void sendVerificationCode(final String mobile, final String area, final String scene) {
        // Both requests run on the IO scheduler; the chain switches to MainScheduler only after
        // the second request returns.
        addSubscription(dataManager.sendSixCode(mobile).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).flatMap(new Function<BaseResponse<String>,
                        io.reactivex.Observable<ResultResponse>>() {
                    @Override
                    public io.reactivex.Observable<ResultResponse> apply(BaseResponse<String> stringBean) {
                        String code = "";
                        // Any status other than "success", including null, leaves the code empty,
                        // and the second request is still sent with that empty code.
                        if ("success".equals(stringBean.status))
                            code = stringBean.data;
                        return dataManager.sendVerificationCode(code, area, mobile, scene);
                    }
                })
                .observeOn(MainScheduler.getScheduler())
                .compose(RxChain.applyBoolean())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Boolean baseResultBean) {
                        // Success is reported by passing a fixed text to onRequestError.
                        view.onRequestError("验证码已发送，请注意查收！");
                    }
                }));
    }

    public void register(String mobile, String mPassword, String mIwTCode, String code) {
        view.showDialog();
        UserRegisterBean registerBean = new UserRegisterBean();
        registerBean.area = mIwTCode;
        registerBean.storeId = AppConfig.storeId;
        registerBean.checkCode = code;
        registerBean.mobile = mobile;
        // Registration sends clientType "W"; ChangePasswordPresenter leaves this field unset in
        // the same bean type.
        registerBean.clientType = "W";
        registerBean.password = Md5Utils.md5(mPassword);
        String content = gson.toJson(registerBean, UserRegisterBean.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , content);
        addSubscription(dataManager.userRegister(body, AppConfig.authToken)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<UserLoginBean>(view) {
                    @Override
                    public void onNext(UserLoginBean resultBean) {
                        // The returned user is saved through DataManger before the view is
                        // notified and the dialog is closed.
                        dataManager.saveUserInfo(resultBean);
                        view.onLoginSuccess(resultBean);
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissDialog();
                    }
                }));
    }
}
