package coursecard;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.CourseCardListBean;

/**
 * A screen that lists the course cards on sale, one page at a time.
 */
public interface CourseCardListView extends BaseView {
    void showCourseCardList(CourseCardListBean bean);
}
