/*
 * Shows one course's details. initView reads the class id from the launching intent and attaches
 * the coach adapter, initEvent wires the title-bar favorite action and the click handlers, and
 * initData asks ClassShowPresenter to load the detail. The presenter answers through the
 * ClassShowView callbacks: showClassDetail fills the screen, showErrorView swaps in the reload
 * panel, setStorePhone supplies the number for the call dialog, onFavoriteToggled flips the
 * favorite state, and onSaveImageSuccess closes the save flow. The cover opens in a full-screen
 * zoomable viewer, and a long press there offers to save it once the storage write permission is
 * granted. The favorite flag and picture path live in fields that these callbacks read and update.
 */
package com.bravanix.iceworld.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.EventRepositoryImpl;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.adapter.ClassShowCoachAdapter;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.ClassDetailBean;
import com.bravanix.iceworld.http.response.ClassShowBean;
import com.bravanix.iceworld.view.MyListView;
import com.bravanix.iceworld.view.TitleBar;
import com.bravanix.iceworld.view.ActionSheetDialog;

import app.presenter.ClassShowPresenter;

import app.util.DialogFactory;
import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import contract.ClassShowView;

public class ClassShowActivity extends PresenterBaseActivity<ClassShowPresenter> implements ClassShowView {

    @BindView(R.id.activity_class_show_iv)
    ImageView activity_class_show_iv;        //课程封面
    @BindView(R.id.activity_class_show_tv_name)
    TextView activity_class_show_tv_name;    //课程名称
    @BindView(R.id.activity_class_show_tv_tips)
    TextView activity_class_show_tv_tips;    //课程简介
    @BindView(R.id.activity_class_show_tv_price)
    TextView activity_class_show_tv_price;   //课程价格
    @BindView(R.id.activity_class_show_tv_class_number)
    TextView activity_class_show_tv_class_number;  //课程节数
    @BindView(R.id.activity_class_show_tv_class_time)
    TextView activity_class_show_tv_class_time;    //课程课时
    @BindView(R.id.activity_class_show_tv_class_people)
    TextView activity_class_show_tv_class_people;  //课程人数
    @BindView(R.id.activity_class_show_tv_class_location)
    TextView activity_class_show_tv_class_location;    //教学地点
    @BindView(R.id.activity_class_show_tv_class_show_all)
    TextView activity_class_show_tv_class_show_all;     //课程简介
    @BindView(R.id.activity_class_show_tv_class_show_check)
    TextView activity_class_show_tv_class_show_check;   //查看详情
    @BindView(R.id.activity_class_show_tv_call)
    LinearLayout activityClassShowTvCall;
    @BindView(R.id.activity_class_show_lv)
    MyListView activityClassShowLv;
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar activityClassShowTitleBar;
    @BindView(R.id.activity_class_show_sv)
    ScrollView activityClassShowSv;
    @BindView(R.id.ll_class_content)
    LinearLayout ll_class_content;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout view_reloading_ll_reloading;
    @BindView(R.id.view_reloading_bt)
    Button view_reloading_bt;
    @BindView(R.id.photo_view_contain)
    RelativeLayout photoViewContain;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;

    /**
     * Coach rows shown by coachAdapter; showClassDetail refills this same list in place rather
     * than replacing it, so the adapter built on it in initView keeps showing it.
     */
    private List<ClassShowBean.CoachsBean> coachs = new ArrayList<>();

    private ClassShowCoachAdapter coachAdapter;

    /**
     * Course id from the intent extra "class_id"; it is null if the extra is missing, and then the
     * favorite action does nothing.
     */
    private String classId;

    private ImageView favoriteIcon;

    /**
     * Whether the course is favorited: set from the loaded detail and flipped by
     * onFavoriteToggled; it picks both the icon and whether collectClass is sent "favorite" or
     * "unFavorite".
     */
    private boolean isFavorite;

