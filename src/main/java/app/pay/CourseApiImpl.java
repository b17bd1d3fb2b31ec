/*
 * Sends the app's course, coach, ticket, search and headline requests over HTTP and reports each
 * outcome by posting an event on the default EventBus instead of returning a value. Callers get
 * the single instance through getInstance and call init so the callbacks have a context. They then
 * call a load, search or check method, and the result arrives asynchronously to whatever
 * subscriber handles HomeEvent or TicketEvent. Every request reads its store id, auth token and
 * URL from static AppConfig fields at call time, so those must be set first. In most methods the
 * response is parsed into a bean, and a "success" status picks the success event type while other
 * statuses pick the failure type with the server message.
 */
package app.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.bean.CheckTicketPrintBean;
import com.bravanix.iceworld.bean.ChooseCourseTimeBean;
import com.bravanix.iceworld.bean.ChooseTimeAreaBean;
import com.bravanix.iceworld.bean.HeadLinebean;
import com.bravanix.iceworld.bean.MachineListBean;
import com.bravanix.iceworld.bean.SearchCourseCardBean;
import com.bravanix.iceworld.bean.SelectCoachBean;
import com.bravanix.iceworld.bean.TimeTicketDetailBean;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.bean.home.SearchCourseBean;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.GsonUtils;

import event.HomeEvent;
import event.LoginEvent;
import event.TicketEvent;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton, exposed only through the CourseRepository interface.
 */
public class CourseApiImpl implements CourseRepository{

    /**
     * Set only by init and handed to every ResponseCallback, so requests made before init pass a
     * null context to their callbacks.
     */
    private Context context;
    /**
     * Created once by getInstance and never replaced afterwards.
     */
    private static CourseRepository instance;

    /**
     * Registers with the default EventBus at subscriber priority 5; this registration is what
     * delivers LoginEvent to onEventMainThread.
     */
    private CourseApiImpl()
    {
        EventBus.getDefault().register(this,5);
    }

    @Override
    public void init(Context context) {
        // The argument is ignored and the stored value comes from AppUtils2, so whatever Context
        // the caller passes has no effect.
        this.context = AppUtils2.getAppContext();
    }

    @Override
    public void loadHeadlines(String pageNum) {
        // Delegates to fetchHeadlines, which sends pageNum unchanged as the pageNum query
        // parameter.
        fetchHeadlines(pageNum);

    }

    @Override
    public void search(String type, String content, int currentPage) {
        // Delegates to searchData, where type selects the endpoint, the query key and the response
        // bean.
        searchData(type,content,currentPage);

    }

    @Override
    public void loadCoaches(final String type, int currentPage) {
        // Delegates to fetchCoaches, which sends type as sortType and echoes it back in the posted
        // event.
        fetchCoaches(type, currentPage);
    }

