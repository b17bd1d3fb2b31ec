/*
 * Shows the app name and version, asks VersionPresenter whether a newer version exists, and lets
 * the user open the update link or read the service agreement and privacy policy in
 * WebDataActivity. initView reads versionCode and initData sends it to the presenter, so initView
 * has to run first or the check would send 0. The presenter answers through showVersionInfo, which
 * sets hasNewVersion and newVersionUrl. Those two fields are the only state the update row's click
 * handler reads, so until that answer arrives a tap on the row does nothing.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;

import app.presenter.VersionPresenter;

import app.util.AppUtils2;
import app.util.StatusBarUtil;

import contract.AppInfoView;

public class AppInfoActivity extends PresenterBaseActivity<VersionPresenter> implements AppInfoView {
    @BindView(R.id.app_info_act_set_systemTitleBar)
    LinearLayout mAppInfoActSetSystemTitleBar;
    @BindView(R.id.app_info_act_iv_backUserFmt)
    ImageView mAppInfoActIvBackUserFmt;
    @BindView(R.id.app_info_act_iv_go)
    ImageView mAppInfoActIvGo;
    @BindView(R.id.app_info_act_tv_no_versions)
    TextView mAppInfoActTvNoVersions;
    @BindView(R.id.app_info_act_tv_new_versions)
    TextView mAppInfoActTvNewVersions;
    @BindView(R.id.app_info_act_rlt_chooseIce)
    LinearLayout mAppInfoActRltChooseIce;
    @BindView(R.id.rl_serviceAgreement)
    RelativeLayout rlServiceAgreement;
    @BindView(R.id.rl_privatePolicy)
    RelativeLayout rlPrivatePolicy;
    @BindView(R.id.text_version)
    TextView text_version;
    /**
     * Version code of the installed package, filled in by initView; it keeps Java's default of 0
     * until then.
     */
    private int versionCode;
    /**
     * Download link from the last showVersionInfo call that reported a newer version; null before
     * any such call.
     */
    private String newVersionUrl;
    /**
     * Stays false until showVersionInfo reports a newer version; the update row's click handler
     * checks it before using newVersionUrl.
     */
    private boolean hasNewVersion;


    @Override
    protected int getViewId() {
        return R.layout.activity_app_info;
    }

    @Override
    protected void initEvent() {
        mAppInfoActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The update row only acts when a newer version was reported; otherwise the tap is
        // silently ignored.
        mAppInfoActRltChooseIce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasNewVersion) {
                    Intent intent = new Intent();
                    // ACTION_VIEW with the stored link as data lets the system choose which app
                    // opens it, such as a browser.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(newVersionUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });

        rlServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title and address travel as extras under the keys "title" and "Url",
                // which have to match the keys WebDataActivity looks up.
                Intent intent = new Intent(AppInfoActivity.this, WebDataActivity.class);
                intent.putExtra("title","“雪域乐园”平台会员服务协议");
                intent.putExtra("Url",app.util.AppConfig.USER_AGREEMENT_URL);
                startActivity(intent);
            }
        });
        rlPrivatePolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the agreement row, with the privacy policy title and
                // AppConfig.PRIVACY_POLICY_URL.
                Intent intent = new Intent(AppInfoActivity.this, WebDataActivity.class);
                intent.putExtra("title","“雪域乐园”用户隐私政策");
                intent.putExtra("Url",app.util.AppConfig.PRIVACY_POLICY_URL);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        versionCode = AppUtils2.getVersionCode(AppUtils2.getAppContext());
        String versionName = AppUtils2.getVersionName(this);
        // The label is the app name followed directly by the version name, with no separator; a
        // name "X" and version "1.2.0" gives "X1.2.0".
        StringBuilder builder=new StringBuilder(getResources().getString(com.bravanix.iceworld.R.string.app_name));
        builder.append(versionName);
        text_version.setText(builder.toString());
    }

    @Override
    protected void initData() {
        // Sends the current versionCode for comparison; the answer comes back asynchronously
        // through showVersionInfo.
        mPresenter.checkVersion(versionCode);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBarPadding(this, mAppInfoActSetSystemTitleBar);

    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectAppInfo(this);
    }

    /**
     * When a newer version exists, hides the "no versions" text, shows the arrow and the
     * new-version text, and stores the link. Otherwise it shows "already the latest version",
     * hides the other two views and resets the flag, so a link stored by an earlier call is no
     * longer used.
     */
    @Override
    public void showVersionInfo(boolean hasNewVersion, boolean renew, String version_url) {
        if (hasNewVersion) {
            mAppInfoActTvNoVersions.setVisibility(View.GONE);
            mAppInfoActIvGo.setVisibility(View.VISIBLE);
            mAppInfoActTvNewVersions.setVisibility(View.VISIBLE);
            newVersionUrl = version_url;
            this.hasNewVersion = true;
        } else {
            mAppInfoActTvNoVersions.setVisibility(View.VISIBLE);
            mAppInfoActIvGo.setVisibility(View.GONE);
            mAppInfoActTvNoVersions.setText("已经是最新版");
            mAppInfoActTvNewVersions.setVisibility(View.GONE);
            this.hasNewVersion = false;
        }
    }


}
