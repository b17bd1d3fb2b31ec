/*
 * Backs the class detail screen with three actions: toggling a favourite, saving a class image to
 * the gallery, and loading the class detail with its favourite state and store phone. The detail
 * load zips two requests into a ClassDetailBean, shows it, then uses the course's store id to
 * fetch the store and passes its phone to the view. The image save downloads the file through
 * Glide, copies it into the gallery and asks the media scanner to index the copy.
 */
package app.presenter;

import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.http.response.BaseResponse;
import com.bravanix.iceworld.http.response.ClassDetailBean;
import com.bravanix.iceworld.http.response.ClassShowBean;
import com.bravanix.iceworld.http.response.CollectOperateBean;
import com.bravanix.iceworld.http.response.StoreInfoBean;

import app.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import app.rx.RxChain;
import app.rx.ResponseObserver;
import contract.ClassShowView;

public class ClassShowPresenter extends BasePresenterImpl<ClassShowView> {

    DataManger dataManager;

    public ClassShowPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void collectClass(String action, int id, int type) {
        // The request map holds the action, the item id as bizId and its kind as bizType, all as
        // strings, plus a fixed area entry.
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
                                view.onFavoriteToggled();
                            }
                        }
                ));
    }

    public void downloadImage(String imgUrl) {

        addSubscription(RxChain.create(new io.reactivex.ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws InterruptedException, ExecutionException {
                        // futureTarget.get() blocks until Glide has the image at its original
                        // size. The emitter then sends that one file and never calls onComplete.
                        FutureTarget<File> futureTarget = Glide.with(BingfenApplication.getInstance())
                                .load(imgUrl)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        emitter.onNext(futureTarget.get());
                    }

        }).compose(RxChain.applySchedulers())
                .subscribeWith(new ResponseObserver<File>(view) {
                    @Override
                    public void onNext(File file) {
                        File file2 = FileUtil.copyToGallery(file);
                        // A null copy counts as failure. The view shows an error message and
                        // closes its dialog, and the early return skips the scan broadcast and the
                        // success callback.
                        if (file2 == null) {
                            view.showErrorMsg("保存图片失败");
                            view.dismissDialog();
                            return;
                        }
                        ((ClassShowActivity) view).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(file2.getPath()))));
                        view.onSaveImageSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On any error the dialog is closed after the shared error handling, so
                        // the view does not stay waiting.
                        view.dismissDialog();
                    }
                }));
    }

    /**
     * Any failure in the chain calls showErrorView, whether in either zipped request or in the
     * store lookup. If only the store lookup fails, the class detail has already been shown.
     */
    public void loadClassDetail(String classId) {
        // The requests start on the io scheduler. The doOnNext display runs on the main thread,
        // the store request is issued back on io, and handleResult and the observer run on the
        // main thread. zip waits for one item from each request before building the bundle; the
        // collection type code is passed as given.
        addSubscription(
                // Use RxChain to combine two requests (detail and collection state), then
                // take the tuple and convert to ClassDetailBean. Then use that
                // type to retrieve the store information. Finally supply the results to
                // the view state handler
                RxChain.zip(
                        dataManager.getClassDetailData(classId),
                        dataManager.getCollectionState(classId, "2"),
                        ClassShowPresenter::toClassBundle)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::displayClassDetail)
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
                            view.setStorePhone(storeInfoBean.getPhone());
                        }
                    }));
    }

    /**
     * Raw BaseResponse parameters let one method join two responses with different payloads. Each
     * data field is cast, so a payload of another type throws ClassCastException inside the chain
     * and ends in onError.
     */
    private static ClassDetailBean toClassBundle(BaseResponse cd, BaseResponse cs) {
        return new ClassDetailBean(
                (ClassShowBean) cd.data,
                (CollectOperateBean) cs.data);
    }

    /**
     * Runs as a side step in the chain on the main thread. It hands the whole bundle to the view
     * before the store request is made.
     */
    private void displayClassDetail(ClassDetailBean classDetailBundle) {
        view.showClassDetail(classDetailBundle);
    }

    private Observable<BaseResponse<StoreInfoBean>> fetchStoreInfo(ClassDetailBean classDetailBundle) {
        // The store id is read from the course inside the detail. A missing course or class throws
        // here, which ends the chain in onError.
        return dataManager.getStoreInfoData(classDetailBundle.getClassShowBean().course.storeId);
    }
}
