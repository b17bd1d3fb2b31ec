package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.CourseQRBean;
import com.bravanix.iceworld.http.response.OtherQRBean;

/**
 * The ticket code lists: course codes and the once/company/period tickets.
 */
public interface CodeClassView extends BaseView {
    void setCourseTicketData(CourseQRBean bean);

    void setOtherTicketData(OtherQRBean bean);

    void clearTicketListData();
}
