package app.pay;

import java.util.List;

/**
 * 课程数据仓库接口
 */
public interface CourseRepository extends Initializable {
    /**
     * Requests take string ids, while page and sign are ints; the show methods take prepared
     * display values.
     */
    void loadCourseStatus(String userId, int page);
    void bookCourse(String id, String categoryId, String number);
    void updateCourseStatus(String userId, int sign);
    void submitCourse(String userId, String courseId, int sign);
    void showCourseError(String message);
    void showCourseMessage(String message);
    void showCourseCount(int count);
    void showCourseList(String teacherId, List<String> teacherNames, String balance);
    void showCourseInfo(String total);
}
