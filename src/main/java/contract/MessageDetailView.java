package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * One message, marked read on the server when opened.
 */
public interface MessageDetailView extends BaseView {
    void finishWithResult();
}
