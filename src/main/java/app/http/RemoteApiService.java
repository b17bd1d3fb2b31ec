/*
 * Declares the backend's HTTP contract as a Retrofit interface, so a Retrofit instance built
 * elsewhere generates the implementation and each method becomes one request. Every path except
 * the one in downLoadVideo is relative, so Retrofit resolves it against the configured base URL,
 * and the leading segment (memberapi, backofficeapi, payapi, fileapi) selects the backend area.
 * Each method returns an RxJava Observable, so no request is sent until something subscribes to
 * it. Replies come wrapped in BaseResponse for one object, BaseListResponse for lists,
 * ResultResponse for calls without a payload, or a raw ResponseBody for the download.
 */
package app.http;

import com.bravanix.iceworld.bean.CheckVersionBean;
import com.bravanix.iceworld.bean.CourseCardCollectBean;
import com.bravanix.iceworld.bean.CourseCardDetail;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.bean.CourseCardRecordBean;
import com.bravanix.iceworld.bean.myevent.EventCodeListBean;
import com.bravanix.iceworld.http.response.BaseListResponse;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.ChangeCityBean;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.http.response.ClassListBean;
import com.bravanix.iceworld.http.response.ClassShowBean;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.bravanix.iceworld.http.response.CollectCourseBean;
import com.bravanix.iceworld.http.response.CollectOperateBean;
import com.bravanix.iceworld.http.response.CourseQRBean;
import com.bravanix.iceworld.http.response.DataBean;
import com.bravanix.iceworld.http.response.HomePageBean;
import com.bravanix.iceworld.http.response.LocationStoreBean;
import com.bravanix.iceworld.http.response.MemberArchiveBean;
import com.bravanix.iceworld.http.response.MemberRightBean;
import com.bravanix.iceworld.http.response.MyCardDetailBean;
import com.bravanix.iceworld.http.response.MyCardListBean;
import com.bravanix.iceworld.http.response.MyEventDetailBean;
import com.bravanix.iceworld.http.response.MyEventListBean;
import com.bravanix.iceworld.http.response.MyTimeTicketBean;
import com.bravanix.iceworld.http.response.OtherQRBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.PersonMsgListBean;
import com.bravanix.iceworld.http.response.ResultResponse;
import com.bravanix.iceworld.http.response.SaveUserInfoBean;
import com.bravanix.iceworld.http.response.ScoreRecordBean;
import com.bravanix.iceworld.http.response.SetUserInfoBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;
import com.bravanix.iceworld.http.response.SystemMessageBean;
import com.bravanix.iceworld.http.response.SystemMsgListBean;
import com.bravanix.iceworld.http.response.UploadImgBean;
import com.bravanix.iceworld.http.response.UseTimeBean;
import com.bravanix.iceworld.http.response.UserInfoBean;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.http.response.UserMsgSetBean;
import com.bravanix.iceworld.http.response.VipShowBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api 接口
 */
public interface RemoteApiService {

    /**
     * Sends the phone number as the "mobile" query parameter even though the Java parameter is
     * named username; the reply carries a single string.
     */
    @GET("memberapi/api/gettoken.do")
    Observable<BaseResponse<String>> sendSixCode(@Query("mobile") String username);

    /**
     * The value passed as packageName travels as the authtoken header. The body must already be a
     * JSON RequestBody built by the caller; changePassword, userLogin and markSystemMsgRead use
     * the same body-plus-header shape.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberapi/api/register.do")
    Observable<BaseResponse<UserLoginBean>> userRegister(@Body RequestBody requestBody, @Header("authtoken") String packageName);

    /**
     * All four values go out as query parameters; Retrofit omits any parameter whose value is
     * null, so the server sees it as absent rather than empty.
     */
    @GET("memberapi/api/sendCheckCode.do")
    Observable<ResultResponse> sendVerificationCode(@Query("token")String token, @Query("area")String area,@Query("mobile")String mobileNum,@Query("type") String type);

    /**
     * Logs in with an SMS code instead of a request body; clientType is sent alongside area,
     * mobile and type, and the reply has the same UserLoginBean shape as userLogin.
     */
    @GET("memberapi/api/loginByCheckCode.do")
    Observable<BaseResponse<UserLoginBean>> userLoginByCode(@Query("area")String area,@Query("checkCode")String code,@Query("mobile")String mobileNum,@Query("type") String type,@Query("clientType") String clientType);

