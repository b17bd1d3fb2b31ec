/*
 * Single callback telling the close-account screen that the account was closed.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * Closing the account.
 */
public interface UnsubscribeView extends BaseView {
    void onUnsubscribeSuccess();
}
