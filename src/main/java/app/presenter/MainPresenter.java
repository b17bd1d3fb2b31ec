/*
 * Drives the home screen: it records and checks the user agreement, compares the server's version
 * number with the installed one, downloads a video to external storage, loads home page data,
 * messages, user info and the app id, and logs out. Each network method builds one RxJava chain
 * from a DataManger request, registers its Disposable with addSubscription and maps the result
 * onto MainView callbacks. The download differs from the rest: it streams the response body to a
 * file on an IO thread inside map, updating downloadedBytes and progress as it goes, and switches
 * to MainScheduler only for the final callback.
 */
package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.base.DataManger;
import com.bravanix.iceworld.bean.CheckVersionBean;
import com.bravanix.iceworld.http.response.HomePageBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.UserInfoBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import app.scheduler2.MainScheduler;
import app.rx.ResponseObserver;
import app.rx.RxChain;
import io.reactivex.schedulers.Schedulers;
import app.util.AppConfig;
import app.util.FileUtil;
import app.util.SpUtils;
import contract.MainView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 首页
 */
public class MainPresenter extends BasePresenterImpl<MainView> {

    private DataManger dataManager;

    public MainPresenter(DataManger dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Marks the agreement as accepted locally once the server call emits. view must also be a
     * Context, because SpUtils writes through it.
     */
    public void agreeContract(String userId) {
        Disposable disposable = dataManager.agreeContract(userId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<Integer>(view) {
                    @Override
                    public void onNext(Integer integer) {
                        SpUtils.putBoolean((Context) view, AppConfig.AGREEMENT_KEY, true);
                    }
                });
        addSubscription(disposable);
    }

    public void checkAgreeContract(String userId) {
        Disposable disposable = dataManager.checkAgreeContract(userId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<Integer>(view) {
                    @Override
                    public void onNext(Integer integer) {
                        // The server's 0 is read as agreed, so 0 gives onAgreementResult(true) and
                        // any other number gives false.
                        view.onAgreementResult(integer == 0);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * versionCode is the installed version. The server's versionNo must be a plain integer string
     * to be compared with it.
     */
    public void checkVersionUpdate(int versionCode) {
        Disposable disposable = dataManager
                .checkNewVersion("android")
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<CheckVersionBean>(view) {
                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        if (!TextUtils.isEmpty(checkVersionBean.versionNo)) {
                            try {
                                int code = Integer.parseInt(checkVersionBean.versionNo);
                                // Only a strictly larger number counts as new. With versionCode
                                // 41, versionNo "42" shows the dialog with the server URL and the
                                // forced flag isUpdate == 1, while "41" reports no update.
                                if (code > versionCode) {
                                    view.showUpdateDialog(true, checkVersionBean.isUpdate == 1, checkVersionBean.versionUrl);
                                } else {
                                    view.showUpdateDialog(false, false, "");
                                }
                            } catch (NumberFormatException e) {
                                view.showErrorMsg(e.toString());
                            }
                        } else {
                            view.showUpdateDialog(false, false, "");
                        }
                    }
                });
        addSubscription(disposable);
    }

    /*视频下载*/
    private int pageSize = 8192;
    /**
     * Running byte count of the current download. It is reset at the start of downloadVideo and
     * grows by each chunk read, and a chunk is at most pageSize (8192) bytes.
     */
    private int downloadedBytes = 0;
    /**
     * Percent of contentLength written so far: 4096 of 16384 bytes gives 4096 / 16384 * 100 =
     * 25.0.
     */
    private float progress = 0;

    /**
     * 下载视频
     */
    public void downloadVideo(String videoUrl, final String video_title) {

        // The target folder is the title under IceWorld on external storage, so video_title
        // "intro" gives .../IceWorld/intro.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IceWorld/" + video_title;
        // The file name is the text after the last slash, so a path ending in "/v/a.mp4" yields
        // "a.mp4". A string with no slash is used whole, because lastIndexOf then returns -1.
        final String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length());
        System.out.println("视频开始下载 == ");
        // Reset so that the progress of this download does not start from the previous download's
        // total.
        downloadedBytes = 0;
        // The request is subscribed on the IO scheduler and the file is written inside map, so the
        // blocking read loop runs off the main thread.
        Disposable disposable = dataManager.downLoadVideo(videoUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws IOException {
                        long contentLength = body.contentLength();
                        InputStream inputStream = body.byteStream();
                        BufferedOutputStream bos = null;
                        File baseDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IceWorld");
                        File appDir = new File(dirPath);
                        final File file = new File(appDir, videoName);
                        // Rejects titles or names that resolve outside IceWorld, such as a title
                        // of "../x". The IOException goes to onError, and no file is created.
                        if (!isInsideDir(baseDir, file)) {
                            throw new IOException("Invalid download path: " + file.getPath());
                        }
                        if (!appDir.exists()) {
                            appDir.mkdirs();
                        }
                        // completed decides in finally whether the written file is kept. Any
                        // exception from the read or write loop leaves it false, so the partial
                        // file is deleted.
                        boolean completed = false;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            byte[] bytes = new byte[pageSize];
                            int len;
                            // read returns -1 only at end of stream, and len may be smaller than
                            // the buffer, which is why only bytes 0..len are written.
                            while ((len = inputStream.read(bytes)) != -1) {
                                bos.write(bytes, 0, len);
                                downloadedBytes += len;
                                progress = downloadedBytes * 1.0f / (contentLength * 1.0f) * 100;
                                System.out.println("下载进度 == " + progress + "%");
                            }
                            bos.flush();
                            System.out.println("文件大小 == " + FileUtil.formatSize(contentLength));
                            completed = true;
                            return true;
                        } finally {
                            // The body and the output stream are closed on success and on failure
                            // alike.
                            body.close();
                            if (bos != null) {
                                bos.close();
                            }
                            if (!completed) {
                                file.delete();
                            }
                        }
                    }
                })
                .observeOn(MainScheduler.getScheduler())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            view.markDownloaded(video_title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and passed on so the view gets a failure callback.
                        e.printStackTrace();
                        super.onError(e);
                    }
                });

        addSubscription(disposable);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A trailing separator is
     * added to the base so that a sibling such as /IceWorld2/x does not pass as inside /IceWorld.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 加载首页数据
     */
    public void loadHomePage() {
        Disposable disposable = dataManager.getHomePageData(AppConfig.storeId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<HomePageBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the view is told to show its failure
                        // state.
                        super.onError(e);
                        view.onHomePageFailed();
                    }

                    @Override
                    public void onNext(HomePageBean homePageBean) {
                        view.onHomePageLoaded(homePageBean);
                    }
                });
        addSubscription(disposable);
    }

    public void loadPersonMessage(){
        // The account comes from the private "share_date" preferences, read through the view,
        // which must be a MainActivity. An absent entry sends an empty string.
        SharedPreferences share_date = ((MainActivity)view).getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String account = share_date.getString("LOGIN_ACCOUNT", "");
        Disposable disposable = dataManager.getPersonMessage(account)
                .compose(RxChain.handleResult())
                .compose(RxChain.ioToMain())
                .subscribeWith(new ResponseObserver<PersonMessageBean>(view) {
                    @Override
                    public void onNext(PersonMessageBean personMessageBean) {
                        view.showMessageStatus(personMessageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * load个人信息
     */
    public void loadUserInfo() {
        Disposable disposable = dataManager.getUserInfo(AppConfig.storeId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<UserInfoBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast("获取个人信息失败，请刷新主页或重新登录");
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        view.showUserInfo(userInfoBean);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Logout uses handleSuccessResult, which yields a Boolean, and onNext calls onEmptyAction
        // whatever that value is.
        Disposable disposable = dataManager.loginOut()
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleSuccessResult())
                .subscribeWith(new ResponseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onEmptyAction();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(disposable);
    }

    /**
     * 获取appId
     */
    public void loadAppId(Integer storeId) {
        Disposable disposable = dataManager.queryAppID(storeId)
                .compose(RxChain.ioToMain())
                .compose(RxChain.handleResult())
                .subscribeWith(new ResponseObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view is asked to schedule a retry. On success the id is
                        // stored under "wx_app_id" through the view as a Context.
                        view.scheduleReload();
                    }

                    @Override
                    public void onNext(String appId) {
                        SpUtils.putString((Context) view, "wx_app_id", appId);
                    }
                });
        addSubscription(disposable);
    }
}
