/*
 * Holds a course card's detail together with its collection state, so both can be passed as one
 * value whose fields are set once and read only through getters.
 */
package app.bean;

import com.bravanix.iceworld.bean.CourseCardDetail;
import com.bravanix.iceworld.http.response.CollectOperateBean;

public class CourseCardWithCollect {
    private CollectOperateBean collectOperate;
    private CourseCardDetail   courseCardDetail;

    /**
     * Takes the card first and the collection state second, the reverse of the field order;
     * neither argument is checked for null.
     */
    public CourseCardWithCollect(CourseCardDetail courseCardDetail, CollectOperateBean collectOperate) {
        this.collectOperate = collectOperate;
        this.courseCardDetail = courseCardDetail;
    }

    public CollectOperateBean getCollectOperate() {
        return collectOperate;
    }

    public CourseCardDetail getCourseCardDetail() {
        return courseCardDetail;
    }
}
