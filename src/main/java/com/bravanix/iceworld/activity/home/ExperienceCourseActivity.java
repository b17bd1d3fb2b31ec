/*
 * Shows one experience course from the intent's ExperienceBean.DataBean: its picture via Glide,
 * its introduce HTML in a WebView with images widened to the page, its course count and four
 * prices. The buy button either opens a dial dialog for the store phone or, when the shared
 * ExpCourseBean has isPhoneBuy set, uses four mutually exclusive checkboxes, kept in courseRank
 * and in that bean's isSelected flags, and then opens ChoiceCourseTimeActivity or LoginActivity.
 * The phone comes from the intent or from a CLASS_PHONE_SUCCESS CourseEvent on EventBus after
 * queryStoreDetail. Tapping the picture enlarges it, and a long press saves it through a
 * background Glide download that reports to a main-thread handler.
 */
package com.bravanix.iceworld.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.PayServiceImpl;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.ChoiceCourseTimeActivity;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.ExpCourseBean;
import com.bravanix.iceworld.bean.home.ExperienceBean;
import com.bravanix.iceworld.view.ActionSheetDialog;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.FileUtil;
import app.util.ToastUtils;

import event.CourseEvent;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 体验课详情页面
 */
public class ExperienceCourseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar activityClassShowTitleBar;
    @BindView(R.id.image_pic)
    ImageView image_pic;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_primary)
    TextView text_primary;
    @BindView(R.id.text_middle)
    TextView text_middle;
    @BindView(R.id.text_senior)
    TextView text_senior;
    @BindView(R.id.text_international)
    TextView text_international;
    @BindView(R.id.text_desc)
    WebView text_desc;
    @BindView(R.id.text_buy)
    LinearLayout text_buy;
    @BindView(R.id.cb_p)
    CheckBox cbP;
    @BindView(R.id.cb_m)
    CheckBox cbM;
    @BindView(R.id.cb_h)
    CheckBox cbH;
    @BindView(R.id.cb_i)
    CheckBox cbI;
    /**
     * Course shown on this screen, read from the "experience_bean" extra; when it is null,
     * initData neither queries the store nor fills any view.
     */
    private ExperienceBean.DataBean experienceBean;
    /**
     * URL of the picture, set only once Glide has delivered it; the save action downloads whatever
     * this holds, so a save started before the load finishes uses the initial value.
     */
    private String picturePath = "";
    @BindView(R.id.tv_btn_content)
    TextView mTvBtnContent;
    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @BindView(R.id.photo_view_contain)
    RelativeLayout photoViewContain;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    /**
     * Store phone; while it is empty or null the buy button only shows a toast. It is filled from
     * the intent or later by CLASS_PHONE_SUCCESS.
     */
    private String phoneNumber = "";
    /**
     * Rank passed to ChoiceCourseTimeActivity; it starts as "junior" to match cbP, which
     * selectDefaultCourse checks.
     */
    private String courseRank = "junior";
    /**
     * Same object as BingfenApplication.expCourseBean at initView time; its isPhoneBuy flag
     * decides between the dial path and the course-choice path of the buy button.
     */
    private ExpCourseBean courseBean;
    /**
     * Dial dialog currently or last shown, kept so showCallDialog can refuse to open a second one
     * while it is on screen.
     */
    private Dialog dialog;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    /**
     * Save-image sheet, rebuilt on each long press; the save result handlers dismiss whatever this
     * field holds.
     */
    private ActionSheetDialog popupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exp_course_layout;
    }

    @Override
    protected void initEvent() {

        activityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        text_buy.setOnClickListener(this);
        cbP.setOnClickListener(this);
        cbM.setOnClickListener(this);
        cbI.setOnClickListener(this);
        cbH.setOnClickListener(this);
        // Until showExperienceDetail's image load replaces this listener, a picture tap reaches
        // onClick, which has no case for image_pic and does nothing.
        image_pic.setOnClickListener(this);

        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                popupMenu = new ActionSheetDialog(ExperienceCourseActivity.this);
                popupMenu.addItem("保存图片");
                popupMenu.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // The sheet has a single item, so position 0 is the save action.
                        if (position==0){

                            // Writing the image needs WRITE_EXTERNAL_STORAGE; when it is missing,
                            // the save resumes in onRequestPermissionsResult once the user grants
                            // it.
                            if (ContextCompat.checkSelfPermission(ExperienceCourseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(ExperienceCourseActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        5);
                            }else {
                                showDialog();
                                downloadImage(picturePath);
                            }

                        }else {
                            popupMenu.dismiss();
                        }

                    }
                });
                popupMenu.show();
                return true;
            }
        });

        // Closing the enlarged photo also resets its zoom, so the next opening starts at scale 1.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoViewContain.setVisibility(View.GONE);
                mPhotoView.setScale(1.0f);
            }
        });

    }

    @Override
    protected void initView() {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // A missing extra gives null, and "".equals(null) is false, so phoneNumber becomes null;
        // TextUtils.isEmpty treats null as empty, so initData still queries the store.
        if (!"".equals(getIntent().getStringExtra("phoneNum")))
            phoneNumber = getIntent().getStringExtra("phoneNum");
        experienceBean = (ExperienceBean.DataBean) getIntent().getSerializableExtra("experience_bean");
        StatusBarUtil.fitStatusBar(ExperienceCourseActivity.this, systemTitleBar);
        activityClassShowTitleBar.setBackground(ContextCompat.getDrawable(ExperienceCourseActivity.this, R.drawable.bg_titlebar));
        activityClassShowTitleBar.setTitle("体验课详情");
        activityClassShowTitleBar.setTitleColor(ContextCompat.getColor(ExperienceCourseActivity.this, R.color.color_ffffff));
        activityClassShowTitleBar.setLeftImageResource(R.mipmap.back_icon);

        // When the shared bean is absent or isPhoneBuy is false, the checkboxes keep their layout
        // visibility and the button keeps its dial text and icon.
        courseBean = BingfenApplication.expCourseBean;
        if (courseBean != null && courseBean.isPhoneBuy) {
            cbP.setVisibility(View.VISIBLE);
            cbM.setVisibility(View.VISIBLE);
            cbI.setVisibility(View.VISIBLE);
            cbH.setVisibility(View.VISIBLE);
            selectDefaultCourse();
            mTvBtnContent.setText("下一步");
            ivPhoneIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // The store query runs only when no phone came in with the intent; its result arrives as
        // CLASS_PHONE_SUCCESS in onEventMainThread.
        if (TextUtils.isEmpty(phoneNumber) && experienceBean != null)
            PayServiceImpl.getInstance().queryStoreDetail(experienceBean.storeId, 5);

        if (experienceBean != null) {
            showExperienceDetail();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.photo_view:
                photoViewContain.setVisibility(View.GONE);
                mPhotoView.setScale(1.0f);
                break;
            case R.id.text_buy:
                // Both purchase paths require a phone, so the course-choice path is blocked as
                // well while the number is unknown.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast("暂无店家电话");
                    return;
                }
                if (courseBean != null && courseBean.isPhoneBuy) {
                    // A null or empty token means not signed in, so LoginActivity opens with no
                    // extras instead of the time picker.
                    if (AppConfig.authToken != null && !TextUtils.isEmpty(AppConfig.authToken)) {
                        Intent intent = new Intent(ExperienceCourseActivity.this, ChoiceCourseTimeActivity.class);
                        intent.putExtra("courseRank", courseRank);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ExperienceCourseActivity.this, LoginActivity.class));
                    }
                }else {
                    showCallDialog(phoneNumber);
                }

                break;
            case R.id.cb_h:
                // The CheckBox has already toggled itself when onClick runs, so unchecked here
                // means it was the checked one; re-checking it and returning stops a second tap
                // from clearing the selection.
                if (!cbH.isChecked()) {
                    cbH.setChecked(true);
                    return;
                }
                cbH.setChecked(true);
                cbI.setChecked(false);
                cbM.setChecked(false);
                cbP.setChecked(false);
                courseRank = "senior";
                // Indexes follow courseBean.list order as used here: cbP 0, cbM 1, cbH 2, cbI 3.
                setSelectedCourse(2);
                break;
            case R.id.cb_i:
                if (!cbI.isChecked()) {
                    cbI.setChecked(true);
                    return;
                }
                cbH.setChecked(false);
                cbI.setChecked(true);
                cbM.setChecked(false);
                cbP.setChecked(false);
                courseRank = "international";
                setSelectedCourse(3);
                break;
            case R.id.cb_m:
                if (!cbM.isChecked()) {
                    cbM.setChecked(true);
                    return;
                }
                cbH.setChecked(false);
                cbI.setChecked(false);
                cbM.setChecked(true);
                cbP.setChecked(false);
                courseRank = "medium";
                setSelectedCourse(1);
                break;
            case R.id.cb_p:
                if (!cbP.isChecked()) {
                    cbP.setChecked(true);
                    return;
                }
                cbH.setChecked(false);
                cbI.setChecked(false);
                cbM.setChecked(false);
                cbP.setChecked(true);
                courseRank = "junior";
                setSelectedCourse(0);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers this on the main thread by its onEventMainThread naming. A successful
     * course fetch repeats initData's steps, while CLASS_PHONE_SUCCESS only stores the number for
     * the next buy tap.
     */
    public void onEventMainThread(CourseEvent event) {
        if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_CLASS_EXPERIENCE_SUCCESS) {
            if (TextUtils.isEmpty(phoneNumber))
                PayServiceImpl.getInstance().queryStoreDetail(experienceBean.storeId, 5);
            if (experienceBean != null) {
                showExperienceDetail();
            }
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_CLASS_EXPERIENCE_FAILED) {
            Toast.makeText(ExperienceCourseActivity.this, event.getMsg(), Toast.LENGTH_SHORT).show();//直接显示提示信息
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_CLASS_EXPERIENCE_ERROR) {
            ToastUtils.showNetworkErrorToast();
        } else if (event.getEventType() == CourseEvent.CourseEventType.CLASS_PHONE_SUCCESS) {
            phoneNumber = event.getPhoneBean().getData().getPhone();
        }
    }
    /**
     * 当前选定的课程
     *
     * @param index
     */
    private void setSelectedCourse(int index) {
        // Writes into the application-wide bean, not the field, so any later reader of
        // BingfenApplication.expCourseBean sees the choice. With index 2 and four entries the
        // flags become false, false, true, false; an index past the end clears every flag.
        ExpCourseBean courseBean = BingfenApplication.expCourseBean;
        for (int i = 0; i < courseBean.list.size(); i++) {
            if (i == index) {
                courseBean.list.get(index).isSelected = true;
            } else {
                courseBean.list.get(i).isSelected = false;
            }
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the enlarged photo is open, Back closes it; returning false without calling super
        // keeps the default key-up back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && photoViewContain.getVisibility() == View.VISIBLE) {
            photoViewContain.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }


    private void showExperienceDetail() {
        // The request uses the application context, so it is not cancelled with this activity and
        // may finish after the views are unbound.
        Glide.with(getApplicationContext()).load(experienceBean.picturePath).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // unbind sets image_pic to null, so a load finishing after unbinding stops here.
                if (image_pic==null)return;
                // picturePath is set only on success, so the save action never fetches the URL of
                // a picture that failed to load.
                picturePath = experienceBean.picturePath;
                image_pic.setImageDrawable(resource);
                // Replaces the activity's click listener with one that shows the loaded drawable
                // in the full-screen PhotoView at scale 1.
                image_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoViewContain.setVisibility(View.VISIBLE);
                        mPhotoView.setImageDrawable(resource);
                        mPhotoView.setScale(1.0f);
                    }
                });
            }
        });

        text_name.setText(experienceBean.courseName);
        text_num.setText(experienceBean.courseNum + "课节");

        if (!StringUtil.isEmpty(experienceBean.introduce)) {
            // Every img gets width 100% and height auto so pictures in the HTML scale to the
            // WebView width instead of overflowing it.
            Document doc = Jsoup.parse(experienceBean.introduce);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            text_desc.loadDataWithBaseURL("", doc.toString(), "text/html", "utf-8", null);
        }

        // replace removes every ".00", so "128.00" shows as "128" while "99.50" stays unchanged.
        text_primary.setText(experienceBean.primaryPrice.replace(".00", ""));
        text_middle.setText(experienceBean.middlePrice.replace(".00", ""));
        text_senior.setText(experienceBean.seniorPrice.replace(".00", ""));
        text_international.setText(experienceBean.internationalPrice.replace(".00", ""));
    }

    public void showCallDialog(final String phone) {
        // A dialog already on screen is kept, so repeated taps do not stack dialogs.
        if (dialog != null && dialog.isShowing())
            return;
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_recall_dialog, null);
        dialog = new Dialog(this, R.style.customDialog);
        TextView textView = (TextView) view.findViewById(R.id.txt_phone_num);
        textView.setText(phone);

        TextView txt_dial = (TextView) view.findViewById(R.id.txt_dial);
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        txt_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only puts the number into the dialer, so no call permission is
                // needed and the user still presses call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Outside touches do not close it, leaving the dial and cancel buttons to do so.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Called only when isPhoneBuy is set; it checks cbP to match courseRank's initial "junior" and
     * flags entry 0, leaving the other entries' flags as they were.
     */
    private void selectDefaultCourse() {
        cbP.setChecked(true);
        cbM.setChecked(false);
        cbH.setChecked(false);
        cbI.setChecked(false);
        courseBean.list.get(0).isSelected = true;
    }

    //图片保存
    private File imageFile;
    private FutureTarget glideTarget;

    /**
     * Created as a field on the main thread, so it uses the main looper and runs its messages on
     * the UI thread, where the worker in downloadImage hands back its result.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // imageFile was written by the worker before it sent message 100; a null from
                    // saveImageFile is treated as a failed save.
                    File savedFile = FileUtil.saveImageFile(imageFile);
                    if (savedFile == null) {
                        ToastUtils.showToast("保存图片失败");
                    } else {
                        // The media-scan broadcast lets the gallery list the saved file.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(savedFile.getPath()))));
                        ToastUtils.showToast("保存图片成功");
                    }
                    // Both outcomes close the sheet and the dialog that showDialog opened before
                    // the download.
                    popupMenu.dismiss();
                    dissDialog();
                    break;
            }
        }
    };

    /**
     * 下载图片
     *
     * @param url
     */
    private void downloadImage(final String url) {
        // FutureTarget.get() blocks until the download finishes, so it must not run on the main
        // thread. If it throws, the failure is posted instead of message 100.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // downloadOnly at original size fetches the full image into Glide's cache, and
                // get() yields that cached File rather than a decoded bitmap.
                glideTarget = Glide.with(BingfenApplication.getInstance())
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                try {
                    imageFile = (File) glideTarget.get();
                    // imageFile is set before the message is sent, so handleMessage reads the
                    // finished file.
                    handler.sendEmptyMessage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("保存图片失败");
                            popupMenu.dismiss();
                            dissDialog();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; an empty grantResults, as when the request is
        // interrupted, counts as denied. A grant continues the save that the long-press path
        // deferred.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast("你没有开启读写权限，请到设置中开启");
        }else {
            showDialog();
            downloadImage(picturePath);
        }
    }
}
