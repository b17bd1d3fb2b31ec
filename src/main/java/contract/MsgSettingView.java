/*
 * Callbacks for the notification switches screen: the loaded switch list, a successful flag
 * update, and a failed settings request.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.UserMsgSetBean;
import java.util.List;

/**
 * The message notification switches.
 */
public interface MsgSettingView extends BaseView {
    void onMessageFlagUpdated();

    void onMessageSettingFailed();

    void onMessageSettingLoaded(List<UserMsgSetBean> data);
}
