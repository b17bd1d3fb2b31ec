/*
 * Backs the user profile view. It reads and saves profile fields, uploads the avatar and saves it
 * to the gallery, and builds province/city/county lists from the bundled address.json asset. It
 * also turns stored region codes into a display string and sends a card request. Network calls go
 * through DataManger and local work through RxChain.createObservable, each registered with
 * addSubscription so disAttachView cancels it. saveAvatarToGallery and loadCityData cast the view
 * to SetUserInfoActivity, so those two require that activity as the view.
 */
package app.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.bravanix.iceworld.activity.user.SetUserInfoActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.userinfo.CityParseBean;
import com.bravanix.iceworld.http.response.SaveUserInfoBean;
import com.bravanix.iceworld.http.response.SendCardBean;
import com.bravanix.iceworld.http.response.SetUserInfoBean;
import com.bravanix.iceworld.http.response.UploadImgBean;

import io.reactivex.functions.Consumer;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.util.AppConfig;
import app.util.AssetReader;
import app.util.FileUtil;
import contract.UserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoView> {
    DataManger dataManager;
    /**
     * Set by UserInfoPresenter_MembersInjector, not the constructor; loadCityData and sendCard
     * dereference it.
     */
    Gson gson;

    /**
     * Array emitted by loadCityData: index 0 holds the parsed provinces, index 1 the per-province
     * city names, and index 2 the per-province, per-city county names. Its element types are raw,
     * so readers must cast.
     */
    private ArrayList[] cityLists = new ArrayList[3];
    private ArrayList<CityParseBean> cities = new ArrayList<>();
    /**
     * cityNames.get(i) holds the city names of province i in file order, and
     * countyNames.get(i).get(j) holds the county names of city j in that province, so the three
     * lists can be indexed together.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    public UserInfoPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Only non-empty fields are added to the request; for example, a bean with just a nickname
     * sends name and shoeSize. index is handed back to the view on both success and failure so the
     * caller can tell which edit finished.
     */
    public void updateUserInfo(SetUserInfoBean setUserInfoBean, final int index){
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(setUserInfoBean.getNickname()))
            params.put("name", setUserInfoBean.getNickname());
        if (!TextUtils.isEmpty(setUserInfoBean.getAddress()))
            params.put("address", setUserInfoBean.getAddress());
        if (!TextUtils.isEmpty(setUserInfoBean.getBirthday()))
            params.put("birthday", setUserInfoBean.getBirthday());
        if (!TextUtils.isEmpty(setUserInfoBean.getCityId()))
            params.put("city", setUserInfoBean.getCityId());
        if (!TextUtils.isEmpty(setUserInfoBean.getProvinceId()))
            params.put("province", setUserInfoBean.getProvinceId());
        if (!TextUtils.isEmpty(setUserInfoBean.getSchool()))
            params.put("school", setUserInfoBean.getSchool());
        if (!TextUtils.isEmpty(setUserInfoBean.getGender()))
            params.put("gender", setUserInfoBean.getGender());
        if (!TextUtils.isEmpty(setUserInfoBean.getAreaId()))
            params.put("area", setUserInfoBean.getAreaId());
        if (!TextUtils.isEmpty(setUserInfoBean.getAvatar()))
            params.put("avatar", setUserInfoBean.getAvatar());
        // shoeSize is always sent, whatever its value, converted to text by string concatenation.
        params.put("shoeSize", "" + setUserInfoBean.getShoeSize());
        addSubscription(dataManager.changeUserInfo(params).compose(RxChain.applyResponse())
                .compose(RxChain.applySchedulers()).subscribeWith(new ResponseObserver<SaveUserInfoBean>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onSaveFailed(index);
            }

            @Override
            public void onNext(SaveUserInfoBean saveUserInfoBean) {
                view.onUserInfoSaved(saveUserInfoBean, index);
            }
        }));
    }

    public void saveAvatarToGallery(final String avatarUrl) {
        addSubscription(
                RxChain.createObservable(new io.reactivex.ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(final io.reactivex.ObservableEmitter<File> emitter) throws InterruptedException, ExecutionException {
                        // downloadOnly(...).get() blocks the calling thread until Glide has the
                        // image at its original size and returns the file. Failures surface as the
                        // InterruptedException or ExecutionException declared by subscribe.
                        File file = Glide.with(BingfenApplication.getInstance())
                                .load(avatarUrl)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        emitter.onNext(file);
                    }
                })
                        .compose(RxChain.applySchedulers())
                        .subscribeWith(new ResponseObserver<File>(view) {
                            @Override
                            public void onNext(File file) {
                                // A null result from copyToGallery means the copy failed; the view
                                // shows an error message, the dialog closes, and no broadcast is
                                // sent.
                                File file1 = FileUtil.copyToGallery(file);
                                if (file1 == null) {
                                    view.showErrorMsg("保存图片失败");
                                    view.dismissDialog();
                                    return;
                                }
                                ((SetUserInfoActivity) view).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file1.getPath()))));
                                view.onPhotoSaved();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                view.dismissDialog();
                            }
                        })

        );
    }

    public void loadUserInfo() {
        // The profile is requested by the configured storeId and passed to the view once
        // unwrapped.
        addSubscription(dataManager.setUserInfo(AppConfig.storeId)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<SetUserInfoBean>(view) {
                    @Override
                    public void onNext(SetUserInfoBean setUserInfoBean) {
                        view.onUserInfoLoaded(setUserInfoBean);
                    }
                }));
    }
