package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.MyEventListBean;
import com.bravanix.iceworld.http.response.MyTimeTicketBean;
import com.bravanix.iceworld.http.response.VipShowBean;

/**
 * The member list screens (event sign-ups, time tickets, member archives, rights and tiers). Each
 * screen overrides the callbacks its own presenter calls; the others do nothing on it.
 */
public interface MyEventListView<T> extends BaseView {

    /** Member archives and member rights. */
    default void showData(T data) {
    }

    default void hideRefresh() {
    }

    /** Member tiers. */
    default void showVipInfo(VipShowBean vipShowBean) {
    }

    default void onEmpty() {
    }

    /** My event sign-ups. */
    default void showMyEventList(MyEventListBean data) {
    }

    default void showLoadFailed() {
    }

    /** My time tickets. */
    default void onTicketsLoaded(MyTimeTicketBean bean) {
    }

    default void onLoadFailed() {
    }
}
