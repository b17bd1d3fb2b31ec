/*
 * Splash screen that picks the next screen from saved preferences and navigates there after a
 * short delay. onCreate sets up a full-screen window. initView then runs dispatchLaunch, which
 * schedules exactly one of three timers. Each timer starts its target screen and finishes the
 * splash, and the Disposable fields let onDestroy cancel whichever timer is still pending.
 */
package com.bravanix.iceworld;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.view.picCarousel.AppGuideActivity;

import app.util.AppConfig;
import app.util.SpUtils;

import app.scheduler2.MainScheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends NoIPBaseActivity {

    /**
     * Each field holds the pending timer for one navigation path. At most one is set per
     * dispatchLaunch, because that method returns after scheduling one.
     */
    private Disposable mainDisposable;

    private Disposable guideDisposable;

    private Disposable cityDisposable;

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initView() {
        dispatchLaunch();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    /** 应用启动时直接分流 */
    private void dispatchLaunch() {
        // The intro guide takes priority: until the isNotfirst flag reads true, the other two
        // checks are skipped.
        boolean hasDisplayedIntro = SpUtils.getBoolean(this, "isNotfirst");
        if (!hasDisplayedIntro) {
            scheduleGuideNavigation();
            return;
        }

        // Passes true as the fallback, so a user with no first_use entry goes to city selection.
        // Only an explicit false reaches the main screen.
        boolean selectCityOnNextLaunch = SpUtils.getBoolean(this, "first_use", true);
        if (selectCityOnNextLaunch) {
            scheduleCityNavigation();
            return;
        }

        scheduleMainNavigation();
    }

    private void scheduleGuideNavigation() {
        // Waits one second before opening the guide; the city path below waits two.
        guideDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        startActivity(new Intent(SplashActivity.this, AppGuideActivity.class));
                        finish();
                    }
                });
    }

    private void scheduleCityNavigation() {
        cityDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        startActivity(new Intent(SplashActivity.this, ChoiceCityActivity.class));
                        finish();
                    }
                });
    }

    private void scheduleMainNavigation() {
        // Login state is read inside the callback, one second after launch, not when the timer is
        // created.
        mainDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                String authToken = SpUtils.getString(SplashActivity.this, "auth_token");
                String userId = SpUtils.getString(SplashActivity.this, "userId");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                boolean isLogin = SpUtils.getBoolean(SplashActivity.this, "islogin");
                // Session values are copied into AppConfig only when the islogin flag is set and a
                // non-empty token exists. Otherwise MainActivity still opens, and AppConfig is
                // left untouched.
                if (isLogin && !StringUtil.isEmpty(authToken)) {
                    AppConfig.authToken = authToken;
                    AppConfig.userId = userId;
                    AppConfig.isLoggedIn = true;
                }

                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the app status and the window flags before super.onCreate runs.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // The display-cutout field exists only from Android P, so the layout extends into
        // short-edge cutouts only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a timer that has not fired yet, so leaving the splash early does not
        // start another screen from a destroyed activity.
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        if (mainDisposable != null) {
            mainDisposable.dispose();
        }
    }
}
