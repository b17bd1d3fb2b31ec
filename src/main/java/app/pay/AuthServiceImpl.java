/*
 * Wraps the member API's SMS code, code login, registration and password change calls behind the
 * ScheduleView interface as a lazily created singleton. Each public request method forwards to a
 * private helper that builds an OkHttpUtils request from AppConfig values and returns nothing.
 * Outcomes reach the UI only as LoginEvent objects posted on the default EventBus. The success
 * paths of code login and registration also write the returned auth token and user id back into
 * the static AppConfig fields, which later requests send as their authtoken. init must run before
 * any request so that the callbacks receive a context.
 */
package app.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bravanix.iceworld.bean.UserRegisterBean;
import com.bravanix.iceworld.bean.user.LoginBean;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppConfig;
import app.util.AppUtils2;
import event.LoginEvent;

/**
 * Callers obtain the one instance through getInstance, because the constructor is private.
 */
public class AuthServiceImpl implements ScheduleView {

    /**
     * Typed as the interface, so getInstance hands out only the ScheduleView methods; it is
     * created at most once, under the class lock.
     */
    private static ScheduleView instance;

    /**
     * Set by init and read whenever a request builds its ResponseCallback, so a request issued
     * before init passes null to the callback.
     */
    private Context context;

    private AuthServiceImpl(){
        // Registering in the constructor ties the EventBus subscription to the singleton's single
        // construction; every extra instance would add another subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * By the EventBus naming convention this runs on the main thread for every LoginEvent,
     * including the ones this class posts itself; the two listed cases take no action.
     */
    public void onEventMainThread(LoginEvent event) {
        switch (event.getEventType()) {
            case LOGIN_SUCCESS:
                break;
            case LOGIN_FAILED_UNKNOWN_REASON:
                break;
        }
    }

    /**
     * Asks the server to send an SMS check code with a GET whose query carries the device and app
     * fields from AppConfig plus the caller's token, area, mobile and type. Because area is
     * concatenated with an empty string, a null area is sent as the text null. A parsed reply
     * posts sticky SEND_CODE_SUCCESS or SEND_CODE_FAILED, while a transport failure posts
     * SEND_CODE_ERROR.
     */
    private void sendCheckCode(String mobile, final String type, final String area,final String token) {


        String url = AppConfig.baseUrl + "memberapi/api/sendCheckCode.do";


        OkHttpUtils
                .get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("token", token)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", area + "")
                .addParams("mobile", mobile)
                .addParams("type", type)
                .build()
                .execute(new ResponseCallback(context) {

                    @Override
                    public void onSuccess(String response, int id) {

                        // The empty-string defaults mean a body that lacks these keys ends in the
                        // failure branch rather than a null dereference.
                        String status = "", message = "";
                        // If status parses but message is absent, get throws after status is
                        // already set, so a success body without a message still posts
                        // SEND_CODE_SUCCESS, with an empty message.
                        try {
                            JSONObject obj_json = new JSONObject(response);
                            status = (String) obj_json.get("status");
                            message = (String) obj_json.get("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (status.equals("success")) {
                            // postSticky keeps this as the latest sticky LoginEvent, so a screen
                            // that registers for sticky events later still receives it; since
                            // every event here shares the LoginEvent class, each sticky post
                            // replaces the previous one.
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.SEND_CODE_SUCCESS,
                                                    message + ""));
                        } else {
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.SEND_CODE_FAILED,
                                                    message));
                        }
                    }


                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A plain post reaches only the subscribers registered at that moment and
                        // leaves the previous sticky LoginEvent in place.
                        EventBus.getDefault().post(
                                new LoginEvent(
                                        LoginEvent.LoginEventType.SEND_CODE_ERROR, e
                                        .getMessage()));
                    }

                });
    }

    /**
     * Sends area, mobile, new password and check code as a JSON body that Gson builds from
     * UserRegisterBean, authenticated only by the authtoken header. The reply is read with the
     * same status and message rules as sendCheckCode, giving sticky LOGIN_PWD_SUCCESS or
     * LOGIN_PWD_FAILED.
     */
    private void changePassword(String area, String mobile, String password, String checkCode) {
        String url = AppConfig.baseUrl + "memberapi/api/changePwd.do";
        // Encodes spaces so that a baseUrl containing them still forms a usable URL; no other
        // characters are escaped.
        url = url.replace(" ", "%20");

        UserRegisterBean registerBean = new UserRegisterBean();
        registerBean.area = area;
        registerBean.checkCode = checkCode;
        registerBean.mobile = mobile;
        registerBean.password = password;


        Gson gson = new Gson();
        OkHttpUtils//
                .postString()//
                .url(url)//
                .addHeader("authtoken", AppConfig.authToken)
                .content(gson.toJson(registerBean))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new ResponseCallback(context) {

                    @Override
                    public void onSuccess(String response, int id) {
                        String status = "", message = "";
                        try {
                            JSONObject obj_json = new JSONObject(response);
                            status = (String) obj_json.get("status");
                            message = (String) obj_json.get("message");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (status.equals("success")) {
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.LOGIN_PWD_SUCCESS,
                                                    message + ""));
                        } else {
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.LOGIN_PWD_FAILED,
                                                    message + ""));
                        }

                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        EventBus
                                .getDefault()
                                .post(
                                        new LoginEvent(
                                                LoginEvent.LoginEventType.LOGIN_PWD_ERROR,
                                                e.getMessage()));
                    }

                });
    }

    /**
     * The caller's type picks both the endpoint and the code sent to the server: "1" calls
     * loginByCheckCode with type 11, and any other value calls verifyCheckCode with type 31. The
     * callbacks test the caller's original type, not the mapped one, to choose their events. A
     * null type throws here, before any request is made.
     */
    private void loginByCode(String mobile, String checkCode, String area, String type) {

        String url = "";
        String _type = "";

        if (type.equals("1")) {
            url = AppConfig.baseUrl + "memberapi/api/loginByCheckCode.do";
            _type = "11";
        } else {
            url = AppConfig.baseUrl + "memberapi/api/verifyCheckCode.do";
            _type = "31";
        }

        url = url.replace(" ", "%20");
        OkHttpUtils
                .get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", area)
                .addParams("checkCode", checkCode)
                .addParams("mobile", mobile)
                .addParams("type", _type)
                .build()
                .execute(new ResponseCallback(context) {

                    @Override
                    public void onSuccess(String response, int id) {

                        String status = "";
                        String message = "";

                        try {
                            JSONObject obj_json = new JSONObject(response);
                            status = (String) obj_json.get("status");
                            message = (String) obj_json.get("message");
                            // data is turned back into text and parsed again. A missing data key,
                            // or a JSON null (which becomes the text "null"), throws here after
                            // status and message are already set. In that case the event below
                            // still follows the server's status, while the AppConfig fields stay
                            // unchanged.
                            JSONObject data_json = new JSONObject(obj_json.get("data") + "");
                            if (status.equals("success")) {
                                // The fields are written one at a time, so when
                                // getString("mobile") throws for a missing key, authToken and
                                // userId have already been replaced. A JSON null id or token is
                                // stored as the text "null".
                                AppConfig.authToken = data_json.get("authtoken") + "";
                                AppConfig.userId = data_json.get("id") + "";
                                AppConfig.mobile = data_json.getString("mobile");
                                Objects.toString(data_json.get("id"));
                                Objects.toString(data_json.get("name"));
                                Objects.toString(data_json.get("mobile"));
                                Objects.toString(data_json.get("wxOpenId"));

                            } else {
                                // a failed login reports "0" instead of the server message
                                message = "0";
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Type "1" selects the LOGIN_PASS_CODE events and any other value the
                        // LOGIN_CODE events. For example, type "2" with status success posts
                        // LOGIN_CODE_SUCCESS with the server message, while a failed status posts
                        // "0" as the message.
                        if (status.equals("success")) {
                            if (type.equals("1")) {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_PASS_CODE_SUCCESS,
                                                        message + ""));

                            } else {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_CODE_SUCCESS,
                                                        message + ""));
                            }
                        } else {
                            if (type.equals("1")) {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_PASS_CODE_FAILED,
                                                        message + ""));

                            } else {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_CODE_FALED,
                                                        message + ""));
                            }
                        }

                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // The error path splits on type in the same way. Here the events are
                        // sticky, unlike the plain posts that the other error paths in this class
                        // use.
                        if (type.equals("1")) {
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.LOGIN_PASS_CODE_ERROR,
                                                    e.getMessage() + ""));

                        } else {
                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.LOGIN_PWD_FAILED,
                                                    e.getMessage() + ""));
                        }
                    }

                });
    }





    /**
     * Fetches a code for the mobile from AppConfig.sixCodeUrl with a bare GET that carries no
     * device fields or authtoken. On success, type 11, 21 and 31 map to SEND_SIX_CODE_F_S, _R_S
     * and _P_S, with the data field as text; any other type posts nothing. Every outcome here uses
     * a plain, non-sticky post.
     */
    @Override
    public void requestToken(String mobile, final String type) {

        OkHttpUtils

                .get()

                .url(AppConfig.sixCodeUrl)

                .addParams("mobile", mobile)

                .build()

                .execute(new ResponseCallback(context) {

                    @Override

                    public void onSuccess(String response, int id) {

                        try {

                            JSONObject obj_json = new JSONObject(response);

                            // optString returns an empty string for a missing key, so a body
                            // without status reaches the SEND_SIX_CODE_F branch instead of
                            // throwing. Only a response that is not a JSON object reaches the
                            // catch.
                            if (obj_json.optString("status").equals("success")) {

                                String msg = obj_json.optString("data");

                                if (type.equals("11")) {

                                    EventBus.getDefault().post(

                                            new LoginEvent(

                                                    LoginEvent.LoginEventType.SEND_SIX_CODE_F_S,

                                                    msg));

                                } else if (type.equals("21")) {

                                    EventBus.getDefault().post(

                                            new LoginEvent(

                                                    LoginEvent.LoginEventType.SEND_SIX_CODE_R_S,

                                                    msg));

                                } else if (type.equals("31")) {

                                    EventBus.getDefault().post(

                                            new LoginEvent(

                                                    LoginEvent.LoginEventType.SEND_SIX_CODE_P_S,

                                                    msg));

                                }

                            } else {

                                EventBus

                                        .getDefault()

                                        .post(

                                                new LoginEvent(

                                                        LoginEvent.LoginEventType.SEND_SIX_CODE_F, obj_json.optString("message")));

                            }

                        } catch (JSONException e) {

                            // The parse failure reports SEND_SIX_CODE_E with a fixed message, the
                            // same event type that the transport error below sends with the
                            // exception text.
                            EventBus

                                    .getDefault()

                                    .post(

                                            new LoginEvent(

                                                    LoginEvent.LoginEventType.SEND_SIX_CODE_E,

                                                    "数据解析异常"));

                            e.printStackTrace();

                        }

                    }

                    @Override

                    public void onError(okhttp3.Call call, Exception e, int id) {

                        EventBus

                                .getDefault()

                                .post(

                                        new LoginEvent(

                                                LoginEvent.LoginEventType.SEND_SIX_CODE_E,

                                                e.getMessage()));

                    }

                });

    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances and register two
     * subscribers; later calls return the cached one.
     */
    public synchronized static ScheduleView getInstance(){

        if (instance == null) {
            instance = new AuthServiceImpl();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = AppUtils2.getAppContext();
    }


    /**
     * Entry point for registration, with the same argument order as register.
     */
    @Override
    public void requestRegistration(String mobile, String password, String area, String checkCode) {
        register( mobile,  password,  area,  checkCode);
    }

    /**
     * Unlike changePassword, the JSON body here also carries AppConfig.storeId. fastjson parses
     * the reply into LoginBean. On success, the returned authtoken and user id replace the
     * AppConfig values before LOGIN_REG_SUCCESS is posted with an empty message.
     */
    private void register(String phone, String password, String area, String code) {
        String url = AppConfig.baseUrl + "memberapi/api/register.do";
        url = url.replace(" ", "%20");

        UserRegisterBean registerBean = new UserRegisterBean();
        registerBean.area = area;
        registerBean.storeId = AppConfig.storeId;

        registerBean.checkCode = code;
        registerBean.mobile = phone;
        registerBean.password = password;


        Gson gson = new Gson();
        OkHttpUtils//
                .postString()//
                .url(url)//
                .addHeader("authtoken", AppConfig.authToken)
                .content(gson.toJson(registerBean))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new ResponseCallback(context) {

                    @Override
                    public void onSuccess(String response, int id) {
                        LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                        // Both failure branches post LOGIN_REG_FAILED with the server message, so
                        // a subscriber has to compare the text to tell an already-registered
                        // number from other failures.
                        if (loginBean.getStatus().equals("success")) {
                            AppConfig.authToken = loginBean.getData().authtoken;
                            AppConfig.userId = String.valueOf(loginBean.getData().id);

                            EventBus
                                    .getDefault()
                                    .postSticky(
                                            new LoginEvent(
                                                    LoginEvent.LoginEventType.LOGIN_REG_SUCCESS,
                                                    ""));
                        } else {
                            if (loginBean.getMessage().equals("该手机号已经注册")) {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_REG_FAILED,
                                                        loginBean.getMessage()));
                            } else {
                                EventBus
                                        .getDefault()
                                        .postSticky(
                                                new LoginEvent(
                                                        LoginEvent.LoginEventType.LOGIN_REG_FAILED,
                                                        loginBean.getMessage()));
                            }
                        }

                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        EventBus
                                .getDefault()
                                .post(
                                        new LoginEvent(
                                                LoginEvent.LoginEventType.LOGIN_REG_ERROR,
                                                e.getMessage()));
                    }

                });
    }

    @Override
    public void requestPasswordChange(String area, String mobile, String loginPwd, String checkCode) {

        changePassword(area, mobile, loginPwd, checkCode);
    }

    /**
     * logintype is the selector read by loginByCode: "1" takes the login endpoint, and any other
     * value the verification endpoint.
     */
    @Override
    public void requestLoginByCode(String mobile, String code, String area, String logintype) {

        loginByCode(mobile, code, area, logintype);
    }

    /**
     * The arguments pass through in the same order; type and area reach the query unchanged, apart
     * from a null area becoming the text null.
     */
    @Override
    public void requestCheckCode(String mobile, final String type, final String area,final String token) {
        sendCheckCode(mobile, type, area,token);
    }
}
