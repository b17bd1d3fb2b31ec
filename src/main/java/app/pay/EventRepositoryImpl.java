/*
 * Sends event-related HTTP requests through OkHttpUtils and reports outcomes by posting event
 * objects on the default EventBus instead of returning them. One lazily created instance comes
 * from getInstance, and init must run before any request so the shared context field is set when
 * each ResponseCallback is built. Each request follows the same path: build query parameters or a
 * JSON body from AppConfig values and the arguments, execute asynchronously, then in onError or
 * onSuccess parse the body and post an error, failure or success event chosen by the response
 * status. Favorite requests choose home, course or activity-list events from their type argument.
 */
package app.pay;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.bean.ActivityStateBean;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.home.buyForBean;
import com.bravanix.iceworld.bean.myevent.EventDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.GsonUtils;

import event.ActivityListEvent;
import event.CourseEvent;
import event.HomeEvent;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动数据仓库实现
 */
public class EventRepositoryImpl implements EventRepository {
    /**
     * Assigned only in init; every ResponseCallback built below receives this value.
     */
    private Context context;
    /**
     * Shared single instance, typed as the interface and created on the first getInstance call.
     */
    private static EventRepository instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances; it does not call init,
     * so callbacks built before init runs receive a null context.
     */
    public static synchronized EventRepository getInstance() {
        if (instance == null) {
            instance = new EventRepositoryImpl();
        }
        return instance;
    }

