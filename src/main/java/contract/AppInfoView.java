package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * The about screen: whether a newer version exists, whether it is required, and where it is.
 */
public interface AppInfoView extends BaseView {
    void showVersionInfo(boolean hasNewVersion, boolean renew, String versionUrl);
}
