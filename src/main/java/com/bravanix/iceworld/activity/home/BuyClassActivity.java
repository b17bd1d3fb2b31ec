/*
 * Sets up the course-buying screen: a styled title bar whose left image closes the activity, and a
 * tab strip tied to a pager of course pages. getLayoutId supplies the layout, and all setup
 * happens in initView. initData and initEvent are empty. Tab labels come from a string array
 * resource and are passed to CoursePagerAdapter together with the fragment manager.
 */
package com.bravanix.iceworld.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import app.util.StatusBarUtil;

import app.adapter.CoursePagerAdapter;

/**
 * 购买课程
 */
public class BuyClassActivity extends BaseActivity {

    /**
     * 页面的title
     */
    String[] titles;
    @BindView(R.id.activity_buy_class_title_bar)
    TitleBar activityBuyClassTitleBar;
    @BindView(R.id.activity_buy_class_tabt_indicator)
    TabLayout activityBuyClassTabtIndicator;
    @BindView(R.id.activity_buy_class_view_pager_show)
    ViewPager activityBuyClassViewPagerShow;
    @BindView(R.id.activity_buy_class)
    LinearLayout activityBuyClass;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_class;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The status-bar fitting is applied to the systemTitleBar container, not to the TitleBar
        // widget itself.
        StatusBarUtil.fitStatusBar(this,systemTitleBar);
        activityBuyClassTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.title_bg));
        activityBuyClassTitleBar.setTitleColor(ContextCompat.getColor(this,R.color.white));
        activityBuyClassTitleBar.setLeftImageResource(R.mipmap.return_white);
        activityBuyClassTitleBar.setTitle("精品课程");
        activityBuyClassTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The titles must be read before the adapter is built because the adapter receives them.
        // The number of labels is whatever the class_title array resource holds.
        titles = getResources().getStringArray(R.array.class_title);
        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), this, titles);
        activityBuyClassViewPagerShow.setAdapter(pagerAdapter);
        // setupWithViewPager keeps tab selection and page swipes in step. setTabsFromPagerAdapter
        // then fills the tabs again from the same adapter. The pager below also keeps up to four
        // off-screen pages alive on each side.
        activityBuyClassTabtIndicator.setupWithViewPager(activityBuyClassViewPagerShow);
        activityBuyClassTabtIndicator.setTabsFromPagerAdapter(pagerAdapter);
        /**
         * 缓存limit
         */
        activityBuyClassViewPagerShow.setOffscreenPageLimit(4);
    }
}
