/*
 * Asks the server for the latest android version and tells an AppInfoView three things: whether
 * that version is newer than the installed versionCode, whether the update is forced, and where to
 * get it.
 */
package app.presenter;

import android.text.TextUtils;

import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CheckVersionBean;

import io.reactivex.disposables.Disposable;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import contract.AppInfoView;

public class VersionPresenter extends BasePresenterImpl<AppInfoView> {

    private DataManger dataManager;

    public VersionPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    public void checkVersion(int versionCode) {
        Disposable disposable = dataManager
                .checkNewVersion("android")
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<CheckVersionBean>(view) {
                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        if (!TextUtils.isEmpty(checkVersionBean.versionNo)) {
                            try {
                                // versionNo must be a plain integer string. A value such as "1.2"
                                // throws NumberFormatException and is shown as error text.
                                int code = Integer.parseInt(checkVersionBean.versionNo);
                                // Only a strictly larger code is an update. With versionCode 5,
                                // "6" gives showVersionInfo(true, isUpdate == 1, url), while "5"
                                // or an empty versionNo gives (false, false, "").
                                if (code > versionCode) {
                                    view.showVersionInfo(true, checkVersionBean.isUpdate == 1, checkVersionBean.versionUrl);
                                } else {
                                    view.showVersionInfo(false, false, "");
                                }
                            } catch (NumberFormatException e) {
                                view.showErrorMsg(e.toString());
                            }
                        } else {
                            view.showVersionInfo(false, false, "");
                        }
                    }
                });
        addSubscription(disposable);
    }
}
