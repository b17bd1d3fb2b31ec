package ticket;

import com.bravanix.iceworld.http.response.CourseQRBean;

/**
 * One row of the ticket code list. Course tickets and the other ticket kinds are both carried in
 * a CourseQRBean.ListBean; isCourse tells them apart.
 */
public class CodeItemBean {

    private int type;
    private CourseQRBean.ListBean courseBean;
    private boolean isCourse;
    private boolean showButton;

    /**
     * The list's view type for this row.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CourseQRBean.ListBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseQRBean.ListBean courseBean) {
        this.courseBean = courseBean;
    }

    public boolean isCourse() {
        return isCourse;
    }

    public void setCourse(boolean course) {
        isCourse = course;
    }

    /**
     * Whether the row offers the usage-detail button (time-period tickets).
     */
    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
