/*
 * Shows the user's collections as tabbed pages, with an edit button that switches all three pages
 * into and out of edit mode together. initView builds the pager from the myCollect title array and
 * links the tab bar to it. onClick flips isEdit and pushes the new state to the fragments that
 * FragmentCache holds at indexes 0, 1 and 2. While editing, tab clicks and swiping are turned off,
 * so the user stays on the current page until pressing the button again. Outside edit mode,
 * onPageScrollStateChanged disables the edit button while the pager is moving.
 */
package com.bravanix.iceworld.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.fragment.CourseCardFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCoachFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCourseFragment;
import com.bravanix.iceworld.view.CustomViewPager;

import app.util.FragmentCache;
import app.util.StatusBarUtil;

import app.adapter.MyCollectPagerAdapter;

public class MyCollectActivity extends NoIPBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.my_collect_act_iv_back_user_fmt)
    ImageView mMyCollectActIvBackUserFmt;
    @BindView(R.id.my_collect_act_tabt_indicator)
    TabLayout mMyCollectActTabtIndicator;
    @BindView(R.id.my_collect_act_view_pager_show_my_collect)
    CustomViewPager mMyCollectActViewPagerShowMyCollect;
    @BindView(R.id.my_collect_act_set_system_title_bar)
    LinearLayout mMyCollectActSetSystemTitleBar;
    @BindView(R.id.my_collect_act_edit_tv)
    TextView mMyCollectActEditTv;

    /**
     * These three fields are fetched again from FragmentCache on every edit click, not at setup.
     */
    private MyCollectCourseFragment courseFragment;
    private CourseCardFragment cardFragment;
    private MyCollectCoachFragment coachFragment;
    String[] titles;
    /**
     * This is the single edit state shared by onClick and onPageScrollStateChanged; it starts as
     * false, so the screen opens in browse mode.
     */
    boolean isEdit;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titles = getResources().getStringArray(R.array.myCollect);
        MyCollectPagerAdapter pagerAdapter = new MyCollectPagerAdapter(getSupportFragmentManager(), titles, this);
        mMyCollectActViewPagerShowMyCollect.setAdapter(pagerAdapter);
        mMyCollectActTabtIndicator.setupWithViewPager(mMyCollectActViewPagerShowMyCollect);
        // With three pages on each side kept attached, swiping does not destroy the tab fragments
        // that the edit toggle later talks to.
        mMyCollectActViewPagerShowMyCollect.setOffscreenPageLimit(3);
        mMyCollectActTabtIndicator.setTabsFromPagerAdapter(pagerAdapter);
        mMyCollectActViewPagerShowMyCollect.setIsCanScroll(true);
        setTabsClickable(mMyCollectActTabtIndicator, true);
    }
    /**
     * Treats the TabLayout's first child as the strip that holds the tab views; the cast fails if
     * that child is not a LinearLayout. Null children are skipped.
     */
    private void setTabsClickable(TabLayout tab_layout, boolean enabled) {
        LinearLayout tabStrip = (LinearLayout) tab_layout.getChildAt(0);
        for(int i = 0; i < tabStrip.getChildCount(); i ++) {
            View mChild = tabStrip.getChildAt(i);
            if(mChild != null) mChild.setClickable(enabled);
        }
    }
    @Override
    protected void initEvent() {

        mMyCollectActViewPagerShowMyCollect.addOnPageChangeListener(this);
        mMyCollectActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mMyCollectActEditTv.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBarPadding(this, mMyCollectActSetSystemTitleBar);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_collect_act_edit_tv:
                isEdit = !isEdit;
                // All three fragments must already be in the cache at these indexes, with these
                // types. Otherwise the casts throw, or the setIsEdit calls hit null.
                coachFragment = (MyCollectCoachFragment) FragmentCache.getInstance().getFragment(0);
                cardFragment = (CourseCardFragment) FragmentCache.getInstance().getFragment(1);
                courseFragment = (MyCollectCourseFragment) FragmentCache.getInstance().getFragment(2);

                courseFragment.setIsEdit(isEdit);
                coachFragment.setIsEdit(isEdit);
                cardFragment.setIsEdit(isEdit);

                if (isEdit) {
                    setTabsClickable(mMyCollectActTabtIndicator, false);
                    mMyCollectActViewPagerShowMyCollect.setIsCanScroll(false);
                    mMyCollectActEditTv.setText("完成");
                    // Only the course adapter is null-checked; the coach fragment's adapter must
                    // exist by the time the button is pressed.
                    if (courseFragment.mUserCollectCourseAdapter != null) {
                        courseFragment.mUserCollectCourseAdapter.setEditMode(true);
                    }
                    coachFragment.mCollectAdapter.setEditMode(true);

                } else {
                    setTabsClickable(mMyCollectActTabtIndicator, true);
                    mMyCollectActViewPagerShowMyCollect.setIsCanScroll(true);
                    mMyCollectActEditTv.setText("编辑");
                    // Leaving edit mode calls setClearData on the coach fragment always, and on
                    // the course fragment only when its adapter exists.
                    coachFragment.setClearData();

                    if (courseFragment.mUserCollectCourseAdapter != null) {
                        courseFragment.setClearData();
                        courseFragment.mUserCollectCourseAdapter.setEditMode(false);
                    }
                    coachFragment.mCollectAdapter.setEditMode(false);

                }
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Skipped while editing, so the button stays usable for finishing the edit. When idle the
        // button is clickable; while dragging or settling it is not.
        if (!isEdit) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    mMyCollectActEditTv.setClickable(true);
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mMyCollectActEditTv.setClickable(false);
                    break;
                default:
                    mMyCollectActEditTv.setClickable(false);
                    break;
            }
        }
    }
}
