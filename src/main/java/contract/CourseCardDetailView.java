package contract;

import com.bravanix.iceworld.base.BaseView;
import app.bean.CourseCardWithCollect;

/**
 * One course card: its detail with the favourite state, the store phone and saving its picture.
 */
public interface CourseCardDetailView extends BaseView {
    void onSaveImageSuccess();

    void onCollectSuccess();

    void showCourseCardDetail(CourseCardWithCollect courseCard);

    void setPhoneNum(String phoneNum);

    void showErrorView();
}
