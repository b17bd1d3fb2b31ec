/*
 * Clears cached images and the app's IceWorld folder on external storage while a dialog is shown.
 * clearCache runs its first step on MainScheduler and then hands the emitted value to the IO
 * scheduler for disk deletion. It returns to MainScheduler to refresh the shown cache size and
 * close the dialog.
 */
package app.presenter;

import android.os.Environment;

import com.bravanix.iceworld.base.DataManger;

import io.reactivex.functions.Consumer;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.scheduler2.MainScheduler;
import app.util.AppUtils2;
import app.util.FileUtil;
import contract.SettingsView;

import java.io.File;

public class CacheClearPresenter extends BasePresenterImpl<SettingsView> {
    DataManger dataManager;

    public CacheClearPresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void clearCache() {
        RxChain.createObservable(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Boolean> s) {
                // Because of subscribeOn(MainScheduler) below, this runs on the same scheduler the
                // final view updates use.
                view.showDialog();
                // Glide clears its memory cache only on the main thread.
                FileUtil.clearImageCache(AppUtils2.getAppContext());
                s.onNext(true);
            }
        }).subscribeOn(MainScheduler.getScheduler())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // Both disk deletions run here on the IO scheduler and finish before the
                        // value is passed downstream to onNext.
                        FileUtil.clearGlideCache(AppUtils2.getAppContext());
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IceWorld";
                        FileUtil.deleteFolder(new File(path).getAbsolutePath(), true);
                    }
                })
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean b) {
                        // Runs only after the IO step has completed, so the refreshed size
                        // reflects the deleted folders.
                        view.updateCacheSize();
                        view.dismissDialog();
                    }
                });
    }
}
