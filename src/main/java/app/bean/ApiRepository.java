/*
 * Implements ApiService by forwarding every call to the RemoteApiService held in the service
 * field, passing the arguments in the same order and returning the service's Observable unchanged.
 * No method here subscribes, maps results, catches errors, caches or chooses threads, so request
 * timing, scheduling and error handling rest with the service and with whoever subscribes.
 * Responses keep the service's wrapper types: BaseResponse for one payload, BaseListResponse for
 * lists, an untyped ResultResponse, and a raw ResponseBody for the video download. The service
 * field is the only shared state; it is set in the constructor, which ApiRepositoryFactory calls
 * with a provided service.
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

import app.http.RemoteApiService;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public class ApiRepository implements ApiService {

    /**
     * Public and not final, so any holder of this repository can replace it; each method reads it
     * at call time, so a replacement applies to every later call.
     */
    public RemoteApiService service;

    /**
     * Stores the service without a null check; a null service fails only later, with a
     * NullPointerException on the first forwarded call.
     */
    public ApiRepository(RemoteApiService service) {
        this.service = service;
    }

    /**
     * The body and its content type travel as separate arguments, so the caller must build the
     * RequestBody and supply a content-type string that matches it; userLogin below follows the
     * same pattern.
     */
    @Override
    public Observable<BaseResponse<UserLoginBean>> userRegister(RequestBody params, String contentType) {
        return service.userRegister(params, contentType);
    }

    @Override
    public Observable<BaseResponse<UserLoginBean>> userLogin(RequestBody params, String contentType) {
        return service.userLogin(params, contentType);
    }

    /**
     * All five arguments are Strings forwarded by position, so swapping two of them still compiles
     * but sends the wrong values; keep the telNumber, code, clerey, appId, inviteCode order.
     */
    @Override
    public Observable<BaseResponse<UserLoginBean>> userLoginByCode(String telNumber, String code, String clerey, String appId, String inviteCode) {
        return service.userLoginByCode(telNumber, code, clerey, appId, inviteCode);
    }

    /**
     * Four Strings forwarded by position: telNumber, appId, appVersion, then contentType; the
     * result is a bare ResultResponse with no typed payload.
     */
    @Override
    public Observable<ResultResponse> sendVerificationCode(String telNumber, String appId, String appVersion, String contentType) {
        return service.sendVerificationCode(telNumber, appId, appVersion, contentType);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String clerey) {
        return service.getUserInfo(clerey);
    }

    /**
     * The map is handed over as is: this method adds no keys, and an empty map still produces a
     * call.
     */
    @Override
    public Observable<BaseResponse<SaveUserInfoBean>> changeUserInfo(Map<String, String> params) {
        return service.changeUserInfo(params);
    }

    @Override
    public Observable<BaseResponse<HomePageBean>> getHomePageData(String city) {
        return service.getHomePageData(city);
    }

    @Override
    public Observable<BaseResponse<StoreInfoBean>> getStoreInfoData(String storeId) {
        return service.getStoreInfoData(storeId);
    }

    /**
     * Takes an already serialized JSON string; building it from fields is the caller's job.
     */
    @Override
    public Observable<BaseResponse<ClassShowBean>> getClassDetailData(String jsonParams) {
        return service.getClassDetailData(jsonParams);
    }

    /**
     * Overloaded with getCourseCardList(int, double) below; two String arguments select this
     * version, which returns BaseResponse<CourseCardListBean> rather than a list response.
     */
    @Override
    public Observable<BaseResponse<CourseCardListBean>> getCourseCardList(String type, String jsonParams) {
        return service.getCourseCardList(type, jsonParams);
    }

    /**
     * Overloaded with changePassword(Map) near the end; a RequestBody plus content type selects
     * this one, a map selects the other, and both return ResultResponse.
     */
    @Override
    public Observable<ResultResponse> changePassword(RequestBody params, String contentType) {
        return service.changePassword(params, contentType);
    }

    /**
     * Takes no arguments, so this class sends nothing that differs between calls; vipRight below
     * works the same way.
     */
    @Override
    public Observable<BaseResponse<VipShowBean>> vipShow() {
        return service.vipShow();
    }

    @Override
    public Observable<BaseResponse<MemberRightBean>> vipRight() {
        return service.vipRight();
    }

    /**
     * The string is forwarded unchanged and the Integer result arrives inside BaseResponse, the
     * same wrapper checkAgreeContract uses.
     */
    @Override
    public Observable<BaseResponse<Integer>> agreeContract(String string) {
        return service.agreeContract(string);
    }

    @Override
    public Observable<BaseResponse<Integer>> checkAgreeContract(String clerey) {
        return service.checkAgreeContract(clerey);
    }

    /**
     * The DataBean here is the type nested in CourseCardPayListBean, not the
     * http.response.DataBean imported for getPointRecord. An int and a double, for example (2,
     * 0.9), pick this overload over the String one.
     */
    @Override
    public Observable<BaseListResponse<CourseCardPayListBean.DataBean>> getCourseCardList(int cardType, double discount) {
        return service.getCourseCardList(cardType, discount);
    }

    /**
     * Both arguments are Strings forwarded by position: address first, location second.
     */
    @Override
    public Observable<BaseResponse<LocationStoreBean>> getUserLocationStore(String address, String location) {
        return service.getUserLocationStore(address, location);
    }

    @Override
    public Observable<BaseResponse<ClassListBean>> getClassList(Map<String, String> pa) {
        return service.getClassList(pa);
    }

    /**
     * Returns a BaseListResponse, the list wrapper, instead of the BaseResponse used by most
     * single-object calls here.
     */
    @Override
    public Observable<BaseListResponse<ChangeCityBean>> getCityListData(String cityName) {
        return service.getCityListData(cityName);
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<BaseResponse<UploadImgBean>> uploadImg(@Part MultipartBody.Part file, @QueryMap Map<String, String> map) {
        // The @Part and @QueryMap annotations are Retrofit's markers for a multipart part and a
        // map of query parameters; the file part and the map are both forwarded without change.
        return service.uploadImg(file, map);
    }

    @Override
    public Observable<BaseResponse<SetUserInfoBean>> setUserInfo(String fastParams) {
        return service.setUserInfo(fastParams);
    }


    //课时记录接口
    @Override
    public Observable<BaseResponse<UseTimeBean>> getUseTimeRecord(Map<String,String> params){
        return service.getUseTimeRecord(params);
    }

    @Override
    public Observable<BaseResponse<MyTimeTicketBean>> getMyTimeTicket(Map<String, String> param) {
        return service.getMyTimeTicket(param);
    }

    //成绩积分Service
    @Override
    public Observable<BaseResponse<ScoreRecordBean>> scoreRecord(Map<String, String> params){
        return service.scoreRecord(params);
    }
    /**
     * Returns the raw ResponseBody with no wrapper, so the caller reads the downloaded bytes
     * itself; the url string is forwarded as given.
     */
    @Override
    public Observable<ResponseBody> downLoadVideo(String url) {
        return service.downLoadVideo(url);
    }

    //会员档案
    @Override
    public Observable<BaseResponse<MemberArchiveBean>> getMemberArchives(String params){
        return service.getMemberArchives(params);
    }

    // 好教练
    @Override
    public Observable<BaseResponse<CoachListBean>> getCoachList(Map<String,String> params){
        return service.getCoachList(params);
    }

    //课卡记录
    @Override
    public Observable<BaseResponse<CourseCardRecordBean>> getCourseMoneyRecord(int cardId){
        // Takes a primitive int, so a card id can never be null here, unlike getCourseCardDetail,
        // whose Integer id may be null and is forwarded as null.
        return service.getCourseMoneyRecord(cardId);
    }

    //课卡详情
    @Override
    public Observable<BaseResponse<CourseCardDetail>> getCourseCardDetail(Integer id) {
        return service.getCourseCardDetail(id);
    }

    //公司二维码列表
    @Override
    public Observable<BaseResponse<OtherQRBean>> getCompanyQRList(Map<String,String> params){
        return service.getCompanyQRList(params);
    }

    //课程二维码
    @Override
    public Observable<BaseResponse<CourseQRBean>> getCourseQRList(Map<String,String> params){
        return service.getCourseQRList(params);
    }

    //收藏操作
    @Override
    public Observable<ResultResponse> collectOperate(Map<String, String> params){
        return service.collectOperate(params);
    }

    //收藏状态
    @Override
    public Observable<BaseResponse<CollectOperateBean>> getCollectionState(String id , String type){
        // id and type are both Strings passed by position, the same pair shape the three
        // collection-list methods below use.
        return service.getCollectionState(id, type);
    }

    //签到
    @Override
    public Observable<BaseResponse<String>> userSign(Map<String, String> params){
        return service.userSign(params);
    }

    //收藏删除
    @Override
    public Observable<ResultResponse> deleteCollect(Map<String, String> params){
        return service.deleteCollect(params);
    }

    //系统消息标记已读
    @Override
    public Observable<ResultResponse> markSystemMsgRead(RequestBody body, String contentType){
        // System messages are marked read through a body with its content type, while
        // markPersonMsgRead below takes a single int id.
        return service.markSystemMsgRead(body, contentType);
    }

    //个人消息标记已读
    @Override
    public Observable<ResultResponse> markPersonMsgRead(int id) {
        return service.markPersonMsgRead(id);
    }

    //点击个人消息
    @Override
    public Observable<BaseResponse<PersonMessageBean>> getPersonMessage(String id){
        return service.getPersonMessage(id);
    }

    //次卡二维码
    @Override
    public Observable<BaseResponse<OtherQRBean>> getOnceQRList(Map<String, String> params){
        return service.getOnceQRList(params);
    }

    //周期卡二维码
    @Override
    public Observable<BaseResponse<OtherQRBean>> getPeriodQRList(Map<String, String> params) {
        return service.getPeriodQRList(params);
    }

    //发送反馈或投诉
    @Override
    public Observable<ResultResponse> sendFeedBack(String jsonString, RequestBody body) {
        // Sends both a JSON string and a RequestBody; they are separate arguments, and neither is
        // built or checked here.
        return service.sendFeedBack(jsonString, body);
    }

    //获取活动证列表
    @Override
    public Observable<BaseListResponse<EventCodeListBean>> eventCodeList(Integer pageNum, Integer pageSize, Integer cardType){
        // Paging values are Integers, so null can be passed for any of them and reaches the
        // service unchanged; for example (1, 20, null) forwards all three as given.
        return service.eventCodeList(pageNum, pageSize, cardType);
    }
    @Override
    public Observable<BaseResponse<MyEventListBean>> getMyEventList(Map<String, String> params){
        return service.getMyEventList(params);
    }
    @Override
    public Observable<BaseResponse<MyEventDetailBean>> getMyEventDetail(Map<String, String> params) {
        return service.getMyEventDetail(params);
    }
    @Override
    //获取我的课卡列表
    public Observable<BaseResponse<MyCardListBean>> getMyCardList(Map<String, String> params) {
        return service.getMyCardList(params);
    }
    //获取开课生成二维码前校验
    @Override
    public Observable<BaseResponse<CheckExCourseBean>> checkIsOpenExCourse(int coachInfoId){
        // A primitive int coach id; no range check happens before forwarding.
        return service.checkIsOpenExCourse(coachInfoId);
    }
    //获取卡详情
    @Override
    public Observable<BaseResponse<MyCardDetailBean>> getMyCardDetailData(String id) {
        return service.getMyCardDetailData(id);
    }
    //积分记录
    @Override
    public Observable<BaseResponse<DataBean>> getPointRecord(Map<String,String> params){
        return service.getPointRecord(params);
    }

    //检查版本
    @Override
    public Observable<BaseResponse<CheckVersionBean>> checkNewVersion(String version) {
        // This class does no parsing or comparison of the version string; it goes to the service
        // as given.
        return service.checkNewVersion(version);
    }

    //获取消息设置列表
    @Override
    public Observable<BaseListResponse<UserMsgSetBean>> getMessageSetting(String uid, String accountId) {
        // uid and accountId are both Strings passed by position, so their order must match the
        // service method.
        return service.getMessageSetting(uid, accountId);
    }

    //设置个人消息是否显示
    @Override
    public Observable<ResultResponse> setUserMessageFlag(String sysMessageId, String isNeedShow) {
        // isNeedShow is a String rather than a boolean, so the caller supplies the flag's text
        // form.
        return service.setUserMessageFlag(sysMessageId, isNeedShow);
    }

    //获取系统消息
    @Override
    public Observable<BaseListResponse<SystemMessageBean>> getSystemMessage(String params) {
        // Takes a single string and returns a list wrapper, while getSystemMsgList below takes a
        // map and returns BaseResponse<SystemMsgListBean>.
        return service.getSystemMessage(params);
    }

    //获取系统消息列表
    @Override
    public Observable<BaseResponse<SystemMsgListBean>> getSystemMsgList(Map<String, String> params) {
        return service.getSystemMsgList(params);
    }

    //获取个人消息列表
    @Override
    public Observable<BaseResponse<PersonMsgListBean>> getPersonMsgList(Map<String, String> params) {
        return service.getPersonMsgList(params);
    }

    //清空个人消息
    @Override
    public Observable<BaseResponse<String>> clearPersonMessage(String params) {
        // Both clear calls take one string and return BaseResponse<String>; this class clears
        // nothing locally.
        return service.clearPersonMessage(params);
    }

    //清空系统消息
    @Override
    public Observable<BaseResponse<String>> clearSystemMessage(String params) {
        return service.clearSystemMessage(params);
    }

    //好教练收藏列表
    @Override
    public Observable<BaseResponse<CollectCoachBean>> getMyCollectCoachList(String id , String type){
        // The three collection-list methods share the (id, type) String signature and differ only
        // in the service method called and the response bean.
        return service.getMyCollectCoachList(id , type);
    }

    //课程收藏列表
    @Override
    public Observable<BaseResponse<CollectCourseBean>> getMyCollectCourseList(String id , String type){
        return service.getMyCollectCourseList(id , type);
    }

    @Override
    //课卡收藏列表
    public Observable<BaseResponse<CourseCardCollectBean>> getMyCollectCourseCard(String id , String type){
        return service.getMyCollectCourseCard(id , type);
    }

    @Override
    public Observable<ResultResponse> sendCard(RequestBody params, String contentType) {
        // Forwards the body and content type as a pair, in the same way as userRegister and
        // changePassword.
        return service.sendCard(params,contentType);
    }
    @Override
    public Observable<BaseResponse<String>> queryAppID(Integer type) {
        return service.queryAppID(type);
    }

    @Override
    public Observable<ResultResponse> loginOut() {
        // Takes no arguments and touches no local state; only the service call is made.
        return service.loginOut();
    }

    @Override
    public Observable<ResultResponse> laterUpdate() {
        return service.laterUpdate();
    }

    @Override
    public Observable<BaseResponse<String>> sendSixCode(String phone) {
        // Returns BaseResponse<String>, not the bare ResultResponse of sendVerificationCode, and
        // takes only the phone number.
        return service.sendSixCode(phone);
    }

    @Override
    public Observable<ResultResponse> changePassword(Map<String, String> param) {
        return service.changePassword(param);
    }

    @Override
    public Observable<BaseResponse<UserLoginBean>> checkChangePWSmSCode(String phone, String code, String secret, String appId) {
        // Returns the same BaseResponse<UserLoginBean> type as the login calls; its four Strings
        // go by position: phone, code, secret, appId.
        return service.checkChangePWSmSCode(phone, code, secret, appId);
    }

    @Override
    public Observable<BaseResponse<String>> userUnsubscribe() {
        // Takes no arguments, like loginOut, but returns BaseResponse<String> instead of
        // ResultResponse.
        return service.userUnsubscribe();
    }
}
