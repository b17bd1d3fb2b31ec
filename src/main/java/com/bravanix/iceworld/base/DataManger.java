/*
 * Gathers four collaborators behind one object that implements all of their interfaces, so callers
 * reach network requests, the locally stored login user and the address list through a single
 * reference. Every overridden method forwards its arguments unchanged, in the same order, to
 * exactly one collaborator and returns that result as-is: ApiService calls go to mHttpHelper,
 * UserInfoStore calls to mDBHelper and loadAddressJson to mIOHelper. No state is kept beyond the
 * four references set once in the constructor, so no call order is needed after construction.
 * Nothing here subscribes to the returned Observables, picks threads or handles errors; that stays
 * with the caller.
 */
package com.bravanix.iceworld.base;

import com.bravanix.iceworld.bean.CheckVersionBean;
import com.bravanix.iceworld.bean.CourseCardCollectBean;
import com.bravanix.iceworld.bean.CourseCardDetail;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.bean.CourseCardRecordBean;
import com.bravanix.iceworld.bean.myevent.EventCodeListBean;
import com.bravanix.iceworld.bean.userinfo.CityParseBean;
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

import userinfo.UserInfoStore;
import userinfo.AddressLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.QueryMap;

import app.bean.ApiService;

public class DataManger implements ApiService, PreferenceHelper, UserInfoStore,AddressLoader {


    /**
     * Receives every ApiService call; the Observable it returns is passed back without operators
     * added.
     */
    private ApiService mHttpHelper;
    /**
     * PreferenceHelper declares no methods, so implementing it adds nothing to forward to this
     * reference.
     */
    private PreferenceHelper mPreferenceHelper;
    /**
     * Backs the local user record: the no-argument getUserInfo, saveUserInfo and deleteUserInfo
     * all go here, never to the network.
     */
    private UserInfoStore mDBHelper;
    /**
     * Supplies the list returned by loadAddressJson.
     */
    private AddressLoader mIOHelper;

    /**
     * The four collaborators are kept by reference with no null checks, so a null argument only
     * shows up as a NullPointerException when a method forwarding to it is first called.
     */
    public DataManger(ApiService mHttpHelper, PreferenceHelper mPreferenceHelper,
                      UserInfoStore mDBHelper,AddressLoader mIOHelper) {
        this.mHttpHelper = mHttpHelper;
        this.mPreferenceHelper = mPreferenceHelper;
        this.mDBHelper = mDBHelper;
        this.mIOHelper=mIOHelper;
    }

    /**
     * Map overload; the key/value pairs reach the service unchanged, so which keys are required is
     * decided by the ApiService implementation, not checked here.
     */
    @Override
    public Observable<ResultResponse> changePassword(Map<String, String> map) {
        return mHttpHelper.changePassword(map);
    }

    /**
     * Overloads resolve by argument types: two Strings pick this token/userId form, while a call
     * such as getCourseCardList(1, 20) picks the paged form below, with 20 widened to 20.0 for the
     * double pageSize.
     */
    @Override
    public Observable<BaseResponse<CourseCardListBean>> getCourseCardList(String token, String userId) {
        return mHttpHelper.getCourseCardList(token, userId);
    }

    /**
     * Remote lookup by memberId returning an Observable; the no-argument getUserInfo further down
     * reads the locally stored login instead.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String memberId) {
        return mHttpHelper.getUserInfo(memberId);
    }

    /**
     * RequestBody overload: the body goes out exactly as the caller built it, with memberId
     * alongside; passing a Map selects the overload above.
     */
    @Override
    public Observable<ResultResponse> changePassword(RequestBody requestBody, String memberId) {
        return mHttpHelper.changePassword(requestBody, memberId);
    }

    /**
     * page and pageSize are not validated, so zero or negative values reach the service as given.
     */
    @Override
    public Observable<BaseListResponse<CourseCardPayListBean.DataBean>> getCourseCardList(int page, double pageSize) {
        return mHttpHelper.getCourseCardList(page, pageSize);
    }

