package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.UserLoginBean;

/**
 * Log in with phone and password.
 */
public interface LoginView extends BaseView {
    void onLoginSuccess(UserLoginBean userLoginBean);

    void onLoginError(String error);
}
