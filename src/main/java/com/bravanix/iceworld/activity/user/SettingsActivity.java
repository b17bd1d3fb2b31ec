/*
 * Settings screen: each row either opens another screen or asks the presenter to clear the cache,
 * and the cache size label is computed from folders on disk. The password and feedback rows check
 * AppConfig.authToken first and send a user without a token to the login screen instead. initView
 * fills in the version name, the cache size and the store name from AppConfig. When the city
 * chooser returns, onActivityResult re-reads the store name, and updateCacheSize from the
 * SettingsView contract recomputes the size label.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.usersetting.AppInfoActivity;
import com.bravanix.iceworld.activity.usersetting.ChangePasswordActivity;
import com.bravanix.iceworld.activity.usersetting.UserFeedBackActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.hss01248.dialog.StyledDialog;

import app.presenter.CacheClearPresenter;

import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.StatusBarUtil;

import java.io.File;

import contract.SettingsView;

/**
 * 设置
 */
public class SettingsActivity extends PresenterBaseActivity<CacheClearPresenter> implements SettingsView {
    @BindView(R.id.mSettingActSetSystemTitleBar)
    LinearLayout mSettingActSetSystemTitleBar;
    @BindView(R.id.mSettingActIvBackUserFmt)
    ImageView mSettingActIvBackUserFmt;
    @BindView(R.id.mSettingActTvIceName)
    TextView mSettingActTvIceName;
    @BindView(R.id.mSettingActRltChooseIce)
    LinearLayout mSettingActRltChooseIce;
    @BindView(R.id.mSettingActRltClearCache)
    RelativeLayout mSettingActRltClearCache;
    @BindView(R.id.mSettingActRltBack)
    RelativeLayout mSettingActRltBack;
    @BindView(R.id.mSettingActTvAppVersions)
    TextView mSettingActTvAppVersions;
    @BindView(R.id.mSettingActRltAppInfo)
    RelativeLayout mSettingActRltAppInfo;
    @BindView(R.id.mSettingActRltIntoPassword)
    RelativeLayout mSettingActRltIntoPassword;
    @BindView(R.id.mSettingActUnsubscribe)
    RelativeLayout mSettingActUnsubscribe;
    /**
     * Label showing the formatted cache size, written by both initView and updateCacheSize.
     */
    @BindView(R.id.setting_act_tv_clear_cache)
    TextView setting_act_tv_clear_cache;


    @Override
    protected int getViewId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.adjustTitleBar(this, mSettingActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        // Hands this activity to the activity component's injectSettings method for dependency
        // injection.
        getActivityComponent().injectSettings(this);
    }

    @Override
    protected void initEvent() {
        mSettingActRltIntoPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty token both count as logged out. The password screen is started
                // with request code 111, which onActivityResult below does not act on.
                String result = AppConfig.authToken;
                if (!TextUtils.isEmpty(result)) {
                    //已登录状态
                    Intent intent = new Intent(SettingsActivity.this, ChangePasswordActivity.class);
                    SettingsActivity.this.startActivityForResult(intent, 111);
                } else {
                    //未登录状态
                    Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                    SettingsActivity.this.startActivity(intent);
                }

            }
        });
        mSettingActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSettingActRltClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is delegated to the presenter; the label changes only when
                // updateCacheSize is called.
                mPresenter.clearCache();
            }
        });
        mSettingActRltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否登录
                boolean isLogin = !TextUtils.isEmpty(AppConfig.authToken);
                if (isLogin) {
                    Intent intent = new Intent(SettingsActivity.this, UserFeedBackActivity.class);
                    SettingsActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                    SettingsActivity.this.startActivity(intent);
                }
            }
        });
        mSettingActRltAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on the application context but started from this activity,
                // so no new-task flag is needed.
                Intent intent = new Intent(AppUtils2.getAppContext(), AppInfoActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });
        mSettingActRltChooseIce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, ChoiceCityActivity.class);
                // Request code 333 is the one that onActivityResult checks before refreshing the
                // store name.
                startActivityForResult(intent, 333);
            }
        });
        mSettingActUnsubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unsubscribe opens without any login check.
                Intent intent = new Intent(SettingsActivity.this, UserUnsubscribeActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        String ice_world_dir = "IceWorld";
        // This external storage folder is counted into the cache size together with the image
        // cache.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ice_world_dir;
        mSettingActTvAppVersions.setText(AppUtils2.getVersionName(AppUtils2.getAppContext()));
        long cacheSize = 0;
        // Both folder sizes are summed inside one try. If the second lookup throws, the label
        // shows only the image cache size; if the first throws, it shows 0.
        try {
            cacheSize = AppUtils2.getFolderSize(new File(StyledDialog.context.getCacheDir() + "/image_manager_disk_cache"));
            cacheSize += AppUtils2.getFolderSize(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // formatMegabytes turns the byte total into the label text.
        String sCacheSize = AppUtils2.formatMegabytes(cacheSize);
        setting_act_tv_clear_cache.setText(sCacheSize);
        mSettingActTvIceName.setText(AppConfig.storeName);
    }


    /**
     * 更新缓存大小显示
     */
    @Override
    public void updateCacheSize() {

        // Only the image cache folder is summed here; the IceWorld folder counted in initView is
        // not part of this total.
        long cacheSize = 0;
        try {
            cacheSize = AppUtils2.getFolderSize(new File(StyledDialog.context.getCacheDir() + "/image_manager_disk_cache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sCacheSize = AppUtils2.formatMegabytes(cacheSize);
        setting_act_tv_clear_cache.setText(sCacheSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 333 re-reads AppConfig.storeName, whatever the result code, so a
        // cancelled choice leaves the same name.
        if (requestCode == 333) {
            mSettingActTvIceName.setText(AppConfig.storeName);
        }
    }
}
