/*
 * Callbacks the home screen implements: user info, message status, the update prompt with hint and
 * force flags, the home page load result or failure, the agreement check, toasts, reload
 * scheduling and marking a video key as downloaded.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.HomePageBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.UserInfoBean;

/**
 * The home screen.
 */
public interface MainView extends BaseView {
    void showUserInfo(UserInfoBean userInfoBean);

    void showMessageStatus(PersonMessageBean personMessageBean);

    void showUpdateDialog(boolean isHint, boolean isForce, String url);

    void onHomePageLoaded(HomePageBean result);

    void onHomePageFailed();

    void onEmptyAction();

    void onAgreementResult(boolean needShow);

    void showToast(String message);

    void scheduleReload();

    void markDownloaded(String videoKey);
}
