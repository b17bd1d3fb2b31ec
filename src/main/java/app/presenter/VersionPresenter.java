package app.presenter;

import android.text.TextUtils;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CheckVersionBean;

import app.disposable.Disposable;
import rx.ResponseObserver;
import rx.RxChain;
import view.AppInfoView;

/**
 * Checks the server's version number against the installed one.
 */
public class VersionPresenter extends BasePresenterImpl<AppInfoView> {

    private DataManger dataManager;

    public VersionPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void checkVersion(int versionCode) {
        Disposable disposable = dataManager
                .checkNewVersion("android")
                .f(RxChain.ioToMain())
                .f(RxChain.mainToIo())
                .I(new ResponseObserver<CheckVersionBean>(view) {
                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        // An empty version number counts as "no update".
                        if (!TextUtils.isEmpty(checkVersionBean.versionNo)) {
                            try {
                                // Integer comparison, e.g. server "12" vs installed 11 shows the
                                // dialog, while equal or lower shows the no-update state.
                                int code = Integer.parseInt(checkVersionBean.versionNo);
                                if (code > versionCode) {
                                    // isUpdate == 1 marks the update as required.
                                    view.showUpdateDialog(true, checkVersionBean.isUpdate == 1, checkVersionBean.versionUrl);
                                } else {
                                    view.showUpdateDialog(false, false, "");
                                }
                            } catch (NumberFormatException e) {
                                // A non-numeric version number shows the exception text instead of
                                // any dialog.
                                view.showErrorMsg(e.toString());
                            }
                        } else {
                            view.showUpdateDialog(false, false, "");
                        }
                    }
                });
        addSubscription(disposable);
    }
}
