package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.UserLoginBean;

import java.util.concurrent.TimeUnit;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.SmsLoginView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Logs in with an SMS code: asks for a code, counts down the resend wait and logs in by code.
 */
public class SmsLoginPresenter extends BasePresenterImpl<SmsLoginView> {
    DataManger dataManager;
    private Disposable countdown;

    public SmsLoginPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The one-time token from gettoken.do goes with the phone, area and type to sendCheckCode.do.
     */
    public void sendCode(final String mobile, final String area, final String type) {
        addSubscription(dataManager.sendSixCode(mobile)
                .compose(RxChain.handleResult())
                .flatMap(token -> dataManager.sendVerificationCode(token, area, mobile, type))
                .compose(RxChain.handleSuccessResult())
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean sent) {
                        view.onSendCodeResult("验证码已发送，请注意查收！");
                    }
                }));
    }

    /**
     * Ticks once per second, 61 times (0 to 60); a running countdown is replaced.
     */
    public void startCountdown() {
        if (countdown != null) {
            countdown.dispose();
        }
        countdown = Observable.interval(1, TimeUnit.SECONDS).take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> view.updateCountdown(tick), Throwable::printStackTrace);
        addSubscription(countdown);
    }

    /**
     * An answer with isRemind 1 asks for a new password before the app is entered, so the
     * change-password dialog is shown instead of completing the login. Otherwise the account is
     * saved and handed to onLoginSuccess.
     */
    public void login(String mobile, String code, String area, String type, String clientType) {
        view.showDialog();
        addSubscription(dataManager.userLoginByCode(area, code, mobile, type, clientType)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<UserLoginBean>(view) {
                    @Override
                    public void onNext(UserLoginBean bean) {
                        view.dismissDialog();
                        if (bean.getIsRemind() == 1) {
                            String slogan = bean.getRemindSlogan();
                            view.showChangePasswordDialog(slogan != null && !slogan.isEmpty()
                                    ? slogan : "为了您的账号安全，请修改密码");
                            return;
                        }
                        dataManager.saveUserInfo(bean);
                        view.onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissDialog();
                    }
                }));
    }
}
