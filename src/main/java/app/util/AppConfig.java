package app.util;

import android.content.Context;

/**
 * Process-wide settings and session state. Every request reads its common parameters
 * (appVersion, authtoken, imei, storeId, osVersion, platform) from here, and every endpoint the
 * app calls outside Retrofit is a relative path appended to {@link #baseUrl}.
 * <p>
 * The server address comes from a setting, never from a fixed host: the address chosen in the
 * environment switch (saved under {@link #ENV_BASE_URL_KEY}), else the system property
 * {@code iceworld.baseUrl}, else {@link #DEFAULT_BASE_URL} on this machine.
 */
public class AppConfig {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /** Preference key under which the environment switch keeps the chosen server address. */
    public static final String ENV_BASE_URL_KEY = "env_base_url";

    // ---- session and device, sent with requests ----
    /** Sent as "authtoken"; "" when logged out. */
    public static String authToken = "";
    /** The chosen rink (store); restored from preferences at start. */
    public static String storeId = "";
    public static String storeName = "";
    /** The member id of the logged-in user. */
    public static String userId = "";
    public static String mobile = "";
    public static String appVersion = "";
    public static String imei = "";
    public static String osVersion = "";
    public static String platform = "android";
    public static String pageSize = "15";
    /** Distribution channel of this build; "14" is the channel without Alipay. */
    public static String channelId = System.getProperty("iceworld.channelId", "");

    public static boolean isLoggedIn = false;
    /** 1 after a password login. */
    public static int loginState = 0;
    public static boolean agreementAccepted = false;
    /** true plays the home video from its address; false plays the downloaded copy. */
    public static boolean streamVideo = false;

    // ---- constants ----
    public static final int COUPON_NAME_MAX_LENGTH = 10;
    /** Wait before the SMS code can be sent again. */
    public static final long countDownMillis = 60 * 1000L;
    /** Order status texts as the server sends them; "" asks for every status. */
    public static final String ORDER_TYPE_ALL = "";
    public static final String ORDER_TYPE_NO_PAY = "待付款";
    public static final String ORDER_TYPE_FINISHED = "已完成";
    public static final String ORDER_TYPE_REFUND = "已退款";
    public static final String STATUS_REFUNDING = "退款中";

    // ---- preference keys and folders ----
    public static final String AGREEMENT_KEY = "agree_contract";
    public static final String firstLaunchKey = "is_first_launch";
    public static final String permissionDialogKey = "location_permission_asked";
    /** Folder under IceWorld/ that holds the downloaded home video. */
    public static final String videoKey = "video";

    // ---- server address and endpoints (all under baseUrl) ----
    public static String baseUrl;

    public static String USER_AGREEMENT_URL;
    public static String PRIVACY_POLICY_URL;
    public static String UNSUBSCRIBE_AGREEMENT_URL;

    public static String sixCodeUrl;
    public static String eventDetailUrl;
    public static String checkCollectedUrl;
    public static String buyEventUrl;
    public static String createEventOrderUrl;
    public static String eventSignUpUrl;
    public static String refundUrl;
    public static String refundAmountUrl;
    public static String storeDetailUrl;
    public static String ticketTipsUrl;
    public static String orderStatusUrl;
    public static String queryOrderStatusUrl;
    public static String deleteOrderUrl;
    public static String payUnpaidUrl;
    public static String orderShowUrl;
    public static String vipDiscountUrl;
    public static String orderCouponUrl;
    public static String couponUnlinkUrl;
    public static String practiceTicketCheckUrl;
    public static String courseCardPayListUrl;
    public static String courseCardSearchUrl;
    public static String expCourseCheckUrl;
    public static String expCourseOrderUrl;
    public static String expCourseRecordUrl;
    public static String courseTimeAreaUrl;
    public static String availableCoachUrl;
    public static String timeTicketDetailUrl;
    public static String ticketPrintStatusUrl;
    public static String machineRecordUrl;

    static {
        String saved = null;
        Context context = AppUtils2.getAppContext();
        if (context != null) {
            saved = SpUtils.getString(context, ENV_BASE_URL_KEY, null);
        }
        setBaseUrl(saved != null && !saved.isEmpty() ? saved : System.getProperty("iceworld.baseUrl", DEFAULT_BASE_URL));
    }

    /**
     * Points every endpoint at the server under url (a trailing '/' is added when missing).
     */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";

        USER_AGREEMENT_URL = baseUrl + "webview/views/serviceAgreement.html";
        PRIVACY_POLICY_URL = baseUrl + "webview/views/privacyPolicy.html";
        UNSUBSCRIBE_AGREEMENT_URL = baseUrl + "webview/views/unsubscribeAgreement.html";

        // member
        sixCodeUrl = baseUrl + "memberapi/api/gettoken.do";
        // events
        eventDetailUrl = baseUrl + "backofficeapi/api/event/detail.do";
        checkCollectedUrl = baseUrl + "backofficeapi/api/event/detail/status.do";
        buyEventUrl = baseUrl + "backofficeapi/api/event/buy/check.do";
        createEventOrderUrl = baseUrl + "backofficeapi/api/event/pay.do";
        eventSignUpUrl = baseUrl + "backofficeapi/api/event/signup.do";
        // payment and refunds
        refundUrl = baseUrl + "payapi/wx/refund.do";
        refundAmountUrl = baseUrl + "payapi/alipay/refund.do";
        // stores
        storeDetailUrl = baseUrl + "backofficeapi/store/find.do";
        ticketTipsUrl = baseUrl + "backofficeapi/store/ticket-tips.do";
        // orders
        orderStatusUrl = baseUrl + "backofficeapi/order/refundable.do";
        queryOrderStatusUrl = baseUrl + "backofficeapi/order/list.do";
        deleteOrderUrl = baseUrl + "backofficeapi/order/delete.do";
        payUnpaidUrl = baseUrl + "backofficeapi/order/pay.do";
        orderShowUrl = baseUrl + "backofficeapi/order/show.do";
        vipDiscountUrl = baseUrl + "backofficeapi/order/vip-discount.do";
        orderCouponUrl = baseUrl + "backofficeapi/coupon-user-rel/app-order/use.do";
        couponUnlinkUrl = baseUrl + "backofficeapi/coupon-user-rel/app-order/unlink.do";
        // tickets
        practiceTicketCheckUrl = baseUrl + "backofficeapi/ticket/exercise/check.do";
        timeTicketDetailUrl = baseUrl + "backofficeapi/ticket/instance/period/detail.do";
        ticketPrintStatusUrl = baseUrl + "backofficeapi/ticket/instance/print-status.do";
        machineRecordUrl = baseUrl + "backofficeapi/pass/machine-record.do";
        // course cards and courses
        courseCardPayListUrl = baseUrl + "backofficeapi/coursecard/member/cardlist_pay.do";
        courseCardSearchUrl = baseUrl + "backofficeapi/coursecard/search.do";
        expCourseCheckUrl = baseUrl + "backofficeapi/course/experience/check.do";
        expCourseOrderUrl = baseUrl + "backofficeapi/course/experience/order/create.do";
        expCourseRecordUrl = baseUrl + "backofficeapi/course/experience/record/create.do";
        courseTimeAreaUrl = baseUrl + "backofficeapi/api/course/timearea.do";
        availableCoachUrl = baseUrl + "backofficeapi/employee/coach/available.do";
    }
}
