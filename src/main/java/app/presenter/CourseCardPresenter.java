/*
 * Backs the course card detail screen with three actions: toggling a favourite, saving an image to
 * the gallery, and loading the card detail with its favourite state and store phone. The detail
 * load zips two requests into a CourseCardWithCollect, shows it, then fetches the card's store and
 * passes its phone to the view. The image save downloads through Glide, copies the file into the
 * gallery and asks the media scanner to index it.
 */
package app.presenter;

import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CourseCardDetail;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.CollectOperateBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;

import app.rx.RxChain;

import app.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import app.bean.CourseCardWithCollect;
import app.rx.ResponseObserver;
import contract.CourseCardDetailView;

public class CourseCardPresenter extends BasePresenterImpl<CourseCardDetailView> {

    DataManger dataManager;
    public CourseCardPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void collectCourse(String action, int id, int type) {
        // The request map holds the action, bizId and bizType as strings, plus a fixed area entry.
        Map<String, String> options = new HashMap<>();
        options.put("area", "area");
        options.put("action", action);
        options.put("bizId", String.valueOf(id));
        options.put("bizType", String.valueOf(type));
        addSubscription(dataManager.collectOperate(options).compose(RxChain.applySchedulers())
                .compose(RxChain.handleSuccessResult()).subscribeWith(
                        new ResponseObserver<Boolean>(view) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                view.onCollectSuccess();
                            }
                        }
                ));
    }

    public void saveImageToGallery(String imgUrl) {

        // The explicit <File> type argument tells RxChain.create what the lambda emits, because
        // downloadFile only receives the emitter.
        addSubscription(RxChain.<File>create(emitter -> downloadFile(imgUrl, emitter))
                .compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<File>(view) {
                    @Override
                    public void onNext(File file) {
                        File file2 = FileUtil.copyToGallery(file);
                        // A null copy counts as failure. The error message and dialog close run,
                        // and the early return skips the scan and the success callback.
                        if (file2 == null) {
                            view.showErrorMsg("保存图片失败");
                            view.dismissDialog();
                            return;
                        }
                        ((CourseCardDetailActivity) view).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(file2.getPath()))));
                        view.onSaveImageSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The dialog is closed after the shared error handling, so the view does
                        // not stay waiting.
                        view.dismissDialog();
                    }
                }));
    }

    /**
     * get() blocks until Glide has the original-size file. The emitter then sends that one file
     * and never calls onComplete.
     */
    private static void downloadFile(String imgUrl, io.reactivex.ObservableEmitter<File> emitter) throws InterruptedException, ExecutionException {
        FutureTarget<File> futureTarget = Glide.with(BingfenApplication.getInstance())
                .load(imgUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        emitter.onNext(futureTarget.get());
    }

    /**
     * Any failure in the chain calls showErrorView, whether in the detail, the favourite state or
     * the store lookup. If only the store lookup fails, the card detail is already on screen.
     */
    public void loadCourseCardDetail(Integer courseCardId) {
        // The requests start on io. The detail is shown on the main thread in doOnNext, the store
        // request is made on io, and handleResult and the observer run on the main thread. The
        // numeric card id is turned to text for the favourite-state call; its type code is passed
        // as given.
        addSubscription(
                // Use RxChain to combine two requests (detail and collection state), then
                // take the tuple and convert to CourseCardWithCollect. Then use that
                // type to retrieve the store information. Finally supply the results to
                // the view state handler
                RxChain.zip(
                        dataManager.getCourseCardDetail(courseCardId),
                        dataManager.getCollectionState(String.valueOf(courseCardId), "4"),
                        CourseCardPresenter::toCourseBundle)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::displayCourseDetail)
                        .observeOn(Schedulers.io())
                        .flatMap(this::fetchStoreInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxChain.handleResult())
                        .subscribeWith(new ResponseObserver<StoreInfoBean>(view) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                view.showErrorView();
                            }

                            @Override
                            public void onNext(StoreInfoBean storeInfoBean) {
                                view.setPhoneNum(storeInfoBean.getPhone());
                            }
                        }));
    }

    /**
     * The data fields of the raw responses are cast. A payload of another type throws
     * ClassCastException inside the chain and ends in onError.
     */
    private static CourseCardWithCollect toCourseBundle(BaseResponse cd, BaseResponse cs) {
        return new CourseCardWithCollect(
                (CourseCardDetail) cd.data,
                (CollectOperateBean) cs.data);
    }

    private Observable<BaseResponse<StoreInfoBean>> fetchStoreInfo(CourseCardWithCollect cccBundle) {
        // The card's numeric store id is converted to the String the store lookup expects. A
        // missing card detail throws here and ends the chain in onError.
        return dataManager.getStoreInfoData(String.valueOf(cccBundle.getCourseCardDetail().getStoreId()));
    }

    /**
     * Runs on the main thread as a side step, before the store request is made.
     */
    private void displayCourseDetail(CourseCardWithCollect cccBundle) {
        view.showCourseCardDetail(cccBundle);
    }
}