    @Override
    public void loadCourseTimeArea(String grade, List<String> chooseTimes, String day) {
        // Only this method sends a JSON body by POST; the bean is serialized with Gson, and the
        // token goes in a header rather than a query parameter.
        ChooseCourseTimeBean courseTimeBean = new ChooseCourseTimeBean();
        courseTimeBean.chooseTimes = chooseTimes;
        courseTimeBean.day = day;
        courseTimeBean.grade = grade;
        // The store id comes from AppConfig at call time, not from the caller.
        courseTimeBean.storeId = AppConfig.storeId;
        Gson gson = new Gson();
        String json = gson.toJson(courseTimeBean);

        OkHttpUtils.postString()
                .url(AppConfig.courseTimeAreaUrl)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Transport failures post the _E event type with an empty message; the
                        // exception text is not forwarded.
                        EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.SELECT_COURSE_TIME_AREA_E, ""));
                    }
                    @Override
                    public void onSuccess(String response, int id) {
                        // Parsed with a fresh Gson instance rather than the shared one from
                        // GsonUtils used by the other callbacks.
                        ChooseTimeAreaBean bean = new Gson().fromJson(response,ChooseTimeAreaBean.class);
                        // The literal is on the left of equals, so a null status falls to the _F
                        // branch instead of throwing.
                        if ("success".equals(bean.getStatus()))
                            EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.SELECT_COURSE_TIME_AREA_S, "", bean));
                        else
                            EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.SELECT_COURSE_TIME_AREA_F, bean.getMessage()));
                    }
                });
    }

    @Override
    public void loadTimeTicketDetail(int periodTicketInstanceId) {
        // GET request; the numeric id becomes a string through String.valueOf, for example 42
        // becomes "42".
        OkHttpUtils.get().url(AppConfig.timeTicketDetailUrl)
                .addParams("authtoken",AppConfig.authToken)
                .addParams("storeId",AppConfig.storeId)
                .addParams("periodTicketInstanceId",String.valueOf(periodTicketInstanceId))
                .build().execute(new ResponseCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Transport failures and a non-success status share REFRESH_TIME_CODE_FAILED; here
                // the message is the exception text, and below it is the server message.
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.REFRESH_TIME_CODE_FAILED, e.getMessage()));

            }

            @Override
            public void onSuccess(String response, int id) {
                // Parsed with the shared Gson from GsonUtils; status and message are read as
                // public fields.
                TimeTicketDetailBean bean = GsonUtils.getGson().fromJson(response,TimeTicketDetailBean.class);

                if ("success".equals(bean.status))
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.REFRESH_TIME_CODE_SUCCESS, "", bean));
                else
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.REFRESH_TIME_CODE_FAILED, bean.message));
            }
        });

    }

    @Override
    public void checkTicketPrinted(String instanceIds) {
        // instanceIds is sent under the code parameter, and the store id under currentStoreId
        // rather than storeId.
        OkHttpUtils.get().url(AppConfig.ticketPrintStatusUrl)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("currentStoreId", AppConfig.storeId)
                .addParams("code", instanceIds)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        CheckTicketPrintBean bean = GsonUtils.getGson().fromJson(response, CheckTicketPrintBean.class);
                        System.out.println(response);

                        // The result is posted sticky, so a subscriber that registers after the
                        // response still receives the latest value.
                        if ("success".equals(bean.status)) {
                           // A print value of 1 maps to true, and any other value, for example 0,
                           // maps to false; both outcomes use the _S event type and differ only in
                           // the boolean.
                           if (bean.data.print == 1){
                               EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CHECK_TICKET_IS_PRINTED_S, "",true));
                           }else{
                               EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CHECK_TICKET_IS_PRINTED_S, "",false));
                           }
                        }
                    }
                });

    }




    @Override
    public void loadAvailableCoaches(String grade, String classTime, String theDay) {
        // grade, classTime and theDay are sent unchanged as query parameters alongside the token
        // and store id.
        OkHttpUtils.get().url(AppConfig.availableCoachUrl)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("storeId", AppConfig.storeId)
                .addParams("grade",grade)
                .addParams("classTime", classTime)
                .addParams("theDay", theDay)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_ABEL_SELECT_E, ""));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        SelectCoachBean bean = GsonUtils.getGson().fromJson(response,SelectCoachBean.class);
                        // A null status takes the GET_ABEL_SELECT_F branch because the literal is
                        // the receiver of equals.
                        if("success".equals(bean.getStatus()))
                        {
                            EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_ABEL_SELECT,"",bean));
                        }else{
                            EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_ABEL_SELECT_F,bean.getMessage()));
                        }
                    }
                });

    }


    @Override
    public void checkExpCourseBuyable(String courseId) {
        // Unlike the other requests, this one also sends AppConfig.userId, so the check is made
        // for the current user id.
        OkHttpUtils.get().url(AppConfig.expCourseCheckUrl)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("storeId", AppConfig.storeId)
                .addParams("userId",AppConfig.userId)
                .addParams("courseId", courseId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.ABLE_BUY_EXP_E, ""));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // Reads the raw JSON instead of a bean. optString returns "" for absent
                        // keys, so a missing status takes the failure branch with an empty
                        // message.
                        try {
                            JSONObject obj = null;

                            // A body that is not valid JSON throws JSONException, which is
                            // printed, and no event is posted for that response.
                            obj = new JSONObject(response);

                            String status = obj.optString("status");
                            String message = obj.optString("message");
                            if("success".equals(status))
                            {
                                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.ABLE_BUY_EXP,""));
                            }else{
                                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.ABLE_BUY_EXP_F,message));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

    }

    @Override
    public void loadMachineRecords(String code, int pageNum) {
        // Paged GET: pageNum is the caller's page and pageSize comes from AppConfig; for example,
        // pageNum 2 with a pageSize of "10" asks for the second block of ten records.
        OkHttpUtils.get().url(AppConfig.machineRecordUrl)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("storeId", AppConfig.storeId)
                .addParams("code",code)
                .addParams("pageNum",String.valueOf(pageNum))
                .addParams("pageSize",AppConfig.pageSize)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Uses the same failure type as a non-success status, but carries the
                        // exception text as the message.
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.MACHINE_RECORD_FAILED, e.getMessage()));
                    }

                    @Override
                    public void onSuccess(String response, int id) {

                        MachineListBean bean = GsonUtils.getGson().fromJson(response,MachineListBean.class);
                        // Here the status is the receiver of equals, so it must be non-null for
                        // the comparison to run.
                        if (bean.getStatus().equals("success")) {
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.MACHINE_RECORD_SUCCESS, "", bean));
                        } else {
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.MACHINE_RECORD_FAILED, bean.getMessage()));
                        }

                    }
                });
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances, which would
     * register two subscribers with EventBus.
     */
    public static synchronized CourseRepository getInstance()
    {
        if(instance==null)
        {
            instance = new CourseApiImpl();
        }
        return instance;
    }


    /**
     * Follows the EventBus naming convention: a method named onEventMainThread receives posted
     * LoginEvent instances on the main thread.
     */
    public void onEventMainThread(LoginEvent event)
    {

        switch(event.getEventType())
        {
            case LOGIN_SUCCESS:
                break;
        }
    }





    private void fetchHeadlines(String pageIndex) {
        // Spaces in the built URL are replaced with %20, so a baseUrl that contains a space still
        // yields a usable request URL.
        final String requestUrl = (AppConfig.baseUrl + "backofficeapi/api/headlines/querylist.do").replace(" ", "%20");
        // Sends the common client parameters with the page number; area is always the literal
        // string "area".
        OkHttpUtils.get().url(requestUrl).addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams("pageNum", pageIndex)
                .build().execute(new ResponseCallback(context) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors use plain post, while success and failure are posted sticky, so only the
                // last parsed result is kept for subscribers that register later.
                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_HEADLINE_ERROR, e.getMessage()));
            }

            @Override
            public void onSuccess(String response, int id) {
                // The try covers both parsing and the status check; any exception there is
                // printed, and no event is posted.
                try {
                    HeadLinebean bean = GsonUtils.getGson().fromJson(response, HeadLinebean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_HEADLINE_SUCCESS, "", bean));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_HEADLINE_FALED, bean.getMessage()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据传入的type和searchText搜索数据
     *
     * @param type       搜索类型
     * @param searchText 输入的内容
     */
    private void searchData(final String type, String searchText, int currentPageIndex) {

        // type selects the endpoint: "1" coach, "2" course, "3" event, "4" headlines, "5"
        // AppConfig.courseCardSearchUrl. Any other value leaves url empty. type must be non-null, because equals is
        // called on it.
        String url = "";
        if (type.equals("1"))
            url = AppConfig.baseUrl + "backofficeapi/employee/coach/search.do";
        else if (type.equals("2"))
            url = AppConfig.baseUrl + "backofficeapi/api/course/search.do";
        else if (type.equals("3"))
            url = AppConfig.baseUrl + "backofficeapi/api/event/search.do";
        else if (type.equals("4"))
            url = AppConfig.baseUrl + "backofficeapi/api/headlines/search.do";
        else if(type.equals("5"))
            url = AppConfig.courseCardSearchUrl;
        else
            url = "";

        // The query key differs per endpoint: type "1" sends name, "5" sends cardName, and all
        // others send searchValue; for example, type "3" with searchText "ice" sends
        // searchValue=ice to the event search endpoint.
        String key = type.equals("1") ? "name" : (type.equals("5") ? "cardName" : "searchValue");

        // Same common parameters as fetchHeadlines, plus the search key and page number; area is
        // the literal "area" here too.
        OkHttpUtils.get().url(url).addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams(key, searchText)
                .addParams("pageNum", String.valueOf(currentPageIndex))
                .build().execute(new ResponseCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {

                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_ERROR, e.getMessage()));
            }

            @Override
            public void onSuccess(String response, int id) {
                // The response is parsed with fastjson rather than Gson, into the bean that
                // matches the request's type; type is final so that this callback can read it.
                if (type.equals("1")) {
                    // Coach results use the four-argument HomeEvent with a trailing empty string,
                    // the same shape fetchCoaches posts with its sort type.
                    CoachListBean bean = JSON.parseObject(response, CoachListBean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_SUCCESS, "", bean, ""));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_FALED, bean.getMessage(), bean, ""));

                    }
                } else if (type.equals("2")) {
                    SearchCourseBean bean = JSON.parseObject(response, SearchCourseBean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_SUCCESS, "", bean));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_FALED, bean.getMessage(), bean));

                    }
                } else if (type.equals("3")) {
                    ActivityListbean bean = JSON.parseObject(response, ActivityListbean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_SUCCESS, "", bean));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_FALED, bean.getMessage(), bean));

                    }
                } else if (type.equals("4")) {
                    HeadLinebean bean = JSON.parseObject(response, HeadLinebean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_SUCCESS, "", bean));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_FALED, bean.getMessage(), bean));

                    }
                }else if(type.equals("5")){
                    SearchCourseCardBean bean = JSON.parseObject(response, SearchCourseCardBean.class);
                    if (bean.getStatus().equals("success")) {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_SUCCESS, "", bean));
                    } else {
                        EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_SEARCH_FALED, bean.getMessage(), bean));

                    }
                }
            }
        });
    }

    /**
     * 启动网络请求，加载教练信息
     */
    private void fetchCoaches(final String type, int currentPageIndex) {
        // Same coach search endpoint as search type "1", but it sends sortType instead of a name.
        final String requestUrl = (AppConfig.baseUrl + "backofficeapi/employee/coach/search.do").replace(" ", "%20");
        OkHttpUtils.get().url(requestUrl).addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams("sortType", type)
                .addParams("storeId", AppConfig.storeId)
                .addParams("pageNum", String.valueOf(currentPageIndex))
                .build().execute(new ResponseCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {

                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_COCAH_ERROR, e.getMessage()));
            }


            @Override
            public void onSuccess(String response, int id) {
                CoachListBean bean = null;
                try {
                    // A parse failure is caught, so bean stays null and the check below ends the
                    // callback without posting.
                    bean = GsonUtils.getGson().fromJson(response, CoachListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 解析失败时不再继续处理
                if (bean == null) {
                    return;
                }

                if (bean.getStatus().equals("success")) {
                    // type is passed back so subscribers can tell which sortType this page of
                    // results belongs to.
                    EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_COCAH_SUCCESS, "", bean,type));
                } else {
                    EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.GET_COCAH_FALED, bean.getMessage(),bean,type));

                }

            }
        });

    }









}
