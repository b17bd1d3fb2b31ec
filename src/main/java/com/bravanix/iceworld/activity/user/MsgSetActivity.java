/*
 * Lets the user manage notifications in two parts: the system-level notification permission for
 * the app, and per-item message switches loaded through the presenter. The permission label and
 * red dot are read when the screen loads and again on every restart, so returning from the system
 * settings page shows the new state. The presenter answers with onMessageSettingLoaded, which
 * builds one row with a switch for each leaf item, or with onMessageSettingFailed, which hides
 * both sections. Flipping a switch sends that item's id and state to the presenter, and
 * onMessageFlagUpdated confirms with a toast.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.UserMsgSetBean;
import com.bravanix.iceworld.view.RBImageView;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.presenter.MsgSettingPresenter;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.List;

import contract.MsgSettingView;

/**
 * Implements MsgSettingView for presenter callbacks. The only view registered with this class's
 * onClick is the permission label.
 */
public class MsgSetActivity extends PresenterBaseActivity<MsgSettingPresenter> implements MsgSettingView , View.OnClickListener{
    @BindView(R.id.mSystemTitleBar)
    LinearLayout mSystemTitleBar; //填充
    @BindView(R.id.mActivityScoreRuleTitleBar)
    TitleBar mActivityScoreRuleTitleBar; //标题栏
    @BindView(R.id.mTvOpenMessage)
    TextView mTvOpenMessage;//去开启
    @BindView(R.id.mIvRedDot)
    ImageView mIvRedDot;

    @BindView(R.id.llCourseTitle)
    LinearLayout llCourseTitle;
    @BindView(R.id.llServiceTitle)
    LinearLayout llServiceTitle;

    /**
     * Groups under the first top-level setting item. Index 0 fills llCourseTitle, index 1 fills
     * llServiceTitle, and any later groups are not shown.
     */
    private List<UserMsgSetBean.ChildrenBeanX> childGroups;


    @Override
    protected int getViewId() {
        return R.layout.activity_msg_set;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fillStatusBar(this, mSystemTitleBar);
    }

    @Override
    public void onMessageFlagUpdated() {
        ToastUtils.showToast("设置成功");
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMsgSet(this);
    }

    @Override
    protected void initEvent() {
        mTvOpenMessage.setOnClickListener(this);
        mActivityScoreRuleTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mActivityScoreRuleTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_left_corner));
        mActivityScoreRuleTitleBar.setTitle("消息设置");
        mActivityScoreRuleTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.text_color_1a));
        mActivityScoreRuleTitleBar.setLeftImageResource(R.mipmap.icon_back_undark);
    }

    @Override
    protected void initData() {
        // Permission state is read locally and synchronously before the presenter request for the
        // switch list.
        updateOpenStatus();
        mPresenter.loadMessageSetting();
    }

    private void updateOpenStatus() {
        // areNotificationsEnabled reflects the app-level setting, which only changes when the user
        // edits it outside this screen; onRestart calls this again to pick that up.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            mTvOpenMessage.setText("已开启");
            mIvRedDot.setVisibility(View.GONE);
        } else {
            mTvOpenMessage.setText("去开启");
            mIvRedDot.setVisibility(View.VISIBLE);
        }
    }
    private void openNotificationSettings() {
        // When notifications are off, a confirmation dialog comes first. When they are on, the
        // app's details settings page opens directly so they can be turned off there.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            StyledDialog.buildIosAlert("检测到您没有打开通知权限，是否去打开?", "", new MyDialogListener() {
                @Override
                public void onFirst() {
                    StyledDialog.dismissLoading();
                }

                @Override
                public void onSecond() {
                    // Only the second dialog callback opens settings; the other two just dismiss
                    // loading.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI for this app opens
                    // its system info page.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

                @Override
                public void onThird() {
                    StyledDialog.dismissLoading();
                }
            }).setBtnText("取消", "确定")
                    .setBtnColor(R.color.mainColor,R.color.mainColor,R.color.mainColor)
                    .show();
        } else {
            Intent intent = new Intent();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvOpenMessage:
                openNotificationSettings();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rereads the permission after the user returns, for example from the settings page opened
        // above.
        updateOpenStatus();
    }

    @Override
    public void onMessageSettingFailed() {
        // Failure hides both sections and leaves only the permission row.
        llCourseTitle.setVisibility(View.GONE);
        llServiceTitle.setVisibility(View.GONE);
    }

    @Override
    public void onMessageSettingLoaded(List<UserMsgSetBean> data) {
        // A null or empty result is handled the same way as a failure.
        if(data == null || data.isEmpty()){
            llCourseTitle.setVisibility(View.GONE);
            llServiceTitle.setVisibility(View.GONE);
            return;
        }

        // Only the first element is used, and its children list is read without a null check.
        childGroups = data.get(0).getChildren();
        //处理数据，根据情况显示
        for (int i = 0; i < childGroups.size(); i++) {
            for(int m=0; m < childGroups.get(i).getChildren().size() ; m++){
                // Inflating with a null parent ignores the row's own layout_* attributes, so the
                // container applies default LayoutParams when the row is added.
                final View itemView = LayoutInflater.from(this).inflate(R.layout.item_open_system_view, null);
                TextView mTvTextStatus = itemView.findViewById(R.id.mTvTextStatus);
                RBImageView switchView = itemView.findViewById(R.id.switchView);
                switchView.setOpened(childGroups.get(i).getChildren().get(m).isIsOpen());
                mTvTextStatus.setText(childGroups.get(i).getChildren().get(m).getDictName());

                // Captured per row, so each switch reports its own item id.
                final int id = childGroups.get(i).getChildren().get(m).getId();
                switchView.setOnImageViewListener(new RBImageView.OnImageViewListener() {
                    @Override
                    public void onImageClick(View view) {
                        // Sends the switch's opened state as read when the click callback runs.
                        // The toast in onMessageFlagUpdated is the only success feedback.
                        mPresenter.updateMessageFlag(id,switchView.getIsOpened());
                    }
                });

                // Visibility is set inside the inner loop, so a group with no children never
                // reaches this branch and its container keeps its earlier visibility.
                if(i == 0){
                    if(childGroups.get(0).getChildren().size() > 0){
                        llCourseTitle.setVisibility(View.VISIBLE);
                    }else{
                        llCourseTitle.setVisibility(View.GONE);
                    }
                    llCourseTitle.addView(itemView);
                }else if(i == 1){
                    if(childGroups.get(1).getChildren().size() > 0){
                        llServiceTitle.setVisibility(View.VISIBLE);
                    }else{
                        llServiceTitle.setVisibility(View.GONE);
                    }

                    llServiceTitle.addView(itemView);
                }
            }
        }
    }
}