    /**
     * This POST form of changePassword takes a JSON body. An overload with the same name further
     * down sends a query map to modifyPwd.do, so the argument type decides which endpoint is hit.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberapi/api/changePwd.do")
    Observable<ResultResponse> changePassword(@Body RequestBody requestBody, @Header("authtoken") String packageName);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberapi/api/login.do")
    Observable<BaseResponse<UserLoginBean>> userLogin(@Body RequestBody requestBody, @Header("authtoken") String packageName);

    /**
     * Checks an SMS code through a GET yet answers with the login bean shape.
     */
    @GET("memberapi/api/verifyCheckCode.do")
    Observable<BaseResponse<UserLoginBean>> checkChangePWSmSCode(@Query("area")String area,@Query("checkCode")String code,@Query("mobile")String mobileNum,@Query("type") String type);

    /**
     * Here the authtoken header comes first and the body second, the reverse of the register and
     * login calls, so arguments must be passed in that order.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberapi/feedback/create.do")
    Observable<ResultResponse> sendFeedBack(@Header("authtoken") String token, @Body RequestBody requestBody);

    /**
     * Returns message statistics for the given account; clearPersonMessage takes the same account
     * value.
     */
    @GET("backofficeapi/message/stat.do")
    Observable<BaseResponse<PersonMessageBean>> getPersonMessage(@Query("account")String account);

    @GET("backofficeapi/api/homepage.do")
    Observable<BaseResponse<HomePageBean>> getHomePageData(@Query("storeId") String id);
    
    /**
     * The area string is sent verbatim and the stores come back as a list wrapped in
     * BaseListResponse.
     */
    @GET("backofficeapi/store/list.do")
    Observable<BaseListResponse<ChangeCityBean>> getCityListData(@Query("area") String data);

    /**
     * payType is a boxed Integer, so passing null drops the parameter from the URL instead of
     * failing.
     */
    @GET("payapi/getAppId.do")
    Observable<BaseResponse<String>> queryAppID(@Query("payType") Integer payType);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberapi/api/news/setting/read.do")
    Observable<ResultResponse> markSystemMsgRead(@Body RequestBody requestBody, @Header("authtoken") String packageName);

    /**
     * Neither this nor loginOut takes arguments, so anything identifying the session has to be
     * added outside this interface.
     */
    @GET("memberapi/api/laterUpdate.do")
    Observable<ResultResponse> laterUpdate();

    @GET("memberapi/api/logout.do")
    Observable<ResultResponse> loginOut();

    @GET("memberapi/version/search.do")
    Observable<BaseResponse<CheckVersionBean>> checkNewVersion(@Query("versionType") String type);

