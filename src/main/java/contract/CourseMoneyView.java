/*
 * Single callback through which the balance records screen receives its record summary.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.CourseCardRecordBean;

/**
 * The course-card balance records.
 */
public interface CourseMoneyView extends BaseView {
    void showRecordSummary(CourseCardRecordBean bean);
}
