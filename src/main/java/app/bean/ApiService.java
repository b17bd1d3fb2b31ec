/*
 * Declares the app's remote calls as a Retrofit interface. Each method maps its arguments onto a
 * request through parameter annotations and returns an RxJava Observable that emits the reply.
 * Replies come wrapped in BaseResponse for one object, in BaseListResponse for a list, or as
 * ResultResponse when only the outcome matters; downLoadVideo alone returns the raw ResponseBody.
 * Arguments travel as named query parameters, as a QueryMap the caller builds, or as a prebuilt
 * RequestBody. Every method that takes a body also takes an authtoken header, because
 * ParamsInterceptor adds authtoken to the URL only for non-POST requests.
 */
package app.bean;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    io.reactivex.Observable<BaseResponse<UserLoginBean>> userLoginByCode(@Query("area") String area, @Query("checkCode") String checkCode,
            @Query("mobile") String mobile, @Query("type") String type, @Query("clientType") String clientType);

    //用户登录
    io.reactivex.Observable<BaseResponse<UserLoginBean>> userLogin(@Body RequestBody body, @Header("authtoken") String authtoken);

    /**
     * Overloaded with the paged getCourseCardList further down, and Java picks the overload from
     * the argument types: (int, double) reaches this list call and (String, String) reaches the
     * paged one. courseNum is a double, so a count of 3 is sent as 3.0.
     */
    io.reactivex.Observable<BaseListResponse<CourseCardPayListBean.DataBean>> getCourseCardList(
            @Query("memberId") int memberId
            , @Query("courseNum") double courseNum);

    io.reactivex.Observable<BaseListResponse<ChangeCityBean>> getCityListData(@Query("area") String area);

    io.reactivex.Observable<BaseResponse<CheckVersionBean>> checkNewVersion(@Query("versionType") String type);

    /**
     * The caller builds the whole filter map and Retrofit turns each entry into a query parameter.
     * A null key or value makes Retrofit throw IllegalArgumentException, so callers must drop
     * empty filters before the call.
     */
    io.reactivex.Observable<BaseResponse<ClassListBean>> getClassList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<StoreInfoBean>> getStoreInfoData(@Query("storeId") String storeId);

    io.reactivex.Observable<BaseResponse<HomePageBean>> getHomePageData(@Query("storeId") String storeId);

    /**
     * Coordinates are passed as strings, so their formatting and precision are whatever the caller
     * produced.
     */
    io.reactivex.Observable<BaseResponse<LocationStoreBean>> getUserLocationStore(@Query("longitude") String longitude, @Query("latitude")
            String latitude);

    io.reactivex.Observable<BaseResponse<UserLoginBean>> userRegister(@Body RequestBody params, @Header("authtoken") String authtoken);

    /**
     * This changePassword overload sends its fields in the query string. The overload below sends
     * a prebuilt body and passes the token as a header.
     */
    io.reactivex.Observable<ResultResponse> changePassword(@QueryMap Map<String, String> params);

    io.reactivex.Observable<ResultResponse> changePassword(@Body RequestBody params, @Header("authtoken") String authtoken);

    /**
     * The token is sent here as a plain query parameter named token, separate from the authtoken
     * that ParamsInterceptor appends to non-POST URLs.
     */
    io.reactivex.Observable<ResultResponse> sendVerificationCode(@Query("token") String token, @Query("area") String area,
                                                          @Query("mobile") String mobile, @Query("type") String type);

    io.reactivex.Observable<BaseResponse<UserLoginBean>> checkChangePWSmSCode(@Query("area") String area, @Query("checkCode") String checkCode,
                                                                       @Query("mobile") String mobile, @Query("type") String type);

    /**
     * Takes no arguments, so the request carries only its URL and whatever interceptors add;
     * vipRight, vipShow and userUnsubscribe work the same way.
     */
    io.reactivex.Observable<ResultResponse> laterUpdate();

    io.reactivex.Observable<BaseResponse<CoachListBean>> getCoachList(@QueryMap Map<String, String> params);

    /**
     * 退出登录
     */
    io.reactivex.Observable<ResultResponse> loginOut();

    /**
     * 上传文件
     */
    io.reactivex.Observable<BaseResponse<UploadImgBean>> uploadImg(@Part MultipartBody.Part picBody, @QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<ClassShowBean>> getClassDetailData(@Query("id") String courseId);

    io.reactivex.Observable<BaseResponse<MyCardListBean>> getMyCardList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<MyCardDetailBean>> getMyCardDetailData(@Query("id") String cardNo);

    /**
     * pageNum and pageSize are sent exactly as given. The two collect lists that follow page the
     * same way.
     */
    io.reactivex.Observable<BaseResponse<CollectCoachBean>> getMyCollectCoachList(@Query("pageNum") String pageNum,
                                                                           @Query("pageSize") String pageSize);

    io.reactivex.Observable<BaseResponse<CollectCourseBean>> getMyCollectCourseList(@Query("pageNum") String pageNum,
                                                                             @Query("pageSize") String pageSize);

    io.reactivex.Observable<BaseResponse<CourseCardCollectBean>> getMyCollectCourseCard(@Query("pageNum") String pageNum,
                                                                                 @Query("pageSize") String pageSize);

    io.reactivex.Observable<BaseResponse<PersonMsgListBean>> getPersonMsgList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<SystemMsgListBean>> getSystemMsgList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<PersonMessageBean>> getPersonMessage(
            @Query("account") String account);

    io.reactivex.Observable<BaseResponse<SaveUserInfoBean>> changeUserInfo(@QueryMap Map<String, String> params);

    /**
     * Personal messages are marked read one at a time by numeric id, while system messages are
     * marked through a request body.
     */
    io.reactivex.Observable<ResultResponse> markPersonMsgRead(@Query("id") int id);

    /**
     * Clears messages by account rather than by id, and the reply data is a bare string.
     */
    io.reactivex.Observable<BaseResponse<String>> clearPersonMessage(@Query("account") String account);

    io.reactivex.Observable<ResultResponse> markSystemMsgRead(@Body RequestBody params, @Header("authtoken") String authToken);

    io.reactivex.Observable<BaseResponse<String>> clearSystemMessage(@Query("account") String account);

    io.reactivex.Observable<BaseResponse<MyTimeTicketBean>> getMyTimeTicket(@QueryMap Map<String, String> params);

    io.reactivex.Observable<ResultResponse> collectOperate(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<CourseQRBean>> getCourseQRList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<OtherQRBean>> getCompanyQRList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<OtherQRBean>> getPeriodQRList(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<OtherQRBean>> getOnceQRList(@QueryMap Map<String, String> params);

    /**
     * Despite its name, the first argument is sent as the authtoken header.
     */
    io.reactivex.Observable<ResultResponse> sendFeedBack(@Header("authtoken") String type, @Body RequestBody params);

    /**
     * The filters are boxed Integers, so the caller may pass null and Retrofit then omits that
     * parameter. For example, eventCodeList(5, null, null) sends only orderId=5.
     */
    io.reactivex.Observable<BaseListResponse<EventCodeListBean>> eventCodeList(@Query("orderId") Integer orderId,
                                                                        @Query("eventId") Integer eventId, @Query("status") Integer status);

    io.reactivex.Observable<BaseResponse<MemberRightBean>> vipRight();

    io.reactivex.Observable<BaseResponse<VipShowBean>> vipShow();

    io.reactivex.Observable<ResultResponse> setUserMessageFlag(@Query("id") String id, @Query("isOpen") String isOpen);

    io.reactivex.Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("storeId") String storeId);

    io.reactivex.Observable<BaseResponse<SetUserInfoBean>> setUserInfo(@Query("storeId") String storeId);

    io.reactivex.Observable<BaseListResponse<SystemMessageBean>> getSystemMessage(@Query("phone") String phone);

    io.reactivex.Observable<BaseResponse<ScoreRecordBean>> scoreRecord(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<DataBean>> getPointRecord(@QueryMap Map<String, String> params);

    io.reactivex.Observable<ResultResponse> sendCard(@Body RequestBody params, @Header("authtoken") String token);

    io.reactivex.Observable<BaseResponse<String>> userSign(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<String>> userUnsubscribe();

    /**
     * The argument named notSetQR is sent as targetType.
     */
    io.reactivex.Observable<BaseListResponse<UserMsgSetBean>> getMessageSetting(@Query("targetType")String  notSetQR, @Query("targetId")
            String targetId);

    io.reactivex.Observable<BaseResponse<MemberArchiveBean>> getMemberArchives(@Query("userId") String userId);

    /*同意电子合同*/
    io.reactivex.Observable<BaseResponse<Integer>> agreeContract(@Query("memberId") String memberId);

    /*校验是否同意电子合同*/
    io.reactivex.Observable<BaseResponse<Integer>> checkAgreeContract(@Query("memberId") String memberId);

    io.reactivex.Observable<BaseResponse<UseTimeBean>> getUseTimeRecord(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<CheckExCourseBean>> checkIsOpenExCourse(@Query("courseId") int courseId);

    io.reactivex.Observable<ResultResponse> deleteCollect(@QueryMap Map<String, String> params);

    io.reactivex.Observable<ResponseBody> downLoadVideo(@Url String url);

    /**
     * Its CollectOperateBean is the type that CourseCardWithCollect stores next to the
     * CourseCardDetail returned by getCourseCardDetail.
     */
    io.reactivex.Observable<BaseResponse<CollectOperateBean>> getCollectionState(@Query("id") String id,
                                                                           @Query("type") String type);

    io.reactivex.Observable<BaseResponse<CourseCardDetail>> getCourseCardDetail(@Query("courseCardId") Integer courseCardId);

    io.reactivex.Observable<BaseResponse<CourseCardListBean>> getCourseCardList(@Query("pageNum") String pageNum,
                                                                        @Query("pageSize") String pageSize);

    io.reactivex.Observable<BaseResponse<CourseCardRecordBean>> getCourseMoneyRecord(@Query("memberId") int memberId);

    io.reactivex.Observable<BaseResponse<MyEventDetailBean>> getMyEventDetail(@QueryMap Map<String, String> params);

    io.reactivex.Observable<BaseResponse<MyEventListBean>> getMyEventList(@QueryMap Map<String, String> params);

    /**
     * payType is boxed, so passing null drops the parameter from the query.
     */
    io.reactivex.Observable<BaseResponse<String>> queryAppID(@Query("payType") Integer payType);

    io.reactivex.Observable<BaseResponse<String>> sendSixCode(@Query("mobile") String mobile);
}
