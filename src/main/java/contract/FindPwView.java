package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.UserLoginBean;

/**
 * Password recovery, step one: code sending, its countdown and the checked code.
 */
public interface FindPwView extends BaseView {
    void goToNextStep(UserLoginBean loginBean);

    void onSmsError(String errMsg);

    void onCountdownTick(Long second);
}
