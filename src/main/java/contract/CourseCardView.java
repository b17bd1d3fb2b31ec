/*
 * Callbacks for the favourite course cards list: one delivers the list, the other reports a
 * removed card.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.bean.CourseCardCollectBean;

/**
 * The favourite course cards list.
 */
public interface CourseCardView extends BaseView {
    void setCollectionList(CourseCardCollectBean courseCardCollectBean);

    void deleteCourseCard();
}