    /**
     * Returns directly instead of through an Observable, so any work the local store does runs on
     * the caller's thread.
     */
    @Override
    public UserLoginBean getUserInfo() {
        return mDBHelper.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<Integer>> agreeContract(String number) {
        return mHttpHelper.agreeContract(number);
    }

    @Override
    public Observable<BaseResponse<SaveUserInfoBean>> changeUserInfo(Map<String, String> map) {
        return mHttpHelper.changeUserInfo(map);
    }

    @Override
    public Observable<BaseResponse<Integer>> checkAgreeContract(String number) {
        return mHttpHelper.checkAgreeContract(number);
    }

    /**
     * Four Strings in the order phone, code, token, userId; swapping two of them still compiles
     * but sends the wrong values.
     */
    @Override
    public Observable<BaseResponse<UserLoginBean>> checkChangePWSmSCode(String phone, String code, String token, String userId) {
        return mHttpHelper.checkChangePWSmSCode(phone, code, token, userId);
    }

    /**
     * Primitive int id, so no null can be passed here, unlike the boxed Integer parameters
     * elsewhere in this class.
     */
    @Override
    public Observable<BaseResponse<CheckExCourseBean>> checkIsOpenExCourse(int courseCardId) {
        return mHttpHelper.checkIsOpenExCourse(courseCardId);
    }

    /**
     * versionCode travels as a String; no numeric comparison happens on this side.
     */
    @Override
    public Observable<BaseResponse<CheckVersionBean>> checkNewVersion(String versionCode) {
        return mHttpHelper.checkNewVersion(versionCode);
    }

    /**
     * Only the token is forwarded; no user id accompanies it.
     */
    @Override
    public Observable<BaseResponse<String>> clearPersonMessage(String token) {
        return mHttpHelper.clearPersonMessage(token);
    }

    @Override
    public Observable<BaseResponse<String>> clearSystemMessage(String token) {
        return mHttpHelper.clearSystemMessage(token);
    }

    /**
     * Both this and deleteCollect take a raw Map, so an empty or incomplete map is forwarded as it
     * is.
     */
    @Override
    public Observable<ResultResponse> collectOperate(Map<String, String> map) {
        return mHttpHelper.collectOperate(map);
    }

    @Override
    public Observable<ResultResponse> deleteCollect(Map<String, String> map) {
        return mHttpHelper.deleteCollect(map);
    }

    public void getExCourseData() {
    }

    public void saveExCourseData() {
    }

    public void deleteExCourseData() {
    }

    /**
     * Affects only the local store; no request is sent, so loginOut must be called separately when
     * the server side should also be told.
     */
    @Override
    public void deleteUserInfo() {
        mDBHelper.deleteUserInfo();
    }

    /**
     * An OkHttp ResponseBody holds its connection until it is read fully or closed, so the
     * subscriber owns closing it.
     */
    @Override
    public Observable<ResponseBody> downLoadVideo(String url) {
        return mHttpHelper.downLoadVideo(url);
    }

    /**
     * Boxed Integer parameters, so null values pass straight through instead of failing on
     * unboxing here.
     */
    @Override
    public Observable<BaseListResponse<EventCodeListBean>> eventCodeList(Integer page, Integer size, Integer eventStatus) {
        return mHttpHelper.eventCodeList(page, size, eventStatus);
    }

    @Override
    public Observable<BaseListResponse<ChangeCityBean>> getCityListData(String parentId) {
        return mHttpHelper.getCityListData(parentId);
    }

    @Override
    public Observable<BaseResponse<ClassShowBean>> getClassDetailData(String timetableId) {
        return mHttpHelper.getClassDetailData(timetableId);
    }

    /**
     * Filters travel as string pairs in the map; an empty map is forwarded as empty.
     */
    @Override
    public Observable<BaseResponse<ClassListBean>> getClassList(Map<String, String> map) {
        return mHttpHelper.getClassList(map);
    }

    @Override
    public Observable<BaseResponse<CoachListBean>> getCoachList(Map<String, String> map) {
        return mHttpHelper.getCoachList(map);
    }

    @Override
    public Observable<BaseResponse<CollectOperateBean>> getCollectionState(String token, String userId) {
        return mHttpHelper.getCollectionState(token, userId);
    }

    @Override
    public Observable<BaseResponse<OtherQRBean>> getCompanyQRList(Map<String, String> map) {
        return mHttpHelper.getCompanyQRList(map);
    }

    /**
     * type is a boxed Integer, so null reaches the service unchanged.
     */
    @Override
    public Observable<BaseResponse<CourseCardDetail>> getCourseCardDetail(Integer type) {
        return mHttpHelper.getCourseCardDetail(type);
    }

    @Override
    public Observable<BaseResponse<CourseCardRecordBean>> getCourseMoneyRecord(int courseCardId) {
        return mHttpHelper.getCourseMoneyRecord(courseCardId);
    }

    @Override
    public Observable<BaseResponse<CourseQRBean>> getCourseQRList(Map<String, String> map) {
        return mHttpHelper.getCourseQRList(map);
    }

    @Override
    public Observable<BaseResponse<HomePageBean>> getHomePageData(String token) {
        return mHttpHelper.getHomePageData(token);
    }

    @Override
    public Observable<BaseResponse<MemberArchiveBean>> getMemberArchives(String token) {
        return mHttpHelper.getMemberArchives(token);
    }

    /**
     * Unlike most getters here, the result comes wrapped in a BaseListResponse rather than a
     * BaseResponse.
     */
    @Override
    public Observable<BaseListResponse<UserMsgSetBean>> getMessageSetting(String token, String userId) {
        return mHttpHelper.getMessageSetting(token, userId);
    }

    @Override
    public Observable<BaseResponse<MyCardDetailBean>> getMyCardDetailData(String userId) {
        return mHttpHelper.getMyCardDetailData(userId);
    }

    @Override
    public Observable<BaseResponse<MyCardListBean>> getMyCardList(Map<String, String> map) {
        return mHttpHelper.getMyCardList(map);
    }

    /**
     * This and the two collection lists after it all take token then userId, in that order.
     */
    @Override
    public Observable<BaseResponse<CollectCoachBean>> getMyCollectCoachList(String token, String userId) {
        return mHttpHelper.getMyCollectCoachList(token, userId);
    }

    @Override
    public Observable<BaseResponse<CourseCardCollectBean>> getMyCollectCourseCard(String token, String userId) {
        return mHttpHelper.getMyCollectCourseCard(token, userId);
    }

    @Override
    public Observable<BaseResponse<CollectCourseBean>> getMyCollectCourseList(String token, String userId) {
        return mHttpHelper.getMyCollectCourseList(token, userId);
    }

    @Override
    public Observable<BaseResponse<MyEventDetailBean>> getMyEventDetail(Map<String, String> map) {
        return mHttpHelper.getMyEventDetail(map);
    }

    @Override
    public Observable<BaseResponse<MyEventListBean>> getMyEventList(Map<String, String> map) {
        return mHttpHelper.getMyEventList(map);
    }

    @Override
    public Observable<BaseResponse<MyTimeTicketBean>> getMyTimeTicket(Map<String, String> map) {
        return mHttpHelper.getMyTimeTicket(map);
    }

    @Override
    public Observable<BaseResponse<OtherQRBean>> getOnceQRList(Map<String, String> map) {
        return mHttpHelper.getOnceQRList(map);
    }

    @Override
    public Observable<BaseResponse<OtherQRBean>> getPeriodQRList(Map<String, String> map) {
        return mHttpHelper.getPeriodQRList(map);
    }

    @Override
    public Observable<BaseResponse<PersonMessageBean>> getPersonMessage(String token) {
        return mHttpHelper.getPersonMessage(token);
    }

    @Override
    public Observable<BaseResponse<PersonMsgListBean>> getPersonMsgList(Map<String, String> map) {
        return mHttpHelper.getPersonMsgList(map);
    }

    /**
     * The result type is the DataBean from the response package, not the nested
     * CourseCardPayListBean.DataBean used by the paged card list.
     */
    @Override
    public Observable<BaseResponse<DataBean>> getPointRecord(Map<String, String> map) {
        return mHttpHelper.getPointRecord(map);
    }

    @Override
    public Observable<BaseResponse<StoreInfoBean>> getStoreInfoData(String storeId) {
        return mHttpHelper.getStoreInfoData(storeId);
    }

    @Override
    public Observable<BaseListResponse<SystemMessageBean>> getSystemMessage(String userId) {
        return mHttpHelper.getSystemMessage(userId);
    }

    @Override
    public Observable<BaseResponse<SystemMsgListBean>> getSystemMsgList(Map<String, String> map) {
        return mHttpHelper.getSystemMsgList(map);
    }

    @Override
    public Observable<BaseResponse<UseTimeBean>> getUseTimeRecord(Map<String, String> map) {
        return mHttpHelper.getUseTimeRecord(map);
    }

    /**
     * Coordinates are Strings in longitude, latitude order; reversing them compiles without any
     * error.
     */
    @Override
    public Observable<BaseResponse<LocationStoreBean>> getUserLocationStore(String longitude, String latitude) {
        return mHttpHelper.getUserLocationStore(longitude, latitude);
    }

    @Override
    public Observable<ResultResponse> laterUpdate() {
        return mHttpHelper.laterUpdate();
    }

    /**
     * Local rather than remote: the list comes from mIOHelper and is returned directly, so
     * producing it runs on the caller's thread.
     */
    @Override
    public ArrayList<CityParseBean> loadAddressJson() {
        return mIOHelper.loadAddressJson();
    }

    /**
     * Only the remote call; the stored user stays in place until deleteUserInfo is called.
     */
    @Override
    public Observable<ResultResponse> loginOut() {
        return mHttpHelper.loginOut();
    }

    /**
     * Takes an int id, whereas markSystemMsgRead below takes a prepared RequestBody plus token.
     */
    @Override
    public Observable<ResultResponse> markPersonMsgRead(int messageId) {
        return mHttpHelper.markPersonMsgRead(messageId);
    }

    @Override
    public Observable<ResultResponse> markSystemMsgRead(RequestBody requestBody, String token) {
        return mHttpHelper.markSystemMsgRead(requestBody, token);
    }

    @Override
    public Observable<BaseResponse<String>> queryAppID(Integer number) {
        return mHttpHelper.queryAppID(number);
    }

    /**
     * Writes to the local store only; nothing is sent to the server.
     */
    @Override
    public void saveUserInfo(UserLoginBean userLoginBean) {
        mDBHelper.saveUserInfo(userLoginBean);
    }

    @Override
    public Observable<BaseResponse<ScoreRecordBean>> scoreRecord(Map<String, String> map) {
        return mHttpHelper.scoreRecord(map);
    }

    @Override
    public Observable<ResultResponse> sendCard(RequestBody requestBody, String token) {
        return mHttpHelper.sendCard(requestBody, token);
    }

    @Override
    public Observable<ResultResponse> sendFeedBack(String token, RequestBody requestBody) {
        return mHttpHelper.sendFeedBack(token, requestBody);
    }



    @Override
    public Observable<BaseResponse<String>> sendSixCode(String phone) {
        return mHttpHelper.sendSixCode(phone);
    }

    /**
     * Four Strings in the order phone, smsCode, imageCode, codeId, each forwarded as given.
     */
    @Override
    public Observable<ResultResponse> sendVerificationCode(String phone, String smsCode, String imageCode, String codeId) {
        return mHttpHelper.sendVerificationCode(phone, smsCode, imageCode, codeId);
    }

    @Override
    public Observable<BaseResponse<SetUserInfoBean>> setUserInfo(String userId) {
        return mHttpHelper.setUserInfo(userId);
    }

    @Override
    public Observable<ResultResponse> setUserMessageFlag(String token, String userId) {
        return mHttpHelper.setUserMessageFlag(token, userId);
    }

    @Override
    public Observable<BaseResponse<UploadImgBean>> uploadImg(MultipartBody.Part body, @QueryMap Map<String, String> params) {
        return mHttpHelper.uploadImg(body, params);
    }



    /**
     * Like userRegister below, takes a prepared RequestBody plus token; the code-based login that
     * follows takes five separate Strings instead.
     */
    @Override
    public Observable<BaseResponse<UserLoginBean>> userLogin(RequestBody body, String token) {
        return mHttpHelper.userLogin(body, token);
    }

    /**
     * Order is phone, smsCode, cardId, imageCode, uuid; all five are forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<UserLoginBean>> userLoginByCode(String phone, String smsCode, String cardId, String imageCode, String uuid) {
        return mHttpHelper.userLoginByCode(phone, smsCode, cardId, imageCode, uuid);
    }

    @Override
    public Observable<BaseResponse<UserLoginBean>> userRegister(RequestBody requestBody, String token) {
        return mHttpHelper.userRegister(requestBody, token);
    }

    @Override
    public Observable<BaseResponse<String>> userSign(Map<String, String> map) {
        return mHttpHelper.userSign(map);
    }

    @Override
    public Observable<BaseResponse<String>> userUnsubscribe() {
        return mHttpHelper.userUnsubscribe();
    }

    /**
     * Takes no arguments and hands back the service's Observable untouched, as does vipShow below.
     */
    @Override
    public Observable<BaseResponse<MemberRightBean>> vipRight() {
        return mHttpHelper.vipRight();
    }

    @Override
    public Observable<BaseResponse<VipShowBean>> vipShow() {
        return mHttpHelper.vipShow();
    }


}
