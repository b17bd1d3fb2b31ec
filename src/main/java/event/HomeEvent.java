/*
 * Carries a HomeEventType result together with its text and, at most, one payload chosen by which
 * constructor the sender calls. The payload is an int, a SelectCoachBean, a ChooseTimeAreaBean, a
 * SearchCourseCardBean, an ActivityListbean, a HeadLinebean, a SearchCourseBean, or a
 * CoachListBean paired with an extra string. Every constructor passes the text to the base class
 * and also writes it to the inherited name field, which getName returns. Fields that no
 * constructor filled stay null, or 0 for the int, so a receiver must switch on getEventType and
 * read only the getter matching the attached payload.
 */
package event;

import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.bean.ChooseTimeAreaBean;
import com.bravanix.iceworld.bean.HeadLinebean;
import com.bravanix.iceworld.http.response.LocationStoreBean;
import com.bravanix.iceworld.bean.SearchCourseCardBean;
import com.bravanix.iceworld.bean.SelectCoachBean;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.bean.home.SearchCourseBean;

public class HomeEvent extends BaseEvent {
    /**
     * Most groups come in threes for one request. Several groups, such as the sign and coach
     * detail groups, have only two constants, and some constants stand alone.
     */
    public enum HomeEventType {
        /**
         * 签到成功
         */
        SIGN_SUCCESS,
        /**
         * 签到失败
         */
        SIGN_FALED,

        /**
         * 获取签到信息成功
         */
        GET_SIGN_SUCCESS,
        /**
         * 获取签到信息失败
         */
        GET_SIGN_FALED,
        /**
         * 获取签到信息错误
         */
        GET_SIGN_ERROR,


        /**
         * 获取签到金币成功
         */
        GET_SCORE_SUCCESS,
        /**
         * 获取签到金币失败
         */
        GET_SCORE_FALED,

        /**
         * 获取签到金币错误
         */
        GET_SCORE_ERROR,


        /**
         * 获取主页信息成功
         */
        GET_HOME_SUCCESS,
        /**
         * 获取主页信息失败
         */
        GET_HOME_FALED,

        /**
         * 获取主页信息错误
         */
        GET_HOME_ERROR,



        /**
         * 获取头条信息成功
         */
        GET_HEADLINE_SUCCESS,
        /**
         * 获取头条信息失败
         */
        GET_HEADLINE_FALED,

        /**
         * 头条信息错误
         */
        GET_HEADLINE_ERROR,


        /**
         * 切换地点成功
         */
        GET_CHANGE_LOCATION_SUCCESS,
        /**
         * 切换地点失败
         */
        GET_CHANGE_LOCATION_FALED,

        /**
         * 切换地点错误
         */
        GET_CHANGE_LOCATION_ERROR,


        /**
         * 下拉列表选择地点成功
         */
        GET_LOCATION_S,
        /**
         * 下拉列表选择地点失败
         */
        GET_LOCATION_F,

        /**
         * 下拉列表选择地点错误
         */
        GET_LOCATION_E,


        /**
         * 搜索成功
         */
        GET_SEARCH_SUCCESS,
        /**
         * 搜索失败
         */
        GET_SEARCH_FALED,

        /**
         * 搜索错误
         */
        GET_SEARCH_ERROR,


        /**
         * 教练搜索成功
         */
        GET_COCAH_SUCCESS,
        /**
         * 教练搜索失败
         */
        GET_COCAH_FALED,

        /**
         * 教练搜索错误
         */
        GET_COCAH_ERROR,


        /**
         * 获取教练详情成功
         */
        GET_COACH_DETAIL_SUCCESS,
        /**
         * 获取教练详情失败
         */
        GET_COACH_DETAIL_FAILED,
        /**
         * 请求接口成功
         */
        SELECT_COACH_SUCCESS,
        /**
         * 请求接口失败
         */
        SELECT_COACH_FAILED,
        /**
         * 请求接口错误
         */
        SELECT_COACH_ERROR,


        /**
         *  判断教练是否被收藏成功
         */
        IS_COLLECTED_COACH_SUCCESS,
        /**
         * 判断教练是否被收藏失败
         */
        IS_COLLECTED_COACH_FAILED,
        /**
         * 判断教练是否被收藏错误
         */
        IS_COLLECTED_COACH_ERROR,



        /**
         * 教练收藏成功
         */
        COLLECT_COACH_SUCCESS,
        /**
         * 教练收藏失败
         */
        COLLECT_COACH_FAILED,
        /**
         * 教练收藏错误
         */
        COLLECT_COACH_ERROR,

        /**
         * 在设置界面对门店名称的改变
         */
        SETTING_TO_CHANGE_STORE_NAME,



        /**
         * 签到成功之后需要启动真正的签到请求
         */
        SEND_GETSIGNDATA_SIGNUP,

        /**
         * 教练时间:隐藏和显示时间选择列表
         */
        CLOSE_OR_OPEN_CHOICE,

        /**
         * 发送获取到的数据给选择时间的Fragment
         */
        SEND_DATA_TO_CHOICE_FRAGMENT,

        /**
         * 获取运营活动信息,显示在主页
         */
        GET_MAIN_ACTIVITY_SUCCESS,