    @GET("memberapi/api/member/getPersonalData.do")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("storeId") String id);

    /**
     * Despite its name this is a read-only GET returning SetUserInfoBean; changes go through
     * changeUserInfo.
     */
    @GET("memberapi/api/member/getBasePersonalData.do")
    Observable<BaseResponse<SetUserInfoBean>> setUserInfo(@Query("storeId") String id);

    /**
     * Carries no Content-type annotation, so only the media type set on the RequestBody itself
     * reaches the server.
     */
    @POST("backofficeapi/coupon-user-rel/register-complete/create.do")
    Observable<ResultResponse> sendCard(@Body RequestBody requestBody, @Header("authtoken") String packageName);

    /**
     * Coordinates travel as strings, so the caller controls their formatting and precision.
     */
    @GET("backofficeapi/store/getNearbyStore.do")
    Observable<BaseResponse<LocationStoreBean>> getUserLocationStore(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("backofficeapi/store/find.do")
    Observable<BaseResponse<StoreInfoBean>> getStoreInfoData(@Query("storeId") String id);

    @GET("backofficeapi/course/shelves.do")
    Observable<BaseResponse<ClassListBean>> getClassList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/course/details.do")
    Observable<BaseResponse<ClassShowBean>> getClassDetailData(@Query("id") String id);

    @GET("backofficeapi/employee/coach/search.do")
    Observable<BaseResponse<CoachListBean>> getCoachList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/coupon-user-rel/mycoupon/search.do")
    Observable<BaseResponse<MyCardListBean>> getMyCardList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/coupon-user-rel/find.do")
    Observable<BaseResponse<MyCardDetailBean>> getMyCardDetailData(@Query("id") String id);

    @GET("memberapi/api/member/sign/index.do")
    Observable<BaseResponse<DataBean>> getPointRecord(@QueryMap Map<String,String> options);

    /**
     * Sends the sign-in options as query parameters and gets a plain string payload back.
     */
    @GET("memberapi/api/member/sign.do")
    Observable<BaseResponse<String>> userSign(@QueryMap Map<String,String> options);

    @GET("backofficeapi/ticket/instance/my_time_ticket.do")
    Observable<BaseResponse<MyTimeTicketBean>> getMyTimeTicket(@QueryMap Map<String,String> options);

    /**
     * The period, once and company ticket endpoints all answer with OtherQRBean and differ only in
     * path, so one parser handles all three.
     */
    @GET("backofficeapi/ticket/instance/user-period.do")
    Observable<BaseResponse<OtherQRBean>> getPeriodQRList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/ticket/instance/user-once.do")
    Observable<BaseResponse<OtherQRBean>> getOnceQRList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/ticket/instance/user-company.do")
    Observable<BaseResponse<OtherQRBean>> getCompanyQRList(@QueryMap Map<String,String> options);

    @GET("backofficeapi/api/course/loadmycoursecode.do")
    Observable<BaseResponse<CourseQRBean>> getCourseQRList(@QueryMap Map<String,String> options);

    /**
     * Target type and id are both strings sent verbatim; the message setting tree comes back as a
     * list.
     */
    @GET("backofficeapi/messageSetting/getMessageTree.do")
    Observable<BaseListResponse<UserMsgSetBean>> getMessageSetting(@Query("targetType")String type,@Query("targetId")String tId);

    /**
     * Changes a setting through a GET; isOpen is a string, so the caller must supply the exact
     * value the server expects.
     */
    @GET("backofficeapi/messageSetting/updateMessageSetting.do")
    Observable<ResultResponse> setUserMessageFlag(@Query("id")String id,@Query("isOpen")String isOpen);

    @Multipart
    @POST("fileapi/icefile/upload.do")
    Observable<BaseResponse<UploadImgBean>> uploadImg(@Part MultipartBody.Part files,@QueryMap Map<String,String> options);
    
    /**
     * courseId is a primitive int, so it is always sent and can never be omitted.
     */
    @GET("backofficeapi/course/experience/isOpenExperience.do")
    Observable<BaseResponse<CheckExCourseBean>> checkIsOpenExCourse(@Query("courseId")int id);

    @GET("backofficeapi/message/find.do")
    Observable<BaseResponse<PersonMsgListBean>> getPersonMsgList(@QueryMap Map<String,String> options);

    /**
     * Marks one message by numeric id, whereas clearPersonMessage marks everything for an account
     * in one call.
     */
    @GET("backofficeapi/message/update2read.do")
    Observable<ResultResponse> markPersonMsgRead(@Query("id")int id);

    @GET("backofficeapi/message/readMessageBatch.do")
    Observable<BaseResponse<String>> clearPersonMessage(@Query("account")String account);
    
  /**
   * Paging values are strings sent as pageNum and pageSize; the three favourite lists share this
   * signature and differ only in path and reply type.
   */
  @GET("backofficeapi/api/favorite/course.do")
  Observable<BaseResponse<CollectCourseBean>>  getMyCollectCourseList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

  @GET("backofficeapi/api/favorite/coach.do")
  Observable<BaseResponse<CollectCoachBean>>  getMyCollectCoachList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

  @GET("backofficeapi/api/favorite/coursecard.do")
  Observable<BaseResponse<CourseCardCollectBean>> getMyCollectCourseCard(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

  /**
   * collectOperate and deleteCollect answer with ResultResponse only, so the caller learns success
   * but not the resulting state; getCollectionState is the call that returns state for an id and
   * type.
   */
  @GET("backofficeapi/api/favorite/toggle.do")
  Observable<ResultResponse>  collectOperate(@QueryMap  Map<String,String> options);

  @GET("backofficeapi/api/favorite/unFavoriteBatch.do")
  Observable<ResultResponse>  deleteCollect(@QueryMap Map<String,String> options);

  @GET("backofficeapi/api/event/mine/list.do")
  Observable<BaseResponse<MyEventListBean>> getMyEventList(@QueryMap Map<String,String> options);

  @GET("backofficeapi/api/event/mine/detail.do")
  Observable<BaseResponse<MyEventDetailBean>> getMyEventDetail(@QueryMap Map<String,String> options);

  @GET("backofficeapi/api/event/detail/status.do")
  Observable<BaseResponse<CollectOperateBean>> getCollectionState(@Query("id") String id,@Query("type") String type);

  @GET("backofficeapi/pass/find-stay-record.do")
  Observable<BaseResponse<UseTimeBean>> getUseTimeRecord(@QueryMap Map<String,String> options);

  /**
   * All three parameters are boxed Integers; any left null is omitted, so the server receives only
   * the filters that were set.
   */
  @GET("backofficeapi/information/event/load/appeventNoall.do")
  Observable<BaseListResponse<EventCodeListBean>> eventCodeList(@Query("orderId") Integer orderId, @Query("eventId") Integer eventId, @Query("status") Integer status);
  
  @Streaming
  @GET
  @Headers("Content-type:application/octet-stream")
  Observable<ResponseBody> downLoadVideo(@Url String videoUrl);


    @GET("memberapi/api/member/point/record.do")
    Observable<BaseResponse<ScoreRecordBean>> scoreRecord(@QueryMap Map<String,String> options);

    @GET("memberapi/api/news/obtain/category.do")
    Observable<BaseListResponse<SystemMessageBean>> getSystemMessage(@Query("phone") String phone);

    @GET("memberapi/api/news/send/record.do")
    Observable<BaseResponse<SystemMsgListBean>> getSystemMsgList(@QueryMap Map<String, String> options);

    /**
     * Mirrors clearPersonMessage for system messages on the memberapi side, keyed by the same kind
     * of account string.
     */
    @GET("memberapi/api/news/readSystemMessageBatch.do")
    Observable<BaseResponse<String>> clearSystemMessage(@Query("account") String account);

    @GET("memberapi/api/member/archives.do")
    Observable<BaseResponse<MemberArchiveBean>> getMemberArchives(@Query("userId") String userId);

    /**
     * vipRight and vipShow take no parameters, so which member is meant is decided outside this
     * interface.
     */
    @GET("memberapi/api/member/privilege/mine.do")
    Observable<BaseResponse<MemberRightBean>> vipRight();

    /**
     * Updated fields are sent as query parameters on a GET, one map entry per field, so every
     * value appears in the URL.
     */
    @GET("memberapi/api/member/update.do")
    Observable<BaseResponse<SaveUserInfoBean>> changeUserInfo(@QueryMap Map<String,String> options);

    /**
     * Query-map overload of changePassword; it targets modifyPwd.do rather than the JSON
     * changePwd.do endpoint.
     */
    @GET("memberapi/api/member/modifyPwd.do")
    Observable<ResultResponse> changePassword(@QueryMap Map<String, String> options);

    // 验证是否签署过协议
    @GET("memberapi/api/member/checkAgreeContract.do")
    Observable<BaseResponse<Integer>> checkAgreeContract(@Query("memberId") String memberId);
    
    //同意协议
    @GET("memberapi/api/member/agreeContract.do")
    Observable<BaseResponse<Integer>> agreeContract(@Query("memberId") String memberId);

    /**
     * Takes no arguments and returns a plain string payload.
     */
    @GET("memberapi/member/unregistry.do")
    Observable<BaseResponse<String>> userUnsubscribe();

    @GET("memberapi/api/member/privilege/mine/explain.do")
    Observable<BaseResponse<VipShowBean>> vipShow();

    /**
     * Paged course card list keyed by string paging values; the overload taking int and double
     * below hits cardlist_pay.do instead.
     */
    @GET("backofficeapi/coursecard/list/Appbuy.do")
    Observable<BaseResponse<CourseCardListBean>> getCourseCardList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @GET("backofficeapi/coursecard/detail.do")
    Observable<BaseResponse<CourseCardDetail>> getCourseCardDetail(@Query("courseCardId") Integer id);

    /**
     * courseNum is a double, which Retrofit writes with its string form, so 2 appears in the URL
     * as "2.0". Each list element is the nested CourseCardPayListBean.DataBean type.
     */
    @GET("backofficeapi/coursecard/member/cardlist_pay.do")
    Observable<BaseListResponse<CourseCardPayListBean.DataBean>> getCourseCardList(@Query("memberId") int id,@Query("courseNum") double allNum);

    /**
     * memberId is a primitive int and therefore always present in the query.
     */
    @GET("backofficeapi/coursecard/member/cardlist/employee.do")
    Observable<BaseResponse<CourseCardRecordBean>> getCourseMoneyRecord(@Query("memberId") int id);

}
