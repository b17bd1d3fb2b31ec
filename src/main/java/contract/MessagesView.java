package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.MessageBean;

/**
 * The message centre: latest personal and system message, and clearing both.
 */
public interface MessagesView extends BaseView {
    void onMessagesLoaded(MessageBean data);

    void hideSystemMessageDot();

    void hidePersonMessageDot();

    void showErrorView();
}