    /**
     * Empty until the presenter calls setStorePhone, and callStore treats empty as no phone being
     * available.
     */
    private String storePhone = "";
    private Dialog storeDialog;

    /**
     * Cover URL from the last loaded detail, used by the save-image download; it stays empty until
     * a detail arrives.
     */
    private String picturePath = "";

    private ActionSheetDialog saveImageMenu;

    @Override
    protected int getViewId() {
        return 2131492906;
    }

    @Override
    protected void initData() {
        // Depends on classId having been read in initView; the reload button sends the same
        // request again.
        mPresenter.loadClassDetail(classId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        activityClassShowLv.setFocusable(false);
        activityClassShowLv.setOnItemClickListener(this::openWebData);
        activityClassShowTitleBar.setLeftClickListener(this::onBackClick);
        mPhotoView.setOnClickListener(this::hidePhotoView);
        mPhotoView.setOnLongClickListener(this::showSaveImageMenu);
        // The action starts with the icon that showClassDetail uses for "not favorited", and its
        // view is kept so showClassDetail and onFavoriteToggled can swap the image later.
        favoriteIcon = (ImageView) activityClassShowTitleBar.addAction(new TitleBar.TitleBarAction(2131558609) {
            @Override
            public void performAction(View view) {
                // There is nothing to favorite until a class id is known.
                if (TextUtils.isEmpty(classId)) {
                    return;
                }
                // Without an auth token the user is sent to login with request code 100 instead of
                // sending the request.
                if (TextUtils.isEmpty(AppConfig.authToken)) {
                    Intent intent = new Intent(ClassShowActivity.this, LoginActivity.class);
                    intent.putExtra("detail", "class_detail");
                    startActivityForResult(intent, 100);
                } else {
                    // classId must parse as an integer here, since Integer.valueOf throws on any
                    // other text.
                    mPresenter.collectClass(isFavorite ? "unFavorite" : "favorite", Integer.valueOf(classId), 2);
                }
            }
        });

        activityClassShowTvCall.setOnClickListener(this::callStore);
        // Tapping a coach row opens that coach's web detail page.
        activityClassShowLv.setOnItemClickListener(this::openCoachDetail);
        view_reloading_bt.setOnClickListener(this::onReloadClick);

    }

    @Override
    protected void initView() {
        // Read before any request is made; initData, reload and the favorite action all use it.
        classId = getIntent().getStringExtra("class_id");
        activityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        activityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        activityClassShowTitleBar.setActionTextColor(ContextCompat.getColor(this, 2131099689));
        activityClassShowTitleBar.setTitle("课程详情");
        activityClassShowTitleBar.setLeftImageResource(2131558401);
        // The detail link stays hidden until showClassDetail has data for it to open.
        activity_class_show_tv_class_show_check.setVisibility(View.GONE);

        coachAdapter = new ClassShowCoachAdapter(this, coachs);
        activityClassShowLv.setAdapter(coachAdapter);

    }

    private void onReloadClick(View view) {
        mPresenter.loadClassDetail(classId);
    }

    /**
     * Hides the content and shows the reload panel; showClassDetail reverses both.
     */
    @Override
    public void showErrorView() {
        ll_class_content.setVisibility(View.GONE);
        view_reloading_ll_reloading.setVisibility(View.VISIBLE);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The position indexes into coachs. The page URL is built from the base URL, the coach id, the
     * store id and the auth token, and the coach id is also passed as an Integer extra, so it must
     * be numeric or Integer.valueOf throws.
     */
    private void openCoachDetail(AdapterView<?> parent, View view, int position, long id) {
        String activity_id = coachs.get(position).id;
        String url = AppConfig.baseUrl + "webview/views/coachDetail.html?id=" + coachs.get(position).id + "&storeId=" + AppConfig.storeId + "&token=" + AppConfig.authToken;
        Intent intent = new Intent(ClassShowActivity.this, com.bravanix.iceworld.activity.user.CoachDetailActivity.class).putExtra("Url", url + "").putExtra("title", "教练详情");
        intent.putExtra("activity_id", Integer.valueOf(activity_id));
        startActivityForResult(intent, 101);
    }

    @Override
    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    @Override
    public void showClassDetail(final ClassDetailBean bean) {
        // Refill the shared list, then notify so the list view redraws with the new coaches.
        coachs.clear();
        coachs.addAll(bean.getClassShowBean().coachs);
        coachAdapter.notifyDataSetChanged();
        // A favorite flag of 1 means favorited; any other value is treated as not favorited.
        favoriteIcon.setImageResource(bean.getCollectOperateBean().getIsFavorite() == 1 ? 2131558610 : 2131558609);
        isFavorite = bean.getCollectOperateBean().getIsFavorite() == 1;
        activity_class_show_tv_class_show_check.setVisibility(View.VISIBLE);
        ll_class_content.setVisibility(View.VISIBLE);
        view_reloading_ll_reloading.setVisibility(View.GONE);
        //课程封面
        activity_class_show_tv_class_time.setVisibility(View.VISIBLE);
        // Kept for the save-image download, which is started from the photo viewer.
        picturePath = bean.getClassShowBean().course.picturePath;
        Glide.with(this).load(bean.getClassShowBean().course.picturePath).into(activity_class_show_iv);
        // Each load replaces this listener, so the viewer always opens the cover of the latest
        // loaded detail.
        activity_class_show_iv.setOnClickListener((v) -> showPhotoView(bean, v));
        //课程名称
        activity_class_show_tv_name.setText(bean.getClassShowBean().course.courseName);
        //课时总数
        activity_class_show_tv_class_number.setText("课时数量：" + bean.getClassShowBean().course.courseNum + "节课");
        activity_class_show_tv_class_time.setText("每节时长：" + bean.getClassShowBean().course.coursePeriod + "分钟");
        //课程简介
        activity_class_show_tv_tips.setText(bean.getClassShowBean().course.brief);
        //教学地点
        activity_class_show_tv_class_location.setText("教学地点：" + AppConfig.storeName);
        //课程简介
        activity_class_show_tv_class_show_all.setText(bean.getClassShowBean().course.brief);
        //价格
        StringBuilder s = new StringBuilder();
        // Builds four price slots separated by "/", each showing "无" when its price is 0.0, then
        // appends "/节"; e.g. with all four prices at 0.0 the text is "无/无/无/无/节", 9 characters.
        double primaryPrice = bean.getClassShowBean().course.primaryPrice;
        s.append(primaryPrice == 0.0 ? "无/" : "¥" + AppUtils2.formatDecimal(bean.getClassShowBean().course.primaryPrice) + "/");
        s.append(bean.getClassShowBean().course.middlePrice == 0.0 ? "无/" : "¥" + AppUtils2.formatDecimal(bean.getClassShowBean().course.middlePrice) + "/");
        s.append(bean.getClassShowBean().course.seniorPrice != 0.0 ? "¥" + AppUtils2.formatDecimal(bean.getClassShowBean().course.seniorPrice) + "/" : "无/");
        s.append(bean.getClassShowBean().course.internationalPrice == 0.0 ? "无" : "¥" + AppUtils2.formatDecimal(bean.getClassShowBean().course.internationalPrice));
        s.append("/节");
        SpannableString spannableString = new SpannableString(s.toString());
        // Colors everything except the last two characters, "/节", which the next span colors
        // #FF3F3F3F; in the all-zero example that is characters 0 to 7, then 7 to 9.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131099856)), 0, s.toString().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3F3F3F")), s.toString().length() - 2, s.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity_class_show_tv_price.setText(spannableString);

        //课程图文详情
        activity_class_show_tv_class_show_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The introduce text reaches the next screen through the static
                // BingfenApplication.webDesc field, not an intent extra, so it must be set before
                // startActivity.
                if (bean.getClassShowBean() != null) {
                    Intent intent = new Intent(ClassShowActivity.this, ClassPictureTextActivity.class);
                    BingfenApplication.webDesc = bean.getClassShowBean().course.introduce;
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * With no store phone set only a toast appears; otherwise the call dialog is kept in
     * storeDialog so the back key can dismiss it.
     */
    private void callStore(View v) {
        if (TextUtils.isEmpty(storePhone)) {
            ToastUtils.showToast("暂无店家电话");
            return;
        }
        storeDialog = DialogFactory.createCallDialog(storePhone, this);
        storeDialog.show();
    }

    /**
     * Runs after a successful collectClass. The icon and the toast are chosen from the old
     * isFavorite before it is flipped; e.g. with isFavorite false the favorited icon shows, the
     * toast reports a successful favorite, and isFavorite becomes true.
     */
    @Override
    public void onFavoriteToggled() {
        favoriteIcon.setImageResource(isFavorite ? 2131558609 : 2131558610);
        ToastUtils.showToast(!isFavorite ? "收藏成功" : "取消收藏成功");
        isFavorite = !isFavorite;
    }


    private void openWebData(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(ClassShowActivity.this, WebDataActivity.class));
    }

    private void showPhotoView(ClassDetailBean bean, View view) {
        photoViewContain.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getClassShowBean().course.picturePath).into(mPhotoView);
    }

    /**
     * Resets the zoom so the next opening of the viewer starts unzoomed.
     */
    private void hidePhotoView(View view) {
        photoViewContain.setVisibility(View.GONE);
        mPhotoView.setScale(1.0f);
    }

    /**
     * A new menu is built on every long press; returning true consumes the long press so no click
     * follows it.
     */
    private boolean showSaveImageMenu(View view) {
        //底部选择框
        saveImageMenu = new ActionSheetDialog(this);
        saveImageMenu.addItem("保存图片");
        saveImageMenu.setOnItemClickListener(this::onSaveImageChoice);
        saveImageMenu.show();
        return true;
    }

    @Override
    public void onSaveImageSuccess() {
        // Only acts if the menu was ever created; dismissDialog closes the progress dialog shown
        // when the download started.
        if (saveImageMenu != null) {
            dismissDialog();
            saveImageMenu.dismiss();
            ToastUtils.showToast("保存图片成功");
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setDarkStatusBar(this, systemTitleBar);
    }

    /**
     * Index 0 is the only item the menu adds. With the permission granted the progress dialog
     * shows and the download starts; otherwise permission is requested with code 5, and
     * onRequestPermissionsResult starts the download if it is granted.
     */
    private void onSaveImageChoice(int which) {
        if (which == 0) {//保存图片
            if (ContextCompat.checkSelfPermission(ClassShowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，去申请权限
                ActivityCompat.requestPermissions(ClassShowActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
            } else {
                //弹出进度条
                showDialog();
                mPresenter.downloadImage(picturePath);
            }
        } else {
            saveImageMenu.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so a 333 from either the login
        // screen or the coach page re-checks this class's favorite status.
        if (resultCode == 333) {
            EventRepositoryImpl.getInstance().checkCollected(classId, "2");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key release first closes the photo viewer if it is open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (photoViewContain.getVisibility() == View.VISIBLE) {
                photoViewContain.setVisibility(View.GONE);
                // Returns without calling super, so this back press only closes the viewer.
                return false;
            }
            // The store dialog is dismissed here, but the key still goes on to super.
            if (storeDialog != null && storeDialog.isShowing()) {
                storeDialog.dismiss();
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked and only the first result is read; an empty result
        // array, as when the request is interrupted, counts as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //没有同意授权
            ToastUtils.showToast("你没有开启读写权限，请到设置中开启");
        } else {
            //同意授权
            showDialog();
            mPresenter.downloadImage(picturePath);
        }
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectClassShow(this);
    }
}
