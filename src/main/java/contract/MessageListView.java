/*
 * Callbacks for a paged message list: one delivers a page of personal messages, one a page of
 * system messages, and stopRefreshing ends a refresh in progress.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.PersonMsgListBean;
import com.bravanix.iceworld.http.response.SystemMsgListBean;

/**
 * A paged list of personal or system messages.
 */
public interface MessageListView extends BaseView {
    void showPersonMessages(PersonMsgListBean personMsgListBean);

    void showSystemMessages(SystemMsgListBean systemMsgListBean);

    void stopRefreshing();
}
