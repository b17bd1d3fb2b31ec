package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.UserLoginBean;

/**
 * Register, step two: code sending, its countdown and the new account.
 */
public interface RegisterNextView extends BaseView {
    void onLoginSuccess(UserLoginBean userLoginBean);

    void onRequestError(String error);

    void onCountdownTick(Long time);
}
