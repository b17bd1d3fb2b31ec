package app.pay;

import java.util.List;

/**
 * 课程数据仓库接口
 */
public interface CourseRepository extends Initializable {
    /**
     * Every method is a request whose result arrives only as a HomeEvent or TicketEvent. Page
     * numbers and periodTicketInstanceId are ints; other ids and codes are strings.
     */
    void loadMachineRecords(String code, int pageNum);
    void loadAvailableCoaches(String grade, String classTime, String theDay);
    void loadCoaches(String type, int currentPage);
    void search(String type, String content, int currentPage);
    void checkExpCourseBuyable(String courseId);
    void checkTicketPrinted(String instanceIds);
    void loadTimeTicketDetail(int periodTicketInstanceId);
    void loadCourseTimeArea(String grade, List<String> chooseTimes, String day);
    void loadHeadlines(String pageNum);
}
