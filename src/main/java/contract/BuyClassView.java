package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.http.response.ClassListBean;

/**
 * The class list tab: classes, the trial-class block and the store phone.
 */
public interface BuyClassView extends BaseView {
    void loadErrorView();

    void loadClassListData(ClassListBean bean);

    void changeExClassView(CheckExCourseBean bean);

    void hideExMenu();

    void setPhoneNum(String phone);
}