    @Override
    public void getEventDetail(int eventId) {
        String url = AppConfig.eventDetailUrl;
        // GET with the event id turned into a string plus the configured store id; the outcome is
        // posted non-sticky, so only subscribers registered at that moment receive it.
        OkHttpUtils.get()
                .url(url)
                .addParams("id", String.valueOf(eventId))
                .addParams("storeId", AppConfig.storeId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures carry an empty message, so the event does not say
                        // what went wrong.
                        EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_EVENT_DETAIL_E, ""));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        EventDetailBean eventDetailBean = GsonUtils.getGson().fromJson(response, EventDetailBean.class);
                        // Only the exact status "success" yields GET_EVENT_DETAIL_S with the
                        // parsed bean attached; any other status yields GET_EVENT_DETAIL_F without
                        // it.
                        if (eventDetailBean.getStatus().equals("success")) {
                            EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_EVENT_DETAIL_S, "", eventDetailBean));
                        } else {
                            EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_EVENT_DETAIL_F, ""));
                        }
                    }
                });
    }

    @Override
    public void createOrder(buyForBean requestBean) {
        Gson gson = new Gson();
        // The whole request bean is serialized as the JSON body, so the bean's Gson mapping
        // defines what the server receives.
        String json = gson.toJson(requestBean);
        String url = AppConfig.baseUrl + "backofficeapi/order/purchase.do";
        // Unlike the GET requests, the auth token is sent as an authtoken header rather than a
        // query parameter, and the body is sent as UTF-8 JSON.
        OkHttpUtils.postString()
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.CREATE_EVENT_ORDER_E, ""));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        CreateEventOrderBean eventOrderBean = GsonUtils.getGson().fromJson(response, CreateEventOrderBean.class);
                        if (eventOrderBean.getStatus().equals("success")) {
                            EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.CREATE_EVENT_ORDER_S, "", eventOrderBean));
                        } else {
                            // A non-success status forwards the server's message as the event
                            // text, unlike the other outcomes here, which carry an empty string.
                            EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.CREATE_EVENT_ORDER_F, eventOrderBean.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void checkCollected(String bizId, String bizType) {
        String url = AppConfig.checkCollectedUrl;
        // Sends the common client parameters from AppConfig plus the target id and type; results
        // are posted sticky, so they stay on the bus and still reach subscribers that register
        // after the reply arrives.
        OkHttpUtils.get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("id", bizId)
                .addParams("type", bizType)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Type "1" routes to HomeEvent coach events; every other type, for example
                        // "2", routes to CourseEvent course events.
                        if (bizType.equals("1")) {
                            EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.IS_COLLECTED_COACH_ERROR, e.getMessage()));
                        } else {
                            EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.IS_COLLECTED_COURSE_ERROR, e.getMessage()));
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        ActivityStateBean activityState = new Gson().fromJson(response, ActivityStateBean.class);
                        if (bizType.equals("1")) {
                            if (activityState.getStatus().equals("success")) {
                                // Success events carry the isFavorite value from the response
                                // data; failure events carry only the server message.
                                EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.IS_COLLECTED_COACH_SUCCESS, "", activityState.getData().getIsFavorite()));
                            } else {
                                EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.IS_COLLECTED_COACH_FAILED, activityState.getMessage()));
                            }
                        } else {
                            if (activityState.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.IS_COLLECTED_COURSE_SUCCESS, "", activityState.getData().getIsFavorite()));
                            } else {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.IS_COLLECTED_COURSE_FAILED, activityState.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void init(Context context) {
        // Stores the application context from AppUtils2; every ResponseCallback created by later
        // requests reads this field.
        this.context = AppUtils2.getAppContext();
    }

    @Override
    public void toggleFavorite(String type, int objId, int commentType) {
        // Maps the arguments onto the request: type becomes action, objId becomes bizId and
        // commentType becomes bizType, which also selects which event family receives the result.
        sendToggleFavorite(type, objId, commentType);
    }

    private void sendToggleFavorite(String action, int bizId, int bizType) {
        String url = AppConfig.baseUrl + "backofficeapi/api/favorite/toggle.do";
        // Percent-encodes any spaces in the assembled URL; other characters are left unchanged.
        url = url.replace(" ", "%20");
        // The fixed area value and the int arguments, turned into strings by concatenation, are
        // sent alongside the common AppConfig parameters.
        OkHttpUtils.get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams("action", action + "")
                .addParams("bizId", bizId + "")
                .addParams("bizType", bizType + "")
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // bizType 3 posts activity-list events, 2 course events and 1 home events;
                        // any other value posts nothing. Activity errors are posted non-sticky
                        // while course and coach errors are sticky.
                        if (bizType == 3) {
                            EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_COLLECTION_ERROR, e.getMessage()));
                        } else if (bizType == 2) {
                            EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.COLLECT_CLASS_ERROR, e.getMessage()));
                        } else if (bizType == 1) {
                            EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.COLLECT_COACH_ERROR, e.getMessage()));
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        ActivityStateBean activityState = null;
                        try {
                            // Parsing is guarded so a malformed body leaves activityState null
                            // instead of letting the exception escape the callback.
                            activityState = GsonUtils.getGson().fromJson(response, ActivityStateBean.class);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null state is reported through the same error event type as a
                        // transport failure, but with an empty message.
                        if (activityState == null) {
                            if (bizType == 3) {
                                EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_COLLECTION_ERROR, ""));
                            } else if (bizType == 2) {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.COLLECT_CLASS_ERROR, ""));
                            } else if (bizType == 1) {
                                EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.COLLECT_COACH_ERROR, ""));
                            }
                            // Returns early so the status checks below never dereference a null
                            // state.
                            return;
                        }
                        if (bizType == 3) {
                            // For activities the test is inverted: only the exact status "failed"
                            // is a failure, and any other status, including an unexpected one, is
                            // posted as success with the parsed state attached.
                            if (activityState.getStatus().equals("failed")) {
                                EventBus.getDefault().postSticky(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_COLLECTION_FALED, "", activityState));
                            } else {
                                EventBus.getDefault().postSticky(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_COLLECTION_SUCCESS, "", activityState));
                            }
                        } else if (bizType == 2) {
                            // For courses and coaches only "success" counts as success; failure
                            // events carry the server message instead of the state object.
                            if (activityState.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.COLLECT_CLASS_SUCCESS, ""));
                            } else {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.COLLECT_CLASS_FAILED, activityState.getMessage()));
                            }
                        } else if (bizType == 1) {
                            if (activityState.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.COLLECT_COACH_SUCCESS, ""));
                            } else {
                                EventBus.getDefault().postSticky(new HomeEvent(HomeEvent.HomeEventType.COLLECT_COACH_FAILED, activityState.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void buyEvent(String categoryId, String eventId, String price, String number) {
        // Sends the category, event id, quantity and configured user id together with the common
        // client parameters.
        OkHttpUtils.get()
                .url(AppConfig.buyEventUrl)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("categoryId", categoryId)
                .addParams("id", eventId)
                .addParams("number", String.valueOf(number))
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.BUY_EVENT_STATUS_E, ""));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // Parsed with org.json rather than a bean.
                        try {
                            // A body that is not a JSON object throws JSONException, which is
                            // caught and printed below, so no BUY_EVENT_STATUS event is posted in
                            // that case.
                            JSONObject jsonObject = new JSONObject(response);
                            // Read before the status check so the failure event can carry it; a
                            // missing message becomes an empty string.
                            String message = jsonObject.optString("message", "");
                            // The raw status value is compared with "success"; any other status
                            // posts BUY_EVENT_STATUS_F carrying the message read above.
                            if (jsonObject.opt("status").equals("success")) {
                                EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.BUY_EVENT_STATUS_S, ""));
                            } else {
                                EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.BUY_EVENT_STATUS_F, message));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void loadEventPage(String page) {
        // Delegates to queryEventList, passing the page string through unchanged.
        queryEventList("", page);
    }

    private void queryEventList(String keyword, String page) {
        String url = AppConfig.baseUrl + "backofficeapi/api/event/querylist.do";
        url = url.replace(" ", "%20");
        // Logs the final URL under a debug tag before the request is built.
        Log.d("参数地址", url + "");

        OkHttpUtils.get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams("pageNum", page)
                .addParams("pageSize", "15")
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors are posted non-sticky with the exception message, while
                        // server-side results below are posted sticky.
                        EventBus.getDefault().post(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_FALED, e.getMessage()));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        ActivityListbean activityListbean = GsonUtils.getGson().fromJson(response, ActivityListbean.class);
                        if (activityListbean.getStatus().equals("success")) {
                            // Both outcomes attach the parsed list bean and are sticky, so a
                            // subscriber registering later still receives the latest page; a
                            // non-success status reuses GET_ACTIVITY_FALED, the same type used for
                            // transport errors.
                            EventBus.getDefault().postSticky(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_SUCCESS, "", activityListbean));

                        } else {
                            EventBus.getDefault().postSticky(new ActivityListEvent(ActivityListEvent.ActivityListEventType.GET_ACTIVITY_FALED, "", activityListbean));

                        }
                    }
                });
    }
}
