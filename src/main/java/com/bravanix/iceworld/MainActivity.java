/*
 * Drives the home screen: a pull-to-refresh page with a banner, a headline ticker, event and
 * course-card lists, an optional intro video, and a side drawer with account entries. Lifecycle
 * callbacks ask the injected MainPresenter for data, and the presenter answers through the
 * MainView callbacks such as onHomePageLoaded, showUserInfo and showMessageStatus, which fill the
 * shared lists and views. Login state is read from AppConfig.authToken and AppConfig.isLoggedIn,
 * and most drawer entries are gated on it. Clicks from every bound view go through the single
 * onClick switch. Video download progress is tracked in downloadStatus so that onDestroy can
 * delete unfinished downloads.
 */
package com.bravanix.iceworld;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.home.BuyCourseCardListActivity;
import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.home.CoachListActivity;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.activity.home.EventDetailActivity;
import com.bravanix.iceworld.activity.home.EventListActivity;
import com.bravanix.iceworld.activity.home.FindPWActivity;
import com.bravanix.iceworld.activity.home.HeadLinesActivity;
import com.bravanix.iceworld.activity.home.QRCodeActivity;
import com.bravanix.iceworld.activity.home.SearchActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.JiFenActivity;
import com.bravanix.iceworld.activity.user.MemberArchivesActivity;
import com.bravanix.iceworld.activity.user.MemberRightsActivity;
import com.bravanix.iceworld.activity.user.MessagesCenterActivity;
import com.bravanix.iceworld.activity.user.MyCardVolumeActivity;
import com.bravanix.iceworld.activity.user.MyCollectActivity;
import com.bravanix.iceworld.activity.user.MyCourseActivity;
import com.bravanix.iceworld.activity.user.MyEventActivity;
import com.bravanix.iceworld.activity.user.MyOrderActivity;
import com.bravanix.iceworld.activity.user.MyTimeTicketActivity;
import com.bravanix.iceworld.activity.user.SetUserInfoActivity;
import com.bravanix.iceworld.activity.user.SettingsActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.HomePageBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.UserInfoBean;
import com.bravanix.iceworld.view.ActivityTransition;
import com.bravanix.iceworld.view.BannerHolder;
import com.bravanix.iceworld.view.NoticeView;
import com.bravanix.iceworld.view.VideoDialog;
import com.bravanix.iceworld.view.WaterWaveView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.presenter.MainPresenter;
import app.callback.AgreementCallback;
import event.EventMessage;
import contract.MainView;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.DialogFactory;
import app.util.EnvSwitchDialog;
import app.util.FileUtil;
import app.util.NetworkUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import app.adapter.CourseCardAdapter;
import app.adapter.EventAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

