/*
 * Process-wide startup and shared state. onCreate records the instance and package name, starts
 * helper services, fills the version fields in AppConfig, installs a shared OkHttp client with
 * 10-second timeouts, and initializes the push SDK. Push registration runs through userAgreed,
 * either from the agreement callback or 10 seconds after start when the stored "isNotfirst" flag
 * is set. onCreate then builds the injection component, restores a saved store, caches screen
 * metrics in static fields, and creates a notification channel on Android 8 and later. Static
 * helpers finish tracked activities and load images with Glide.
 */
package com.bravanix.iceworld.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.ExpCourseBean;
import com.bravanix.iceworld.component.InitializeService;
import com.zhy.http.okhttp.OkHttpUtils;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.PrefUtils;
import app.util.SpUtils;

import app.callback.AgreementCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppModule;

public class BingfenApplication extends Application implements AgreementCallback {
    /**
     * Set at the top of onCreate, so getInstance returns null before that.
     */
    private static BingfenApplication app;
    /**
     * Built in onCreate after the SDK setup and read through getAppComponent.
     */
    private static AppComponent mAppComponent;
    /**
     * removeAllActivity finishes every non-null entry and then empties this list.
     */
    public static List<Activity> activityList = new ArrayList<>();

    /*全局的finishdialog*/
    public static LinkedList<Dialog> dialogLinkedList = new LinkedList<>();
    /*应用程序的包名*/
    public static String packageName;

    /*存储web网页的富文本*/
    public static String webDesc = "";
    /**
     * Filled from the default display's metrics in onCreate, and 0 until then.
     */
    public static int screen_width = 0;
    public static int screen_height = 0;
    public static float density = 0f;
    public static ExpCourseBean expCourseBean;


    public static boolean haveMsg = false;
    /**
     * Created on the main thread while the application is constructed, so the delayed push
     * registration posted to it also runs on the main thread.
     */
    private Handler mH = new Handler();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // on older Android versions.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        packageName = getPackageName();
        AppStatusManager.init(this);
        AppUtils2.init(getInstance());
        //初始化组件化SDK
        InitializeService.start(this);
        /*初始化版本信息*/
        DefaultMessageInit();
        // Runs before any request is made, so OkHttpUtils uses the client with the 10-second
        // timeouts.
        OkhttpInit();
        //注意：即使您已经在mainfest中添加了Push服务相关组件，仍然需要执行如下SDK初始化操作
        PushServiceFactory.init(this);
        // When the stored "isNotfirst" flag is true, push registration starts after 10 * 1000 =
        // 10000 ms through userAgreed. Otherwise nothing here registers push, and userAgreed must
        // come from the agreement callback.
        if (SpUtils.getBoolean(this, "isNotfirst")) {
            mH.postDelayed(new Runnable() {
                @Override
                public void run() {
                    userAgreed();
                }
            }, 10 * 1000);
        }

        //构建依赖注入组件
        mAppComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();

        // Only a non-empty saved storeId replaces the AppConfig value, and the store name is
        // copied with it so the two stay in step.
        if (SpUtils.getString(getApplicationContext(), "storeId") != null && !SpUtils.getString(getApplicationContext(), "storeId").equals("")) {
            AppConfig.storeId = SpUtils.getString(getApplicationContext(), "storeId");
            AppConfig.storeName = SpUtils.getString(getApplicationContext(), "storeName");
        }


        /*获取当前的屏幕相关信息*/

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // widthPixels and heightPixels describe the default display in its current orientation.
        // density is the dp-to-px scale, so 3.0 means 1 dp equals 3 px.
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        screen_width = metrics.widthPixels;
        screen_height = metrics.heightPixels;

        // Notification channels exist only from API 26 on. Notifications must use channel id "1"
        // to get these high-importance, light and vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("1",
                    "notification channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms wait before
            // the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300,
                    200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }
    protected void OkhttpInit() {
        try {
            // Connect and read timeouts are each 10000 ms.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            // Makes OkHttpUtils use this client. A build failure is only printed.
            OkHttpUtils.initClient(okHttpClient);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns a client built with OkHttp's default settings, or null if building throws.
     */
    public static OkHttpClient getOkHttpClient(InputStream... certificates) {
        OkHttpClient httpClient = null;
        try {
            httpClient = new OkHttpClient.Builder().build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpClient;
    }

    private void DefaultMessageInit() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package with no extra flags, to read its versionName.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppConfig.appVersion = info.versionName;
        // Gives, for example, "android28" on an API 28 device, which getBaseParams sends as
        // osVersion.
        AppConfig.osVersion = "android" + Build.VERSION.SDK_INT;
    }

    public static AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static synchronized BingfenApplication getInstance() {
        return app;
    }

    public static void loadImageWithGlide(Context context, String imgUrl, ImageView iv) {
        // Shows the round logo while the image at the URL loads.
        Glide.with(context).load(imgUrl).placeholder(R.mipmap.icon_logo_round).into(iv);
    }

    public static void loadImageWithGlide(Context context, String imgUrl, int point, ImageView iv) {
        // Same as above, but uses the caller's placeholder resource id.
        Glide.with(context).load(imgUrl).placeholder(point).into(iv);
    }

    public static void removeAllActivity() {
        // The for-each iterator throws ConcurrentModificationException if the list changes during
        // the loop. The list is cleared only after every entry has been finished.
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    @Override
    public void userAgreed() {
        Log.d("chu", "ali cloud push has inited after user agreed");
        bindPushService(this);

    }

    private void bindPushService(Application application){
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration is asynchronous. The stored login account is bound only after it succeeds,
        // and failures are only logged.
        pushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // Reads the saved "LOGIN_ACCOUNT" with "" as the default, so when no login is
                // saved, no account is bound.
                String phoneno = (String)PrefUtils.get(BingfenApplication.getInstance(),"LOGIN_ACCOUNT","");
                if(!StringUtil.isEmpty(phoneno)) {
                    //绑定账号
                    pushService.bindAccount(phoneno, new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d("chu", "绑定账号成功");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.d("chu", "绑定账号失败");
                        }
                    });
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("chu", "阿里云推送绑定失败 -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    @Override
    public void userNotAgreed() {
        Log.d("chu", "ali cloud push has not inited , because user not agreed");

    }

}
