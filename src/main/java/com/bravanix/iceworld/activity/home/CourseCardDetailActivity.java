/*
 * Shows one course card loaded through a CourseCardPresenter: its picture, name, price block,
 * included courses and an HTML description, plus favoriting, a call button and saving the picture.
 * initView reads the card id from the intent and initData asks the presenter for the details. The
 * view callbacks showCourseCardDetail, setPhoneNum, showErrorView, onCollectSuccess and
 * onSaveImageSuccess receive the results. The favorite flag and picturePath are filled from the
 * loaded card and later read by the favorite action and the save paths. Tapping the picture opens
 * a zoomable PhotoView overlay; a long press there offers saving, and back closes it first.
 */
package com.bravanix.iceworld.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.CourseCardDetail;
import com.bravanix.iceworld.view.ActionSheetDialog;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.CourseCardPresenter;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.DialogFactory;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import contract.CourseCardDetailView;

import app.bean.CourseCardWithCollect;

public class CourseCardDetailActivity extends PresenterBaseActivity<CourseCardPresenter> implements CourseCardDetailView {

    @BindView(R.id.system_title_bar)
    LinearLayout mStatusBar;
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_show_pic)
    ImageView mIvShowPic;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.fl_container)
    FlowLayout mFlContainer;
    @BindView(R.id.w_v_course_introduce)
    WebView mWVCourseIntroduce;
    @BindView(R.id.activity_class_show_sv)
    ScrollView mActivityClassShowSv;
    @BindView(R.id.activity_class_show_tv_call)
    LinearLayout mActivityClassShowTvCall;
    @BindView(R.id.ll_class_content)
    LinearLayout mLlClassContent;
    @BindView(R.id.view_reloading_iv)
    ImageView mViewReloadingIv;
    @BindView(R.id.view_reloading_tv)
    TextView mViewReloadingTv;
    @BindView(R.id.view_reloading_bt)
    Button mViewReloadingBt;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout mViewReloadingLlReloading;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.rl_photo_view_contain)
    RelativeLayout mRlPhotoViewContain;
    @BindView(R.id.activity_class_show)
    RelativeLayout mActivityClassShow;
    /**
     * Id of the card to load; 0 when the launching intent carries no COURSE_CARD_ID.
     */
    private int courseCardId;
    /**
     * Kept so that onDestroy and onKeyUp can dismiss a call dialog that is still showing.
     */
    private Dialog phoneDialog;
    /**
     * The title-bar action view, whose icon switches between the favorite and un-favorite images.
     */
    private ImageView favoriteIcon;
    /**
     * Mirrors the loaded card's isFavorite == 1 and flips only after a collect call succeeds, so
     * it decides which request the next tap sends.
     */
    private boolean favorite;
    /**
     * Empty until showCourseCardDetail copies the card's picture path into it; the
     * permission-result handler saves from this field.
     */
    private String picturePath = "";

    /**
     * Resets the zoom to 1 on close, so the next opening starts unzoomed.
     */
    private void hidePhotoView(View view) {
        mRlPhotoViewContain.setVisibility(View.GONE);
        mPhotoView.setScale(1);
    }

    /**
     * Long-press handler installed in initEvent; returning true consumes the event.
     * showCourseCardDetail later replaces it with showSaveDetailMenu.
     */
    private boolean showSaveMenu(View view) {
        actionSheet = new ActionSheetDialog(this);
        actionSheet.addItem("保存图片");
        actionSheet.setOnItemClickListener((index) -> savePicture(index));
        actionSheet.show();
        return true;
    }

    /**
     * Shared by both save menus; onSaveImageSuccess dismisses whichever one was created last.
     */
    private ActionSheetDialog actionSheet;

    /**
     * Index 0 is handled as the save request and any other index just closes the sheet. Without
     * storage permission it asks for it directly with request code 5, and the save resumes in
     * onRequestPermissionsResult. With permission it shows a progress dialog and has the presenter
     * save picturePath.
     */
    private void savePicture(int index) {
        if (index == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);

            } else {
                showDialog();
                mPresenter.saveImageToGallery(picturePath);
            }
        } else {
            actionSheet.dismiss();
        }
    }

    /**
     * Opens ClassShowActivity for the tapped course, passing the course id as a string extra named
     * class_id.
     */
    private void openCourseDetail(CourseCardDetail.CourseCardRefBean card, View v) {
        Intent intent = new Intent(this, ClassShowActivity.class);
        intent.putExtra("class_id", String.valueOf(card.getCourseId()));
        startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initEvent() {
        // The favorite action checks login first. With no auth token it opens LoginActivity for
        // result code 100 with a detail marker. Otherwise it sends unFavorite or favorite, chosen
        // by the current flag.
        favoriteIcon = (ImageView) mTitleBar.addAction(new TitleBar.TitleBarAction(R.mipmap.un_favorite_white) {

            @Override
            public void performAction(View view) {
                if (TextUtils.isEmpty(AppConfig.authToken)) {
                    Intent intent = new Intent(CourseCardDetailActivity.this, LoginActivity.class);
                    intent.putExtra("detail", "class_detail");
                    startActivityForResult(intent, 100);
                } else {
                    mPresenter.collectCourse(favorite ? "unFavorite" : "favorite", courseCardId, CARD);
                }
            }
        });
        // A tap anywhere on the enlarged photo closes the overlay.
        mPhotoView.setOnClickListener(this::hidePhotoView);
        mPhotoView.setOnLongClickListener(this::showSaveMenu);
    }

    // Favorite type used for course cards
    private static final int CARD = 4;

    @Override
    protected void initView() {
        // initData passes this id to the presenter.
        courseCardId = getIntent().getIntExtra("COURSE_CARD_ID", 0);
        mTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.topbar_class_detail_bg));
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.ice_dark));
        mTitleBar.setLeftImageResource(R.mipmap.back);
        mTitleBar.setTitle("课程卡详情");
        mTitleBar.setLeftClickListener((view) -> onBackClick(view));
    }

    private void onBackClick(View v) {
        finish();
    }

    private Dialog rationaleDialog;

    /**
     * With an empty number only a toast appears; otherwise a call dialog is built and kept in
     * phoneDialog.
     */
    private void showCallDialog(String number, View view) {
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("暂无店家电话");
        } else {
            phoneDialog = DialogFactory.createCallDialog(number, this);
            phoneDialog.show();
        }
    }

    /**
     * Shows the rationale in a single-button dialog and requests the permissions only after the
     * user taps it, reusing the caller's request code.
     */
    private void requestStoragePermission(String content, final int requestCode, final String[] permisssions) {
        rationaleDialog = DialogFactory.createSingleButtonDialog(this, content + "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationaleDialog.dismiss();
                ActivityCompat.requestPermissions(CourseCardDetailActivity.this, permisssions, requestCode);
            }
        });
        rationaleDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as a denial. Only the
        // first result is checked, which covers the single storage permission both save paths ask
        // for. Either path resumes here by saving picturePath.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast("你没有开启存储权限，请到设置中开启");
        } else {
            showDialog();
            mPresenter.saveImageToGallery(picturePath);
        }
    }

    /**
     * Same menu as showSaveMenu, but bound to the loaded card so that it saves that card's own
     * picture path.
     */
    private boolean showSaveDetailMenu(CourseCardDetail card, View view) {
        actionSheet = new ActionSheetDialog(this);
        actionSheet.addItem("保存图片");
        actionSheet.setOnItemClickListener((index) -> savePictureFromDetail(card, index));
        actionSheet.show();
        return true;
    }

    /**
     * Unlike savePicture, a missing permission first goes through the rationale dialog, still with
     * request code 5.
     */
    private void savePictureFromDetail(CourseCardDetail card, int index) {
        if (index == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission(getString(R.string.permission_title_rationale), 5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            } else {
                showDialog();
                mPresenter.saveImageToGallery(card.getPicturePath());
            }
        } else {
            actionSheet.dismiss();
        }
    }

    @Override
    public void onSaveImageSuccess() {
        // The progress dialog and the sheet are closed only when a sheet exists; both save paths
        // create one before saving.
        if (actionSheet != null) {
            dismissDialog();
            actionSheet.dismiss();
            ToastUtils.showToast("保存图片成功");
        }
    }

    @Override
    public void onCollectSuccess() {
        // The icon and the toast read the old flag, so the flip must come last. For example, with
        // favorite true the icon becomes un-favorite, the toast reports the removal, and the flag
        // ends false.
        favoriteIcon.setImageResource(favorite ? R.mipmap.un_favorite_white : R.mipmap.favorite_white);
        ToastUtils.showToast(favorite ? "取消收藏成功" : "收藏成功");
        favorite = !favorite;
    }

    @Override
    protected void initData() {
        mPresenter.loadCourseCardDetail(courseCardId);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectCourseCardDetail(this);
    }

    @Override
    public void showCourseCardDetail(CourseCardWithCollect courseCard) {
        // Reverses showErrorView: the content is shown and the reload panel hidden.
        mLlClassContent.setVisibility(View.VISIBLE);
        mViewReloadingLlReloading.setVisibility(View.GONE);

        CourseCardDetail card = courseCard.getCourseCardDetail();
        favoriteIcon.setImageResource(courseCard.getCollectOperate().getIsFavorite() == 1 ? R.mipmap.favorite_white : R.mipmap.un_favorite_white);
        favorite = courseCard.getCollectOperate().getIsFavorite() == 1;
        picturePath = card.getPicturePath();
        // The first load fills the picture directly. The second is bound to the application
        // context and hands the same drawable to a target that also wires the tap-to-enlarge
        // handler.
        Glide.with(this)
                .load(card.getPicturePath())
                .into(mIvShowPic);
        Glide.with(getApplication())
                .load(picturePath)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // unbind nulls the bound views, so a load that finishes after that returns
                        // here instead of touching a missing view.
                        if (mIvShowPic == null) {
                            return;
                        }
                        mIvShowPic.setImageDrawable(resource);
                        mIvShowPic.setOnClickListener((view) -> showPhotoView(resource, view));
                    }

                    // Shows the overlay with the same drawable, reset to scale 1.
                    private void showPhotoView(GlideDrawable resource, View view) {
                        mRlPhotoViewContain.setVisibility(View.VISIBLE);
                        mPhotoView.setImageDrawable(resource);
                        mPhotoView.setScale(1);
                    }
                });
        mTvCardName.setText(card.getCardName());
        mTvValidTime.setText("有效期至" + card.getEndTime());
        // A positive present price switches to the gift layout. The whole price is emphasized, and
        // the struck-through original price is price plus present price. For price 100 and present
        // price 20, the lines show 原价：￥120 struck through, 赠￥20, and 价格：￥100 with the amount bold
        // and 1.2 times larger, each amount formatted by AppUtils2.formatDecimal.
        if (card.getPresentPrice() > 0) {
            mTvDiscount.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
            String s1 = AppUtils2.formatDecimal(card.getPrice());
            SpannableString spannableString = new SpannableString(s1);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String originPrice = "原价：￥"+AppUtils2.formatDecimal(card.getPrice()+card.getPresentPrice());
            SpannableString spanOriginPrice = new SpannableString(originPrice);
            spanOriginPrice.setSpan(new StrikethroughSpan(),0,originPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOriginalPrice.setText(spanOriginPrice);
            mTvDiscount.setText("赠￥" + AppUtils2.formatDecimal(card.getPresentPrice()));
            mTvPrice.setText(TextUtils.concat("价格：￥", spannableString));
        } else {
            // With a zero or negative present price there is no gift or original price, only the
            // plain price line.
            mTvDiscount.setVisibility(View.GONE);
            mTvOriginalPrice.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.VISIBLE);
            // The span offset 4 below is the length of the four-character prefix 价格：￥, so a
            // different prefix needs both offsets changed.
            String s1 = "价格：￥" + AppUtils2.formatDecimal(card.getPrice());
            SpannableString spannableString = new SpannableString(s1);
            // Emphasize only the amount after the "价格：￥" prefix
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 4, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(spannableString);
        }

        // Each related course becomes one inflated entry in the flow layout, and a tap on it opens
        // that course's detail. Entries are added to whatever the container already holds.
        for (int i = 0; i < card.getCourseCardRef().size(); i++) {
            CourseCardDetail.CourseCardRefBean bean = card.getCourseCardRef().get(i);
            View inflate = View.inflate(this, R.layout.item_coursecard_ref, null);
            TextView tvCourseName = (TextView) inflate.findViewById(R.id.tv_course_name);
            tvCourseName.setText(bean.getCourseName());
            tvCourseName.setOnClickListener((v) -> {
                openCourseDetail(bean, v);
            });
            mFlContainer.addView(inflate);
        }

        WebSettings webSettings = mWVCourseIntroduce.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // An empty description leaves the web view untouched. Otherwise every img tag is set to
        // full width with automatic height so pictures fit the single-column layout, and the
        // rewritten document is loaded as UTF-8 HTML.
        if (!StringUtil.isEmpty(card.getCardDesc())) {
            Document document = Jsoup.parse(card.getCardDesc());
            Elements elements = document.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            mWVCourseIntroduce.loadDataWithBaseURL("", document.toString(), "text/html", "utf-8", null);
        }
        // From here on, a long press on the enlarged photo saves this card's picture through the
        // rationale path.
        mPhotoView.setOnLongClickListener((v) -> showSaveDetailMenu(card, v));
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        // The number is captured per call, and a later call replaces the listener.
        mActivityClassShowTvCall.setOnClickListener((v) -> {
            showCallDialog(phoneNum, v);
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarView(this, mStatusBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the call dialog here keeps it from outliving the activity's window.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back while the photo overlay is open only closes it: returning without calling super
        // keeps the activity from handling the key. Otherwise any open call dialog is dismissed
        // and the key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mRlPhotoViewContain.getVisibility() == View.VISIBLE) {
                mRlPhotoViewContain.setVisibility(View.GONE);
                return false;
            }
            if (phoneDialog != null && phoneDialog.isShowing()) {
                phoneDialog.dismiss();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showErrorView() {
        // Puts the reload panel in place of the card content.
        mLlClassContent.setVisibility(View.GONE);
        mViewReloadingLlReloading.setVisibility(View.VISIBLE);
    }
}
