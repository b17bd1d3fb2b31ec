package app.presenter;

import android.os.Environment;

import com.bravanix.iceworld.base.DataManger;

import app.func.Consumer;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import app.scheduler2.MainScheduler;
import app.util.AppUtils;
import app.util.FileUtil;
import app.view.SettingsView;

import java.io.File;

public class CacheClearPresenter extends BasePresenterImpl<SettingsView> {
    DataManger dataManager;

    public CacheClearPresenter(DataManger dataManager) {
        this.dataManager=dataManager;
    }

    public void clearCache() {
        RxChain.createObservable(new io.reactivex.h_2<Boolean>() {
            @Override
            public void a(io.reactivex.g_2<Boolean> s) {
                view.showDialog();
                s.onNext(true);
            }
        }).H(MainScheduler.getScheduler())
                .k(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        FileUtil.clearImageCache(AppUtils.getAppContext());
                        FileUtil.clearGlideCache(AppUtils.getAppContext());
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IceWorld";
                        FileUtil.deleteFolder(new File(path).getAbsolutePath(), true);
                    }
                })
                .v(MainScheduler.getScheduler())
                .F(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean b) {
                        view.onCacheCleared();
                        view.dismissDialog();
                    }
                });
    }
}
