package app.presenter;

import com.google.gson.Gson;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.ResultResponse;
import com.bravanix.iceworld.http.response.UserLoginBean;
import com.bravanix.iceworld.http.response.UserRegisterBean;

import app.func.Consumer;
import app.func.ThrowingFunction;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.scheduler.IoScheduler;
import app.scheduler2.MainScheduler;
import app.util.AppConfig;
import app.util.Md5Utils;
import app.view.RegisterNextView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenterImpl<RegisterNextView> {
    DataManger dataManager;
    Gson gson;

    public RegisterPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void startCountdown() {
        // ticks once per second, 61 times
        addSubscription(io.reactivex.f_2.t(1, TimeUnit.SECONDS).J(61)
                .v(MainScheduler.getScheduler()).D(new
                                                           Consumer<Long>() {
                                                               @Override
                                                               public void accept(Long aLong) {
                                                                   view.onCountdown(aLong);
                                                               }
                                                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        }));
    }

    public void sendVerificationCode(final String mobile, final String area, final String scene) {
        addSubscription(dataManager.sendSixCode(mobile).H(IoScheduler.getScheduler())
                .v(IoScheduler.getScheduler()).p(new ThrowingFunction<BaseResponse<String>,
                        io.reactivex.f_2<ResultResponse>>() {
                    @Override
                    public io.reactivex.f_2<ResultResponse> apply(BaseResponse<String> stringBean) {
                        String code = "";
                        if ("success".equals(stringBean.status))
                            code = stringBean.data;
                        return dataManager.sendVerificationCode(code, area, mobile, scene);
                    }
                })
                .v(MainScheduler.getScheduler())
                .f(RxChain.applyBoolean())
                .I(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Boolean baseResultBean) {
                        view.showMessage("验证码已发送，请注意查收！");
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
        registerBean.clientType = "W";
        registerBean.password = Md5Utils.md5(mPassword);
        String content = gson.toJson(registerBean, UserRegisterBean.class);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , content);
        addSubscription(dataManager.userRegister(body, AppConfig.authToken)
                .f(RxChain.applySchedulers())
                .f(RxChain.applyResponse())
                .I(new ResponseObserver<UserLoginBean>(view) {
                    @Override
                    public void onNext(UserLoginBean resultBean) {
                        dataManager.saveUserInfo(resultBean);
                        view.onRegisterSuccess(resultBean);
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
