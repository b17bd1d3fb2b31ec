package app.presenter;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.UserLoginBean;

import java.util.concurrent.TimeUnit;

import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.FindPwView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Password recovery, step one: sends the SMS code and checks it (verifyCheckCode.do).
 */
public class FindPwPresenter extends BasePresenterImpl<FindPwView> {
    DataManger dataManager;
    private Disposable countdown;

    public FindPwPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The one-time token from gettoken.do goes with the phone, area and type to sendCheckCode.do.
     * A sent code starts the resend countdown; a failure goes to onSmsError.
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
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onSmsError(ResponseObserver.errorMessage(e));
                    }
                }));
    }

    /**
     * Stops the countdown and puts the send button back to "resend" (tick 60).
     */
    public void resetCountdown() {
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
        view.onCountdownTick(60L);
    }

    /**
     * Ticks once per second, 61 times (0 to 60).
     */
    private void startCountdown() {
        if (countdown != null) {
            countdown.dispose();
        }
        countdown = Observable.interval(1, TimeUnit.SECONDS).take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> view.onCountdownTick(tick), Throwable::printStackTrace);
        addSubscription(countdown);
    }

    /**
     * A code the server accepts opens step two.
     */
    public void verifyCode(String mobile, String code, String area, String type) {
        view.showDialog();
        addSubscription(dataManager.checkChangePWSmSCode(area, code, mobile, type)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<UserLoginBean>(view) {
                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        view.dismissDialog();
                        view.goToNextStep(userLoginBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissDialog();
                    }
                }));
    }
}
