package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.UseTimeBean;

/**
 * The time used on a time ticket.
 */
public interface UseTimeView extends BaseView {
    void onUseTimeLoaded(UseTimeBean useTimeBean);

    void showErrorView();
}
