package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * Password recovery, step two: the new password.
 */
public interface ResetPwView extends BaseView {
    void onResetSuccess();
}
