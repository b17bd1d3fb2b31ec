/*
 * Callbacks for the favourites screen: one delivers the course list, one the coach list, and
 * deleteData reports a removal with a bizType string.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.bravanix.iceworld.http.response.CollectCourseBean;

/**
 * The favourite coaches and courses lists.
 */
public interface CollectCourseView extends BaseView {
    void setCourseListData(CollectCourseBean collectCourseBean);

    void setCoachListData(CollectCoachBean collectCoachBean);

    void deleteData(String bizType);
}
