/*
 * Callbacks for SMS login: countdown ticks, the message returned after sending a code, a
 * change-password prompt and the logged-in user.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.UserLoginBean;

/**
 * Log in with an SMS code.
 */
public interface SmsLoginView extends BaseView {
    void showChangePasswordDialog(String message);

    void updateCountdown(Long aLong);

    void onSendCodeResult(String message);

    void onLoginSuccess(UserLoginBean bean);
}