        /**
         * 判断版本需要更新
         */
        GET_APP_ABLE_UPDATE_SUCCESS,
        /**
         * 判断版本不需要更新
         */
        GET_APP_ABLE_UPDATE_FAILED,
        /**
         * 获取版本更新接口错误
         */
        GET_APP_ABLE_UPDATE_ERROR,
        /**
         * 获取版本号成功
         */
        GET_VERSION_NUM_SUCCESS,
        /**
         * 获取版本号失败
         */
        GET_VERSION_NUM_FAILED,
        /**
         * 获取版本号错误
         */
        GET_VERSION_NUM_ERROR,
        /**
         * 获取个人中心，有无信息
         */
        GET_USER_INFO,



        GET_USER_DATA,
        SET_USER_DATA,
        SET_USER_DATA_FAILED,
        /**
         * 退出登录
         */
        EVENT_LOGOUT_SUCCESS,


        GET_BASE_USER_INFO_SUCCESS,

        GET_BASE_USER_INFO_FAILED,

        CHANGE_MSG_DOT,


        HEART_EVENT_S,


        HEART_EVENT_F,


        HEART_EVENT_E,

        GET_ABEL_SELECT,

        GET_ABEL_SELECT_F,

        GET_ABEL_SELECT_E,

        ABLE_BUY_EXP,

        ABLE_BUY_EXP_F,

        ABLE_BUY_EXP_E,


        SELECT_COURSE_TIME_AREA_S,

        SELECT_COURSE_TIME_AREA_F,

        SELECT_COURSE_TIME_AREA_E,


        /**
         * The course card group has a success and a failed constant but no error constant, unlike
         * the groups just above it.
         */
        GET_COURSE_CARD_S,

        GET_COURSE_CARD_F,

    }
    /**
     * Set by every constructor and never changed afterwards. Receivers branch on it to know which
     * getter holds data.
     */
    private HomeEventType eventType;
    private ActivityListbean activityList;
    /**
     * Package-private, unlike the other fields. Only the CoachListBean constructor fills it, so it
     * is null for every other form.
     */
    String extra;
    private  CoachListBean coachList;
    private ChooseTimeAreaBean timeArea;
    /**
     * Filled only by the int constructor and read back through getCode, so getCode returns 0 for
     * events built any other way.
     */
    private int intValue;
    private HeadLinebean headline;
    private LocationStoreBean location;

    private SearchCourseBean searchCourse;

    private SearchCourseCardBean searchCourseCard;

    private SelectCoachBean selectCoach;


    /**
     * Text-only form: every payload field stays null and intValue stays 0, for example new
     * HomeEvent(GET_HOME_ERROR, text).
     */
    public HomeEvent(HomeEventType eventType, String name) {
        super(name);
        this.eventType = eventType;
        this.name = name;
    }
    /**
     * The int is reached through getCode rather than a getter named after the field. For example,
     * passing 5 makes getCode return 5.
     */
    public HomeEvent(HomeEventType eventType,String name,int intValue){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.intValue=intValue;
    }
    public HomeEvent(HomeEventType eventType,String name,SelectCoachBean selectCoach){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.selectCoach=selectCoach;
    }
    public HomeEvent(HomeEventType eventType,String name,ChooseTimeAreaBean timeArea) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.timeArea=timeArea;
    }
    public HomeEvent(HomeEventType eventType,String name,SearchCourseCardBean searchCourseCard) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.searchCourseCard=searchCourseCard;
    }
    /**
     * The only form with two payloads: the coach list and a separate extra string, each returned
     * by its own getter.
     */
    public HomeEvent(HomeEventType eventType, String name, CoachListBean coachList,String extra) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.coachList = coachList;
        this.extra = extra;
    }
    public HomeEvent(HomeEventType eventType, String name, ActivityListbean activityList) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.activityList = activityList;
    }
    public HomeEvent(HomeEventType eventType, String name,HeadLinebean headline) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.headline=headline;
    }
    /**
     * SearchCourseBean and SearchCourseCardBean use separate constructors and fields, so a
     * receiver must call the getter for whichever one the sender passed.
     */
    public HomeEvent(HomeEventType eventType, String name,SearchCourseBean searchCourse) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.searchCourse=searchCourse;
    }


    /**
     * Overrides the base getter to return the name field that this class writes in each
     * constructor.
     */
    @Override
    public String getName() {
        return this.name;
    }
    public ActivityListbean getActivityList() {
        return activityList;
    }

    public ChooseTimeAreaBean getTimeArea() {
        return timeArea;
    }

    public CoachListBean getCoachList() {
        return coachList;
    }

    public HomeEventType getEventType() {
        return eventType;
    }
    /**
     * Returns intValue, which only the int constructor sets. Other forms give 0, so 0 cannot mark
     * a real code apart from none.
     */
    public int getCode() {
        return intValue;
    }

    public HeadLinebean getHeadline() {
        return headline;
    }

    public LocationStoreBean getLocation() {
        return location;
    }

    /**
     * Non-null only when the CoachListBean constructor was used with a non-null extra.
     */
    public String getExtra() {
        return extra;
    }

    public SearchCourseBean getSearchCourse() {
        return searchCourse;
    }

    public SearchCourseCardBean getSearchCourseCard() {
        return searchCourseCard;
    }

    public SelectCoachBean getSelectCoach() {
        return selectCoach;
    }
}
