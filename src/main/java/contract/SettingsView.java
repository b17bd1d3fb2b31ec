package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * The settings screen's cache size.
 */
public interface SettingsView extends BaseView {
    void updateCacheSize();
}