public class MainActivity extends PresenterBaseActivity<MainPresenter> implements MainView,
    AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    /**
     * Serves two purposes: the window for the double-back-to-exit check and the banner's auto-turn
     * interval.
     */
    private static final long TWO_SECONDS = 2000;

    @BindView(R.id.adViewLayout) LinearLayout adViewLayout;
    @BindView(R.id.emptyLayout) LinearLayout emptyLayout;
    @BindView(R.id.xRefreshView) SmartRefreshLayout xRefreshView;
    @BindView(R.id.menu_layout_show) LinearLayout menu_layout_show;
    @BindView(R.id.menu_layout_hide) LinearLayout menu_layout_hide;
    @BindView(R.id.menu_main_layout) LinearLayout menu_main_layout;
    @BindView(R.id.mAdHeadLinesRl) LinearLayout mAdHeadLinesRl;
    @BindView(R.id.layout_un_login) LinearLayout layoutUnLogin;

    @BindView(R.id.tv_icon_in_card) TextView tvIntoCard;
    @BindView(R.id.abl_bar) AppBarLayout abl_bar;
    @BindView(R.id.arow_anim) ImageView arow_anim;
    @BindView(R.id.water_view) WaterWaveView water_view;
    @BindView(R.id.iv_open_drawer) ImageView imageOpenDrawer;
    @BindView(R.id.drawer_layout) DrawerLayout drawerMainMenu;
    @BindView(R.id.buy_ticket_button) ImageView buy_ticket_button;
    @BindView(R.id.iv_anim_point) ImageView mIvAnimPoint;

    @BindView(R.id.iv_coach_show_search) ImageView ivHideSearch;
    @BindView(R.id.iv_coach_two_code) ImageView ivHideEr;
    @BindView(R.id.btn_ticket) ImageView buyTicketButton;
    @BindView(R.id.home_frag_tv_buy_class) LinearLayout mHomeFragTvBuyClass;
    @BindView(R.id.btn_all_classes) ImageView mBtnHideClass;
    @BindView(R.id.home_frag_tv_coach_show) LinearLayout mHomeFragTvCoachShow;
    @BindView(R.id.btn_member_coach) ImageView mBtnHideCoach;
    @BindView(R.id.btn_member_rights) ImageView mBtnHideVip;
    @BindView(R.id.btn_active) ImageView mBtnHideQian;
    @BindView(R.id.home_frag_tv_vip) LinearLayout mHomeFragTvVip;
    @BindView(R.id.home_frag_tv_sign_reward) LinearLayout mHomeFragTvSignReward;
    @BindView(R.id.home_frag_rc_coach) RecyclerView mHomeFragCoachRc;
    @BindView(R.id.home_frag_rc_hot_class) RecyclerView mHomeFragRcHotClass;
    @BindView(R.id.home_frag_rc_hot_event) RecyclerView rchotEvent;
    @BindView(R.id.ll_container) LinearLayout mCourseContainer;
    @BindView(R.id.home_frag_tv_shape_location) TextView mHomeFragTvShapeLocation;
    @BindView(R.id.home_frag_iv_shape_search_m) ImageView mHomeFragIvShapeSearchM;
    @BindView(R.id.home_frag_tv_noticeview) NoticeView mHomeFragTvNoticeview;
    @BindView(R.id.mainBanner) ConvenientBanner mBanner;
    @BindView(R.id.home_frag_iv_title_one) ImageView mHomeFragIvTitleOne;
    @BindView(R.id.home_frag_iv_title) ImageView mHomeFragIvTitle;
    @BindView(R.id.home_frag_sc_all) NestedScrollView mHomeFragScAll;
    @BindView(R.id.home_frag_ll_allview) LinearLayout mHomeFragLlAllview;
    @BindView(R.id.ll_drawer_menu) LinearLayout mLayoutDrawerMenu;
    @BindView(R.id.ll_course_title) LinearLayout llCourseTitle;
    @BindView(R.id.ll_event_title) LinearLayout llEventTitle;
    @BindView(R.id.tv_drawer_status) TextView tvDrawerStatus;
    @BindView(R.id.tv_drawer_my_order) TextView tvMainOrder;
    @BindView(R.id.tv_setting) TextView tvSetting;
    @BindView(R.id.civ_drawer_user_photo) CircleImageView mCircleImageView;
    @BindView(R.id.tv_drawer_user_name) TextView mTextName;
    @BindView(R.id.tv_drawer_vip_points) TextView mTextVipPoint;
    @BindView(R.id.iv_drawer_rank_icon) ImageView mIvRankIcon;
    @BindView(R.id.tv_drawer_my_jifen) TextView tvMainPoint;
    @BindView(R.id.tv_drawer_my_class) TextView tvMainClass;
    @BindView(R.id.tv_drawer_my_member) TextView tvMainMember;
    @BindView(R.id.tv_drawer_my_collect) TextView tvMainCollect;
    @BindView(R.id.tv_drawer_my_card_v) TextView tvMainTicket;
    @BindView(R.id.tv_drawer_my_hhr) TextView tvMainEr;
    @BindView(R.id.tv_drawer_message) TextView tvMainMsg;
    @BindView(R.id.tv_home_more_class) TextView tvMoreClass;
    @BindView(R.id.tv_drawer_my_event) TextView tvMainEvent;
    @BindView(R.id.tv_home_more_event) TextView tvMoreEvent;

    private DeliveryHeader refreshHeader;
    private CourseCardAdapter courseAdapter;
    private EventAdapter eventAdapter;
    private boolean openMessagesOnStart = false;
    /**
     * Set once the first home page result or failure has been handled, so the intro video dialog
     * pops up at most once per activity instance and not on later refreshes.
     */
    private boolean videoChecked;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always far more than two seconds later and only shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override protected int getViewId() {
        return R.layout.frag_home_view;
    }

    /**
     * Routes taps to onClick and list or banner taps to their own handlers. Several views appear
     * in more than one array; setting the same listener again only replaces it. This needs
     * eventAdapter to exist already, so initView must create the adapter before calling it.
     */
    private void bindClickListeners() {
        TextView[] drawerItems = {
            tvMainPoint, tvMainClass, tvMainMember, tvMainCollect,
            tvMainTicket, tvMainEr, tvMainOrder, tvMainEvent, tvSetting, tvMainMsg
        };

        ImageView[] topBarItems = {
            mHomeFragIvShapeSearchM, ivHideSearch,
            ivHideEr, buyTicketButton
        };

        ImageView[] sectionButtons = {
            mBtnHideQian, mBtnHideClass
        };

        ImageView[] fixedButtons = {
            mBtnHideCoach, mBtnHideVip
        };

        View[] quickEntries = {
            mHomeFragTvSignReward, tvIntoCard,
            mHomeFragTvBuyClass, tvMoreClass
        };

        View[] serviceItems = {
            mHomeFragTvCoachShow, mAdHeadLinesRl,
            mHomeFragTvShapeLocation, mHomeFragTvVip
        };

        TextView[] eventEntries = {
            tvMoreEvent,
            tvMainEvent,
        };

        View[] views = {
            mCircleImageView,
            tvMoreClass,
            mBtnHideClass,
            imageOpenDrawer,
            buy_ticket_button,
            tvMoreEvent,
            tvMainEvent,
            mHomeFragTvSignReward,
            mBtnHideQian,
            tvIntoCard,
            buyTicketButton,
            ivHideEr,
            tvMainEr,

        };

        for (View item : topBarItems) item.setOnClickListener(this);
        for (View item : fixedButtons) item.setOnClickListener(this);
        for (View item : drawerItems) item.setOnClickListener(this);
        for (View item : quickEntries) item.setOnClickListener(this);
        for (View item : serviceItems) item.setOnClickListener(this);
        for (View item : sectionButtons) item.setOnClickListener(this);
        for (View item : eventEntries) item.setOnClickListener(this);
        for (View item : views) item.setOnClickListener(this);
        layoutUnLogin.setOnClickListener(this);

        // Positions index into events, which is the same list instance the adapter displays.
        eventAdapter.setOnItemClickListener((adapter, view, position) ->
            onEventClick(adapter, view, position)
        );
        mBanner.setOnItemClickListener(position ->
            onBannerClick(position)
        );
    }

    /**
     * Sets up the refresh header, drawer, event list, collapsing bar and arrow animation, then
     * wires clicks, the banner and the hidden environment button. The drawer starts locked closed
     * and is only unlocked in onStart for a logged-in user with the saved flag.
     */
    @Override protected void initView() {
        mHomeFragTvShapeLocation.setText(AppConfig.storeName);
        refreshHeader = new DeliveryHeader(this);
        drawerMainMenu.setScrimColor(Color.TRANSPARENT);

        // Installs the delivery header with a 250 height. The two colour calls that follow both
        // set primary colours, and the second one is applied last.
        xRefreshView.setRefreshHeader(refreshHeader, -1, 250);
        xRefreshView.setPrimaryColors(Color.parseColor("#08C3F7"));
        xRefreshView.setPrimaryColorsId(R.color.colorPrimary, R.color.colorAccent);
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh also reloads the user info for a logged-in user whose info
                // has not loaded yet; the home page is always reloaded.
                if (!dataLoaded && AppConfig.isLoggedIn) mPresenter.loadUserInfo();
                mPresenter.loadHomePage();
            }
        });

        // Keeps the drawer from being swiped open until onStart confirms the login state.
        drawerMainMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mHomeFragCoachRc.setNestedScrollingEnabled(false);

        // The adapter is given the events field itself, so onHomePageLoaded can clear and refill
        // that list in place.
        eventAdapter = new EventAdapter(R.layout.event_layout_list, events, this);
        rchotEvent.setLayoutManager(new LinearLayoutManager(MainActivity.this,
            LinearLayoutManager.VERTICAL, false));
        rchotEvent.setAdapter(eventAdapter);

        abl_bar.addOnOffsetChangedListener(this);
        menu_layout_show.setVisibility(View.GONE);
        water_view.setFillWaveSourceShapeRadius(80);
        water_view.setWaveColor(Color.parseColor("#37C7F6"));

        // The drawable set here must be an AnimationDrawable, or the cast below throws.
        arow_anim.setImageResource(R.drawable.anim_arrow);
        arrowAnimation = (AnimationDrawable) arow_anim.getDrawable();
        arrowAnimation.start();

        bindClickListeners();
        setupBanner();
        setupPermissionButton();
    }

    /**
     * Starts the first home page load and subscribes to app-wide EventMessage actions. Any action
     * other than the three listed is ignored. The agreement check runs only when a userId is
     * stored, and its answer arrives in onAgreementResult. The version check's answer arrives in
     * showUpdateDialog.
     */
    @Override protected void initData() {
        mPresenter.loadHomePage();

        if (openMessagesOnStart) {
            startActivity(new Intent(this, MessagesCenterActivity.class));
        }

        mPresenter.subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override public void accept(EventMessage eventMessage) {
                switch (eventMessage.action) {
                    case "REFRESH_USER_INFO":
                        mPresenter.loadUserInfo();
                        break;
                    // After a store change, the location label is refreshed from AppConfig and
                    // both the app id and the home page are reloaded.
                    case "CHANGE_STORE_CITY":
                        mHomeFragTvShapeLocation.setText(AppConfig.storeName);
                        mPresenter.loadAppId(1);
                        mPresenter.loadHomePage();
                        break;
                    case "CHECK_PERSON_MSG":
                        mPresenter.loadPersonMessage();
                        break;
                }
            }
        });

        String userId = SpUtils.getString(this, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.checkAgreeContract(userId);
        }

        int versionCode = AppUtils2.getVersionCode(this);
        mPresenter.checkVersionUpdate(versionCode);
        mPresenter.loadAppId(1);
    }

    @Override protected void initEvent() {

    }

    /**
     * Any download still marked false in downloadStatus is deleted from the IceWorld folder on
     * external storage. For the video key this path is the folder that onHomePageLoaded saves the
     * video into. The banner's auto-turn is stopped before super tears the view down.
     */
    @Override protected void onDestroy() {
        if (downloadStatus != null) {
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/IceWorld";
            for (Map.Entry<String, Boolean> entry : downloadStatus.entrySet()) {
                if (!entry.getValue()) {
                    String fileName = entry.getKey();
                    File file = new File(baseDir, fileName);
                    FileUtil.deleteFile(file.getAbsolutePath(), true);
                }
            }
        }

        if (mBanner != null) {
            mBanner.stopTurning();
        }

        super.onDestroy();
    }

    /**
     * A logged-in user whose isSaveSQL flag is false is logged out locally and sent to the login
     * screen in a new task. With the flag set, the drawer is unlocked and the profile and message
     * badge are reloaded on every start.
     */
    @Override protected void onStart() {
        super.onStart();
        if (AppConfig.isLoggedIn) {
            if (SpUtils.getBoolean(AppUtils2.getAppContext(), "isSaveSQL", false)) {
                drawerMainMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                mPresenter.loadUserInfo();
                mPresenter.loadPersonMessage();
            } else {
                logout(false);
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (drawerMainMenu != null) {
            drawerMainMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * A pending message flag left on the application is consumed once here. The messages screen
     * opens only with a token, and the login screen opens otherwise.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BingfenApplication.haveMsg) {
            BingfenApplication.haveMsg = false;
            startActivityIfLoggedIn(MessagesCenterActivity.class);
        }
    }

    /**
     * While the must_modify_pw preference is true, the password dialog is shown on every resume.
     * It is created on the first resume and reused after that. Once the flag turns false, an
     * existing dialog is dismissed.
     */
    @Override protected void onResume() {
        super.onResume();
        boolean auth = SpUtils.getBoolean(this, "must_modify_pw", false);
        if (auth) {
            if (passwordDialog == null) {
                showChangePasswordDialog("", "为了保证您的账号安全，请立即修改密码");
            } else {
                passwordDialog.show();
            }
        } else if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
    }

    @Override protected void toInJect() {
        getActivityComponent().injectMain(this);
    }

    @Override protected void setStatusBar() {

    }

    /**
     * One switch serves every bound view. Entries that use startActivityIfLoggedIn need a
     * non-empty auth token and send the user to login with request code 1 otherwise. Entries that
     * use startActivityDirect open without a check.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_member_rights:
            case R.id.home_frag_tv_vip:
                startActivityIfLoggedIn(MemberRightsActivity.class);
                break;

            case R.id.btn_member_coach:
            case R.id.home_frag_tv_coach_show:
                startActivityDirect(CoachListActivity.class);
                break;

            case R.id.btn_all_classes:
            case R.id.home_frag_tv_buy_class:
            case R.id.tv_home_more_class:
                startActivityDirect(BuyCourseCardListActivity.class);
                break;

            case R.id.tv_icon_in_card:
                startActivityIfLoggedIn(MyCardVolumeActivity.class);
                break;

            case R.id.iv_coach_two_code:
                startActivityIfLoggedIn(QRCodeActivity.class);
                break;

            case R.id.mAdHeadLinesRl:
                startActivityDirect(HeadLinesActivity.class);
                break;
            case R.id.btn_ticket:
                startActivityIfLoggedIn(QRCodeActivity.class);
                break;
            case R.id.iv_coach_show_search:
                startActivityDirect(SearchActivity.class);
                break;
            case R.id.home_frag_iv_shape_search_m:
                startActivityDirect(SearchActivity.class);
                break;
            // Request code 520 is sent along with the label's current store name. onActivityResult
            // reacts to result code 321 no matter which request code was used.
            case R.id.home_frag_tv_shape_location:
                Intent intent = new Intent(this, ChoiceCityActivity.class);
                intent.putExtra("store_name", mHomeFragTvShapeLocation.getText().toString());
                startActivityForResult(intent, 520);
                break;

            case R.id.tv_drawer_my_order:
                startActivityIfLoggedIn(MyOrderActivity.class);
                break;
            case R.id.civ_drawer_user_photo:
                startActivityIfLoggedIn(SetUserInfoActivity.class);
                break;
            // Passes the points from the last showUserInfo as a string. Before any profile loads
            // this is "0".
            case R.id.tv_drawer_my_jifen: {
                String token = AppConfig.authToken;
                if (token != null && !token.equals("")) {
                    startActivity(new Intent(this, JiFenActivity.class)
                        .putExtra("jifen", "" + points));
                } else {
                    goToLogin();
                }
            }
            break;
            case R.id.tv_drawer_my_card_v:
                startActivityIfLoggedIn(MyTimeTicketActivity.class);
                break;
            case R.id.tv_drawer_my_hhr:
                startActivityIfLoggedIn(QRCodeActivity.class);
                break;
            case R.id.tv_drawer_my_event:
                startActivityIfLoggedIn(MyEventActivity.class);
                break;
            case R.id.tv_drawer_my_class:
                startActivityIfLoggedIn(MyCourseActivity.class);
                break;
            case R.id.tv_drawer_my_member:
                startActivityIfLoggedIn(MemberArchivesActivity.class);
                break;
            case R.id.tv_drawer_my_collect:
                startActivityIfLoggedIn(MyCollectActivity.class);
                break;
            case R.id.tv_drawer_message:
                startActivityIfLoggedIn(MessagesCenterActivity.class);
                break;
            case R.id.tv_setting:
                startActivityIfLoggedIn(SettingsActivity.class);
                break;
            // Tapping toggles the drawer. With no token it opens login with request code 0 instead
            // of the code 1 used by goToLogin.
            case R.id.iv_open_drawer:
                if (drawerMainMenu.isDrawerOpen(mLayoutDrawerMenu)) {
                    drawerMainMenu.closeDrawer(mLayoutDrawerMenu);
                } else {
                    String token = AppConfig.authToken;
                    if (token != null && !token.equals("")) {
                        drawerMainMenu.openDrawer(mLayoutDrawerMenu);
                    } else {
                        startActivityForResult(new Intent(this, LoginActivity.class), 0);
                    }
                }
                break;

            // Moves the dot up by 300 dp over 500 ms, which is 600 px at density 2. The button is
            // disabled for the whole run so it cannot start a second animation. When the animation
            // ends, the dot is hidden and the ticket screen is opened with a transition that
            // starts from the dot.
            case R.id.buy_ticket_button:
                mIvAnimPoint.setVisibility(View.VISIBLE);
                float animValue = dpToPx(this, 300);
                mAnimPoint = ObjectAnimator.ofFloat(mIvAnimPoint, "translationY", 0, -animValue);
                mAnimPoint.addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {
                        buy_ticket_button.setEnabled(false);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        mIvAnimPoint.setVisibility(View.GONE);
                        buy_ticket_button.setEnabled(true);
                        Intent intent = new Intent(MainActivity.this, BuyTicketActivity.class);
                        ActivityTransition.Builder loadingBuilder =
                            new ActivityTransition.Builder(MainActivity.this, mIvAnimPoint);
                        loadingBuilder.start(intent);
                    }

                    @Override public void onAnimationCancel(Animator animation) {
                    }

                    @Override public void onAnimationRepeat(Animator animation) {
                    }
                });
                mAnimPoint.setDuration(500).start();
                break;
            case R.id.tv_home_more_event:
            case R.id.btn_active:
            case R.id.home_frag_tv_sign_reward:
                startActivityDirect(EventListActivity.class);
                break;

            // Despite the view's name, this is the drawer status row, and tapping it asks for
            // logout confirmation.
            case R.id.layout_un_login:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Handles back on key release. An open drawer is closed first. For example, a press at 10000
     * ms shows the toast. A press at 11500 ms is 1500 ≤ 2000 after that, so it takes the exit
     * path. A press at 12500 ms instead would be 2500 > 2000 after the first, so it toasts again
     * and resets the timer. The exit path clears the message flag, asks ActivityManager to kill
     * this package's background processes, and then lets super handle the key.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)) {
            if (drawerMainMenu.isDrawerOpen(mLayoutDrawerMenu)){
                drawerMainMenu.closeDrawer(mLayoutDrawerMenu);
                return true;
            }

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > TWO_SECONDS) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
                return true;
            }
            BingfenApplication.haveMsg = false;
            ActivityManager am = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(getPackageName());
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * i is the AppBarLayout offset: 0 when fully expanded, and down to minus the total scroll
     * range when collapsed. Any negative offset swaps the full menu row for the compact one.
     */
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i < 0) {
            menu_layout_show.setVisibility(View.GONE);
            menu_layout_hide.setVisibility(View.VISIBLE);
        } else {
            menu_layout_show.setVisibility(View.VISIBLE);
            menu_layout_hide.setVisibility(View.GONE);
        }

        // Fraction of the bar still expanded. With a range of 300 and i = -150, (−150+300)/300 =
        // 0.5, so both menus are at alpha 0.5. At i = -300 the value is 0 and the main menu is
        // hidden entirely.
        float offsetAlpha = (i + appBarLayout.getTotalScrollRange()) / (float) appBarLayout
            .getTotalScrollRange();
        menu_layout_hide.setAlpha(1 - offsetAlpha);

        if (offsetAlpha == 0) {
            menu_main_layout.setVisibility(View.GONE);
        } else {
            menu_main_layout.setVisibility(View.VISIBLE);
            menu_main_layout.setAlpha(offsetAlpha);
        }
    }

    /**
     * An intent carrying a non-zero "unsubscribe" extra closes the drawer and logs out locally
     * without the presenter logout call, then opens login. A key_home_action of 12 restarts from
     * SplashActivity and finishes this screen. When the extra is absent it defaults to 11, which
     * does nothing.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int extra = intent.getIntExtra("unsubscribe", 0);
        if (extra != 0) {
            drawerMainMenu.closeDrawer(mLayoutDrawerMenu);
            logout(true);
            startActivity(new Intent(this, LoginActivity.class));
        }
        int action = intent.getIntExtra("key_home_action", 11);
        if (action == 12) {
            Intent unSign = new Intent(this, SplashActivity.class);
            startActivity(unSign);
            finish();
        }
    }

    /**
     * The banner is bound to the banners field itself. onHomePageLoaded refills that list and
     * calls notifyDataSetChanged instead of resetting the pages.
     */
    private void setupBanner() {
        mBanner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, banners).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R
            .mipmap.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign
            .CENTER_HORIZONTAL);
        mBanner.setCanLoop(true);
        mBanner.startTurning(TWO_SECONDS);
    }

    /**
     * Set by showUserInfo. While false, a pull-to-refresh by a logged-in user also asks for the
     * profile.
     */
    private boolean dataLoaded = false;

    /**
     * Kept in step with the displayed lists so that click positions and notice titles map back to
     * ids.
     */
    private List<HomePageBean.HeadlinesBean> headlines = new ArrayList<>();
    private List<HomePageBean.EventsBean> events = new ArrayList<>();
    private List<HomePageBean.CourseCardBean> courseCards = new ArrayList<>();

    /**
     * Reassigned on each load that has headlines, and cleared in place when a load has none.
     */
    List<String> headlineTitles;
    private List<BannerItem> banners = new ArrayList<>();

    /**
     * A token that is null or empty counts as logged out. Such a user is sent to login with
     * request code 1 instead.
     */
    private void startActivityIfLoggedIn(Class target) {
        String token = AppConfig.authToken;
        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, target));
        } else {
            goToLogin();
        }
    }

    /**
     * Marks the profile as loaded, fills the drawer header, and records points for the points
     * screen. A null level or LOW_LEVEL picks the first icon. Any level other than the four
     * checked keeps whatever icon was set before.
     */
    @Override public void showUserInfo(UserInfoBean userInfoBean) {
        dataLoaded = true;
        tvDrawerStatus.setText("退出登录");
        mIvRankIcon.setVisibility(View.VISIBLE);
        Glide.with(this)
            .load(userInfoBean.getAvatar())
            .error(R.mipmap.default_user_icon)
            .into(mCircleImageView);

        mTextName.setText(userInfoBean.getNickname());

        if ((userInfoBean.getLevel() == null) || (userInfoBean.getLevel().equals("LOW_LEVEL"))) {
            mIvRankIcon.setImageResource(R.mipmap.lawpic_xiaoyuanshou_icon);
        } else if (userInfoBean.getLevel().equals("IN_LEVEL")) {
            mIvRankIcon.setImageResource(R.mipmap.lawpic_chuji_icon);
        } else if (userInfoBean.getLevel().equals("HIGH_LEVEL")) {
            mIvRankIcon.setImageResource(R.mipmap.lawpic_gaoji_icon);
        } else if (userInfoBean.getLevel().equals("VIP_LEVEL")) {
            mIvRankIcon.setImageResource(R.mipmap.lawpic_zhuanshi_icon);
        }
        mTextVipPoint.setVisibility(View.VISIBLE);
        mTextVipPoint.setText(userInfoBean.getPoint() + "积分");
        points = userInfoBean.getPoint();
    }

    /**
     * Only a message whose status equals the unread string gets the new-message icon. A null
     * message gets the plain icon. setBounds is needed because setCompoundDrawables draws using
     * the drawable's own bounds.
     */
    @Override public void showMessageStatus(PersonMessageBean personMessageBean) {
        Drawable drawable;
        if (personMessageBean.getMessage() != null &&
            "未读".equals(personMessageBean.getMessage().getStatus())) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_xiaoxi_new);
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_xiaoxi);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMainMsg.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * When isHint is false nothing is shown. The dialog's button hands the URL to any app that
     * handles ACTION_VIEW, and isForce is passed to the dialog factory.
     */
    @Override public void showUpdateDialog(boolean isHint, boolean isForce, String url) {
        if (!isHint) {
            return;
        }
        DialogFactory.createUpdateDialog(this, isForce, new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Stops the refresh spinner first so it ends even on the empty path. The empty check looks at
     * courses, headlines and banners only; events and course cards do not count toward it. Lists
     * are cleared before refilling because the banner and event adapter hold these same list
     * instances.
     */
    @Override public void onHomePageLoaded(HomePageBean result) {
        xRefreshView.finishRefresh();
        if (result.getCourses().size() == 0 && result.getHeadlines().size() == 0
            && result.getBanners().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            adViewLayout.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.VISIBLE);
        headlines.clear();
        banners.clear();
        events.clear();
        courseCards.clear();
        if (result.getBanners().size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < result.getBanners().size(); i++) {
                String img = result.getBanners().get(i).getPictureUrl();
                String url = result.getBanners().get(i).getUrl();
                BannerItem banner = new BannerItem(img, url);
                banners.add(banner);
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }

        mBanner.notifyDataSetChanged();

        if (result.getHeadlines().size() > 0) {
            mAdHeadLinesRl.setVisibility(View.VISIBLE);
            // A fresh title list is built each time. setupNotice copies it again into the ticker.
            headlineTitles = new ArrayList<>();
            headlines.addAll(result.getHeadlines());
            for (int i = 0; i < result.getHeadlines().size(); i++) {
                String title = result.getHeadlines().get(i).getTitle();
                headlineTitles.add(title);
            }
            setupNotice();
        } else {
            // Only when an earlier load had headlines is the ticker reset to an empty list before
            // the row is hidden.
            if (headlineTitles != null) {
                headlineTitles.clear();
                setupNotice();
            }
            mAdHeadLinesRl.setVisibility(View.GONE);
        }
        events.addAll(result.getEvents());
        courseCards.addAll(result.getCourseCards());
        llCourseTitle.setVisibility(courseCards.size() == 0 ? View.GONE : View.VISIBLE);
        llEventTitle.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
        mCourseContainer.setVisibility(View.VISIBLE);
        eventAdapter.setNewData(events);
        // A new course adapter is built on every load. The grid uses one column for a single card
        // and two otherwise, so two or more cards sit two per row.
        courseAdapter = new CourseCardAdapter(R.layout.fragment_sll_pai_item, courseCards, this);
        mHomeFragRcHotClass.setLayoutManager(new GridLayoutManager(this,
            courseCards.size() == 1 ? 1 : 2));
        mHomeFragRcHotClass.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) ->
            onCourseCardClick(adapter, view, position)
        );

        // The video step runs only on 4G or Wi-Fi. A result with no videos ends the load early but
        // still marks the video as checked.
        if (NetworkUtils.is4G(this) || NetworkUtils.isWifiConnected(this)) {
            if (result.getVideos().size() <= 0) {
                videoChecked = true;
                return;
            }

            String videoUrl = result.getVideos().get(0).getAddress();
            // Keeps the text after the last slash. "a/b/intro.mp4" gives "intro.mp4", and a path
            // with no slash gives the whole string because lastIndexOf returns -1 and -1 + 1 = 0.
            String fileName = videoUrl.substring(
                videoUrl.lastIndexOf("/") + 1, videoUrl.length());
            String videoFile = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/IceWorld/" + AppConfig.videoKey + "/" + fileName;
            File file = new File(videoFile);
            // A missing file is marked false in downloadStatus before the download starts.
            // markDownloaded flips it to true, and onDestroy removes anything still false.
            if (!file.exists()) {
                downloadStatus.put(AppConfig.videoKey, false);
                mPresenter.downloadVideo(result.getVideos().get(0).getAddress(),
                    AppConfig.videoKey);
            }

            // The dialog is posted 200 ms later and only on the first handled result. In stream
            // mode it receives the remote address. Otherwise it receives just the file name, and
            // only when the video folder already holds at least one file.
            if (!videoChecked) {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        Bundle arguments = new Bundle();
                        String videoName = result.getVideos().get(0).getType() + ":" +
                            result.getVideos().get(0).getTitle();
                        if (AppConfig.streamVideo) {
                            arguments.putString("video", result.getVideos().get(0).getAddress());
                            arguments.putString("title", String.valueOf(videoName));
                            videoDialog = new VideoDialog();
                            videoDialog.setArguments(arguments);
                            videoDialog.show(getSupportFragmentManager(), "Video");
                        } else {
                            String path = Environment.getExternalStorageDirectory() +
                                "/IceWorld/" + AppConfig.videoKey;
                            File[] files = new File(path).listFiles();
                            if (files == null || files.length == 0)
                                return;

                            videoDialog = new VideoDialog();
                            String videoUrl = result.getVideos().get(0).getAddress();
                            String fileName = videoUrl.substring(
                                videoUrl.lastIndexOf("/") + 1, videoUrl.length());
                            arguments.putString("video", fileName);
                            arguments.putString("title", videoName);
                            videoDialog.setArguments(arguments);
                            videoDialog.show(getSupportFragmentManager(), "Video");
                        }
                    }
                }, 200);
            }
        }
        videoChecked = true;
    }

    /**
     * Marks the video as checked so a later successful refresh will not pop the dialog, and shows
     * the empty layout.
     */
    @Override public void onHomePageFailed() {
        videoChecked = true;
        xRefreshView.finishRefresh();
        adViewLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override public void onEmptyAction() {

    }

    private void onCourseCardClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, CourseCardDetailActivity.class)
            .putExtra("COURSE_CARD_ID", courseCards.get(position).getId()));
    }

    private void onEventClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, EventDetailActivity.class)
            .putExtra("id", events.get(position).getId()));
    }

    /**
     * Opens the link in the in-app web screen only when it is non-empty and starts with "http".
     * Any other value leaves the tap with no effect.
     */
    private void onBannerClick(int position) {
        String url = banners.get(position).linkUrl;
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
        } else {
            startActivity(new Intent(this, WebDataActivity.class)
                .putExtra("Url", url)
                .putExtra("title", "资讯详情"));
        }
    }

    /**
     * The ticker gets its own copy of the titles and flips only when there are two or more. A tap
     * is matched back to a headline by exact title. The first match wins, and index 0 is used when
     * nothing matches. The detail page URL is built from AppConfig.baseUrl and that headline's id.
     */
    private void setupNotice() {
        noticeTitles = new ArrayList<>();
        noticeTitles.addAll(headlineTitles);

        mHomeFragTvNoticeview.setNotices(noticeTitles);
        if (headlineTitles.size() > 1) {
            mHomeFragTvNoticeview.startFlipping();
        }
        mHomeFragTvNoticeview.setOnNoticeClickListener((position, text) -> {
            int postion = 0;
            for (int i = 0; i < headlines.size(); i++) {
                if (text.equals(headlines.get(i).getTitle())) {
                    postion = i;
                    break;
                }
            }
            String headUrl = AppConfig.baseUrl +
                "webview/views/messageInfo.html?id=" + headlines.get(postion).getId();
            startActivity(new Intent(MainActivity.this, WebDataActivity.class)
                .putExtra("Url", "" + headUrl)
                .putExtra("title", "资讯详情"));
        });
    }

    List<String> noticeTitles;

    /**
     * The presenter logout request is sent only when isLoginOut is false. Local state is always
     * cleared, and the push account is unbound. The unbind callbacks only log the outcome.
     */
    private void logout(boolean isLoginOut) {
        AppConfig.isLoggedIn = false;
        if (!isLoginOut) mPresenter.logout();
        clearUserData();

        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override public void onFailed(String s, String s1) {
                Log.d("chu", "账号解绑失败");
            }

            @Override public void onSuccess(String s) {
                Log.d("chu", "账号解绑成功");
            }
        });
    }

    private AnimationDrawable arrowAnimation;
    private Dialog passwordDialog;
    private ObjectAnimator mAnimPoint;
    /**
     * Maps a video key to whether its download finished. The concurrent map lets puts and
     * onDestroy's iteration happen without external locking.
     */
    private Map<String, Boolean> downloadStatus = new ConcurrentHashMap<>();
    private VideoDialog videoDialog;
    /**
     * Copied from the last profile shown and passed to the points screen.
     */
    private int points;

    /**
     * The dialog cannot be dismissed by back or an outside tap. The first button opens the
     * phone-verification password screen and leaves the dialog up. The second button dismisses it,
     * but onResume shows it again while the preference still demands a change.
     */
    private void showChangePasswordDialog(String message, String content) {
        passwordDialog = DialogFactory.createChoiceDialog(content, this,
            "立即修改", "稍后修改", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, FindPWActivity.class);
                    intent.putExtra("title", "验证手机号");
                    startActivity(intent);
                }
            },
            false,
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismissPasswordDialog(v);
                }
            });

        passwordDialog.setCancelable(false);
        passwordDialog.show();
    }

    private void startActivityDirect(Class target) {
        startActivity(new Intent(this, target));
    }

    private void goToLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }

    /**
     * Only the second button ("确定") logs out. It also closes and re-locks the drawer so it cannot
     * be swiped open while logged out.
     */
    private void showLogoutDialog() {
        StyledDialog.buildIosAlert("确定退出吗", "", new MyDialogListener() {
            @Override public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override public void onSecond() {
                logout(false);
                drawerMainMenu.closeDrawer(mLayoutDrawerMenu);
                drawerMainMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override public void onThird() {
                StyledDialog.dismissLoading();
            }
        }).setBtnText("取消", "确定")
            .setBtnColor(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary).show();
    }

    /**
     * Resets the drawer header and message icon, and blanks the stored credentials and location
     * preferences. It also empties the AppConfig login fields, so every later token check sees a
     * logged-out user.
     */
    public void clearUserData() {
        tvDrawerStatus.setText("登   录");
        mTextName.setText("用户未登录");
        mTextVipPoint.setVisibility(View.GONE);
        mIvRankIcon.setVisibility(View.GONE);
        SpUtils.putBoolean(AppUtils2.getAppContext(), "islogin", false);
        SpUtils.putString(this, "auth_token", "");
        SpUtils.putString(this, "userId", "");
        SpUtils.putString(this, "phone", "");
        SpUtils.putString(this, "code", "");
        SpUtils.putString(this, "area", "");
        AppConfig.authToken = "";
        AppConfig.userId = "";
        AppConfig.mobile = "";
        BingfenApplication.webDesc = "";

        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_xiaoxi);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMainMsg.setCompoundDrawables(drawable, null, null, null);
        mCircleImageView.setImageResource(R.mipmap.default_user_icon);
    }

    private void dismissPasswordDialog(View v) {
        passwordDialog.dismiss();
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 300
     * dp at density 1.5 gives 450.5 and becomes 450.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The top ticket button opens the environment switch dialog. Picking an entry logs out through
     * the presenter and relaunches the app 500 ms later.
     */
    private void setupPermissionButton() {
        findViewById(R.id.buy_ticket_button_top).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EnvSwitchDialog.showEnvDialog(MainActivity.this, new Utils.Consumer() {
                    @Override public void accept(Object result) {
                        mPresenter.logout();
                        AppUtils2.postDelayed(new Runnable() {
                            @Override public void run() {
                                AppUtils.relaunchApp(true);
                            }
                        }, 500);

                    }
                });
            }
        });
    }

    /**
     * Called with the result of checkAgreeContract. Agreeing sends the stored userId, and
     * declining does nothing.
     */
    @Override
    public void onAgreementResult(boolean needShow) {
        if (needShow) {
            DialogFactory.createAgreementDialog(this, new AgreementCallback() {
                @Override
                public void userAgreed() {
                    String userId = SpUtils.getString(MainActivity.this, "userId", "");
                    mPresenter.agreeContract(userId);
                }

                @Override
                public void userNotAgreed() {
                    // 用户不同意
                }
            });
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * One banner page: the image shown and the link opened by onBannerClick.
     */
    public class BannerItem {
        public String imageUrl;
        public String linkUrl;

        public BannerItem(String url, String link) {
            this.imageUrl = url;
            this.linkUrl = link;
        }
    }

    private void reloadHomePage() {
        mPresenter.loadAppId(1);
    }

    /**
     * Posts on the main looper, so the call runs on the UI thread 3 seconds later. It calls
     * reloadHomePage, which only requests loadAppId(1).
     */
    @Override
    public void scheduleReload() {
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(() -> reloadHomePage(), 3000);
    }

    /**
     * Closes the video dialog whenever the screen pauses.
     */
    @Override protected void onPause() {
        super.onPause();
        if (videoDialog != null) {
            videoDialog.dismiss();
        }
    }

    /**
     * Records a finished download so onDestroy keeps the file.
     */
    @Override
    public void markDownloaded(String videoKey) {
        downloadStatus.put(videoKey, true);
    }

    private void showStoreToast() {
        ToastUtils.showToast("当前冰场：" + AppConfig.storeName);
    }

    /**
     * A result code of 321 shows the current store name 1.5 seconds later, posted through the
     * drawer view.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 321) {
            drawerMainMenu.postDelayed(new Runnable() {
                @Override public void run() {
                    showStoreToast();
                }
            }, 1500);
        }
    }
}