/*-------------------------city data----------------*/
public void loadCityData() {
    addSubscription(
            RxChain.createObservable(new io.reactivex.ObservableOnSubscribe<ArrayList[]>() {
                @Override
                public void subscribe(final io.reactivex.ObservableEmitter<ArrayList[]> emitter) {
                    // The view, cast to SetUserInfoActivity, serves as the context for reading
                    // address.json.
                    String json = new AssetReader().readAssetFile(((SetUserInfoActivity) view), "address.json");
                    try {
                        ArrayList<CityParseBean> list = new ArrayList<>();
                        JSONArray array = new JSONArray(json);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            // Each array element is written back to JSON text and parsed again
                            // with Gson into a CityParseBean.
                            CityParseBean bean = gson.fromJson(obj.toString(), CityParseBean.class);
                            list.add(bean);
                        }
                        // cities is replaced by the newly parsed provinces before the name lists
                        // are built from the same list.
                        cities = list;
                        for (int i = 0; i < list.size(); i++) {
                            ArrayList<String> cityNameList = new ArrayList<>();
                            ArrayList<ArrayList<String>> countyNameList = new ArrayList<>();
                            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                                cityNameList.add(list.get(i).getCity().get(j).getName());
                                ArrayList<String> CityList = new ArrayList<>();
                                // A city with a null or empty county list gets a single empty
                                // string, so every city has at least one county entry; for
                                // example, a city without counties yields [""].
                                if (list.get(i).getCity().get(j).getCounty() == null || list.get(i).getCity().get(j).getCounty().size() == 0) {
                                    CityList.add("");
                                } else {
                                    for (int k = 0; k < list.get(i).getCity().get(j).getCounty().size(); k++) {
                                        CityList.add(list.get(i).getCity().get(j).getCounty().get(k).getName());
                                    }
                                }
                                countyNameList.add(CityList);
                            }
                            cityNames.add(cityNameList);
                            countyNames.add(countyNameList);
                        }
                        cityLists[0] = cities;
                        cityLists[1] = cityNames;
                        cityLists[2] = countyNames;
                        emitter.onNext(cityLists);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            })
                    .compose(RxChain.applySchedulers())
                    .subscribeWith(new ResponseObserver<ArrayList[]>(view) {

                        @Override
                        public void onNext(ArrayList[] arrayLists) {
                            view.onCityDataLoaded(arrayLists);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                        }
                    })

    );
}

    /**
     * Turns stored region codes into "province-city-county" by matching each code against
     * cityBeans; any part not found becomes a fixed placeholder. For example, if the province and
     * city match but the county does not, the result is the two names followed by the placeholder.
     * The id arguments must be non-null, because equals is called on them.
     */
    public void loadAddressText(final ArrayList<CityParseBean> cityBeans, final String provinceId,
                                final String cityId, final String countyId) {
        addSubscription(
                RxChain.createObservable(new io.reactivex.ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
                        String province = "";
                        String city = "";
                        String county = "";
                        /*------------事先根据历史记录，选择出自己选上次保存的地址----------*/
                        for (int i = 0; i < cityBeans.size(); i++) {
                            if (provinceId.equals(cityBeans.get(i).getCode())) {
                                province = cityBeans.get(i).getName();
                                for (int j = 0; j < cityBeans.get(i).getCity().size(); j++) {
                                    if (cityId.equals(cityBeans.get(i).getCity().get(j).getCode())) {
                                        city = cityBeans.get(i).getCity().get(j).getName();
                                        // some cities have no county list
                                        if (cityBeans.get(i).getCity().get(j).getCounty() == null) {
                                            // A matched city without a county list leaves county
                                            // empty and moves on to the next city.
                                            continue;
                                        }
                                        for (int k = 0; k < cityBeans.get(i).getCity().get(j).getCounty().size();
                                             k++) {
                                            // Every county is checked, so if two share a code, the
                                            // later one's name is kept.
                                            if (countyId.equals(cityBeans.get(i).getCity().get(j).getCounty().get(k).getCode())) {
                                                county = cityBeans.get(i).getCity().get(j).getCounty().get(k).getName();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Each part is checked on its own, so an unmatched city still shows the
                        // matched province name.
                        province = TextUtils.isEmpty(province) ? "暂无" : province;
                        city = TextUtils.isEmpty(city) ? "暂无" : city;
                        county = TextUtils.isEmpty(county) ? "暂无" : county;
                        emitter.onNext( province + "-" + city + "-" + county);
                    }
                })
                        .compose(RxChain.applySchedulers())
                        .subscribeWith(new ResponseObserver<String>(view) {

                            @Override
                            public void onNext(String s) {
                                view.onAddressUpdated(s);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                view.dismissDialog();
                            }
                        })

        );
    }

    public void sendCard(int storeId) {
        SendCardBean sendCardBean = new SendCardBean();
        sendCardBean.limitType = "complete";
        // AppConfig.userId must parse as a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException before any request is made.
        sendCardBean.memberId = Integer.valueOf(AppConfig.userId);
        sendCardBean.storeId = storeId;
        String content = gson.toJson(sendCardBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , content);
        addSubscription(dataManager.sendCard(body, AppConfig.authToken).compose(RxChain.applyBoolean())
                .compose(RxChain.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        view.onModifySuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.dismissDialog();
                    }
                }));
    }

    public void uploadAvatar(File file) {
        // The whole file becomes the body with type multipart/form-data and is sent as the part
        // named "file" under the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The folder name, auth token, store id and platform travel as extra map entries alongside
        // the file part.
        Map<String, String> map = new HashMap<>();
        map.put("folderName", "member");
        map.put("authtoken", AppConfig.authToken);
        map.put("storeId", AppConfig.storeId);
        map.put("platform", AppConfig.platform);
        addSubscription(dataManager.uploadImg(part, map)
                .compose(RxChain.applySchedulers())
                .compose(RxChain.applyResponse())
                .subscribeWith(new ResponseObserver<UploadImgBean>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissDialog();
                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        view.onAvatarUploaded(uploadImgBean);
                    }
                }));
    }
}
