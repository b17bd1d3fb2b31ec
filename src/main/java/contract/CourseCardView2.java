package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.http.response.CheckExCourseBean;

/**
 * The course cards on sale, the trial-class block and the store phone.
 */
public interface CourseCardView2 extends BaseView {
    void showCourseCardList(CourseCardListBean bean);

    void hideExMenu();

    void setPhoneNum(String phone);

    void changeExClassView(CheckExCourseBean bean);
}
