/*
 * Lists course cards in a two-column grid with pull-to-refresh and paging, and shows a panel for
 * an experience course when the response includes one. Refresh and load-more set pageIndex and ask
 * CoursePresenter for that page. Results come back through the CourseCardView2 callbacks:
 * showCourseCardList merges pages into courseList and, when an experience course exists, fills
 * expCourse and requests the store phone and a purchase check. setPhoneNum and changeExClassView
 * then decide whether the call button dials the store or opens ExperienceCourseActivity.
 */
package com.bravanix.iceworld.activity.home;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.BuyCourseCardListAdapter;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.CourseCardListBean;
import com.bravanix.iceworld.bean.ExpCourseBean;
import com.bravanix.iceworld.bean.ExpCourseBean.ExpSelectBean;
import com.bravanix.iceworld.http.response.CheckExCourseBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.CoursePresenter;

import app.util.DialogFactory;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import contract.CourseCardView2;

/**
 * 课程卡列表
 */
public class BuyCourseCardListActivity extends PresenterBaseActivity<CoursePresenter> implements CourseCardView2, View.OnClickListener {

    @BindView(R.id.status_bar)
    LinearLayout mStatusBar;
    @BindView(R.id.tb)
    TitleBar mTb;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.activity_buy_class)
    LinearLayout mActivityBuyClass;
    @BindView(R.id.xfv)
    XRefreshView mXfv;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_call_phone)
    LinearLayout mLlCallPhone;
    @BindView(R.id.ll_phone_layout)
    LinearLayout mLlPhoneLayout;
    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @BindView(R.id.tv_btnxt)
    TextView tvBtnText;

    /**
     * Holds the last call dialog so onDestroy can dismiss it. Only the most recent dialog is kept.
     */
    private Dialog dialog;

    /**
     * This is the 1-based page most recently requested. showCourseCardList reads it to decide
     * between replacing and appending, so it has to match the page the response belongs to.
     */
    private int pageIndex = 1;
    /**
     * The adapter receives this same list instance in initData. Items are therefore changed in
     * place and followed by notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<CourseCardListBean.PageInfoBean.ListBean> courseList;
    BuyCourseCardListAdapter adapter;
    /**
     * Holds the latest response. Its experience field is what gets passed to
     * ExperienceCourseActivity.
     */
    CourseCardListBean courseCardBean;
    /**
     * Starts as an empty string, so the equals check in onClick works before setPhoneNum runs. It
     * stays empty until a phone arrives.
     */
    private String phoneNum="";
    /**
     * Created in initData and filled by fillExpCourse. isPhoneBuy is set to true only in
     * changeExClassView, and nothing shown here sets it back to false.
     */
    private ExpCourseBean expCourse;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fitStatusBar(this, mStatusBar);
    }

    @Override
    protected void initView() {

        mTb.setBackground(ContextCompat.getDrawable(this, R.drawable.title_bg));
        mTb.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mTb.setLeftImageResource(R.mipmap.return_white);
        mTb.setTitle("课程卡");
        mTb.setLeftClickListener(view -> onBackClick(view));

        // Load-more only keeps going while showCourseCardList leaves pull-load enabled, that is,
        // while fewer items are held than the server total.
        mXfv.setAutoLoadMore(true);
        mXfv.setAutoRefresh(true);
        mXfv.setCustomHeaderView(new MyXRefreshViewHeader(this));
        mXfv.setCustomFooterView(new MyXrefreshViewFooter(this));
        mXfv.setEmptyView(R.layout.empty_view);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initEvent() {
        mLlCallPhone.setOnClickListener(this);
        mLlPhoneLayout.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        /**
         * XRefreshView监听事件
         */
        mXfv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // Resetting to page 1 makes showCourseCardList clear the old items before adding
                // the fresh ones.
                pageIndex = 1;
                mPresenter.loadCourseCards(pageIndex);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);

                // The next page number is stored before the request. When the result arrives,
                // pageIndex is no longer 1, so the items are appended.
                pageIndex++;
                mPresenter.loadCourseCards(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        expCourse = new ExpCourseBean();
        courseList = new ArrayList<>();
        // The two-column grid shows two cards per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BuyCourseCardListAdapter(this, courseList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_buy_course_card_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                mLlPhoneLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_call_phone:
                // While in-app buying is not enabled, the button dials the store if a number is
                // known and otherwise shows a toast. Once changeExClassView has set isPhoneBuy,
                // the same tap opens the experience course page instead.
                if (expCourse != null && !expCourse.isPhoneBuy) {
                    if (phoneNum.equals("")) {
                        ToastUtils.showToast("暂无店家电话");
                    } else {
                        dialog = DialogFactory.createCallDialog(phoneNum, this);
                        dialog.show();
                    }
                } else if (courseCardBean != null) {
                    // The experience page receives the store phone and the raw experience object
                    // from the last response.
                    Intent intent = new Intent(this, ExperienceCourseActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("experience_bean", courseCardBean.experience);
                    startActivity(intent);
                }
                break;
            case R.id.ll_phone_layout:
                // Tapping the panel itself always opens the experience page, whatever the buy
                // mode, as long as a response has arrived.
                if (courseCardBean != null) {
                    Intent intent = new Intent(this, ExperienceCourseActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("experience_bean", courseCardBean.experience);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showCourseCardList(CourseCardListBean bean) {
        // Both spinners are stopped because this single callback answers both refresh and
        // load-more.
        mXfv.stopRefresh();
        mXfv.stopLoadMore();
        // For example, a refresh sets pageIndex to 1, so the list is cleared. A load-more at page
        // 2 keeps the existing items and appends.
        if (pageIndex == 1) {
            courseList.clear();
        }
        courseCardBean=bean;
        // The experience steps run only when the response carries one. fillExpCourse builds the
        // price tiers first, and then the check request, the stored id and the phone request all
        // use the same experience id.
        if (bean.experience!=null){
            fillExpCourse(bean);
            mPresenter.checkExCourse(bean.experience.id);
            // The id is persisted under the key EXP_COURSE_ID, overwriting any earlier value.
            SpUtils.putInt(this,"EXP_COURSE_ID",bean.experience.id);
            mPresenter.loadStorePhone();
            BingfenApplication.loadImageWithGlide(this, bean.experience.picturePath, mIvPic);
            mTvName.setText(bean.experience.courseName);
            mTvPrice.setText("实时价/"+bean.experience.courseNum+"课节");
        }
        // The new page is added after the optional clear. A null page list here would throw.
        courseList.addAll(bean.getPageInfo().getList());
        // The empty view appears only when the combined list is empty, not merely when the current
        // page is empty.
        mXfv.enableEmptyView(courseList.size() == 0);
        //还有更多数据时允许上拉加载
        mXfv.setPullLoadEnable(courseList.size() < bean.getPageInfo().getTotal());
        // For example, with a total of 25 and 20 items held, pull-load stays on. Once 25 are held
        // it turns off. The whole adapter is then redrawn.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void hideExMenu() {
        // Hides the experience panel when the presenter reports there is nothing to show.
        mLlPhoneLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneNum(String phone) {
        phoneNum = phone;
    }

    @Override
    public void changeExClassView(CheckExCourseBean bean) {
        // When bean.app is true, the course is bought in-app. The flags are stored, the button
        // text becomes "我要购课" and the phone icon is hidden. Otherwise the phone-booking text and
        // icon are shown.
        if (bean.app) {
            expCourse.isPhoneBuy=true;
            expCourse.isTodayBuy=bean.onlyToday;
            tvBtnText.setText("我要购课");
            ivPhoneIcon.setVisibility(View.GONE);
        }
        else {
            tvBtnText.setText("电话预定");
            ivPhoneIcon.setVisibility(View.VISIBLE);
        }
        // The panel is made visible in both cases and fades in from fully transparent to opaque
        // over 1000 ms.
        mLlPhoneLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlPhoneLayout, "alpha", 0.0F, 1.0F);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Builds four price tiers in the fixed order primary, middle, senior, international, each
     * unselected. A fresh list is made on every call, so repeated refreshes do not add duplicates.
     * The object is also stored in the static BingfenApplication.expCourseBean, and it is the same
     * instance this activity later changes in changeExClassView.
     */
    private void fillExpCourse(CourseCardListBean bean) {
        expCourse.id=bean.experience.id;
        expCourse.name=bean.experience.courseName;
        expCourse.list=new ArrayList<>();
        expCourse.count=bean.experience.courseNum;

        ExpSelectBean primarySelectBean=new ExpSelectBean();
        primarySelectBean.isSelected=false;
        primarySelectBean.price=bean.experience.primaryPrice;
        primarySelectBean.rank="primary";
        expCourse.list.add(primarySelectBean);

        ExpSelectBean middleSelectBean=new ExpSelectBean();
        middleSelectBean.isSelected=false;
        middleSelectBean.price=bean.experience.middlePrice;
        middleSelectBean.rank="middle";
        expCourse.list.add(middleSelectBean);

        ExpSelectBean seniorSelectBean=new ExpSelectBean();
        seniorSelectBean.isSelected=false;
        seniorSelectBean.price=bean.experience.seniorPrice;
        seniorSelectBean.rank="senior";
        expCourse.list.add(seniorSelectBean);

        ExpSelectBean internationalSelectBean=new ExpSelectBean();
        internationalSelectBean.isSelected=false;
        internationalSelectBean.price=bean.experience.internationalPrice;
        internationalSelectBean.rank="international";
        expCourse.list.add(internationalSelectBean);
        BingfenApplication.expCourseBean=expCourse;
    }

    @Override
    protected void toInJect() {
        // The injection goes through the activity component. The listeners and showCourseCardList
        // use mPresenter.
        getActivityComponent().injectBuyCourseCardList(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog exists only if the call button was tapped with a known phone number. It is
        // dismissed so that it does not outlive the activity.
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
