package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.CoachListBean;

/**
 * A page of coaches for a sort or filter.
 */
public interface CoachListView extends BaseView {
    void closeRefreshView();

    void setData2ListView(CoachListBean bean, String sortType);
}
