/*
 * Shows coaches in a tabbed pager. initView sets up the title bar, loads the tab titles from a
 * string array and attaches CoachListPagerAdapter, with the TabLayout following the ViewPager.
 * initEvent tracks whether the fourth page is selected; when the fourth tab is tapped while that
 * page is already showing, it posts an "OPEN_CLOSE_COACH_MENU" message on the shared bus for other
 * code to handle. The activity loads no data itself.
 */
package com.bravanix.iceworld.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import app.rx.BusProvider;
import event.EventMessage;

import app.util.StatusBarUtil;

import app.adapter.CoachListPagerAdapter;

public class CoachListActivity extends NoIPBaseActivity {
    @BindView(R.id.activity_coach_list_title_bar)
    TitleBar activityCoachListTitleBar;
    @BindView(R.id.activity_coach_list_tabt_indicator)
    TabLayout activityCoachListTabtIndicator;
    @BindView(R.id.activity_coach_list_view_pager_show)
    ViewPager activityCoachListViewPagerShow;
    @BindView(R.id.activity_coach_list)
    LinearLayout activityCoachList;
    String[] tabTitles;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;

    /**
     * True while the fourth page (index 3) is selected; it is recomputed on every page change.
     */
    boolean canOpenCoachMenu;

    @Override
    protected int getViewId() {
        return 2131492907;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        activityCoachListViewPagerShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to any page but index 3 clears the flag, so the next tap on the fourth
                // tab only arms it again.
                canOpenCoachMenu = position == 3;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((LinearLayout) activityCoachListTabtIndicator.getChildAt(0)).getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // E.g. on page 0 a first tap only sets the flag, while each tap made while page 3
                // is showing posts the message.
                if (canOpenCoachMenu) {
                    BusProvider.getBus().post(new EventMessage("OPEN_CLOSE_COACH_MENU"));
                } else {
                    canOpenCoachMenu = true;
                }
            }
        });

    }

    @Override
    protected void initView() {
        activityCoachListTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        activityCoachListTitleBar.setTitle("教练列表");
        activityCoachListTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        activityCoachListTitleBar.setLeftImageResource(2131558401);
        activityCoachListTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabTitles = getResources().getStringArray(2130903042);
        CoachListPagerAdapter coachListPagerAdapter = new CoachListPagerAdapter(getSupportFragmentManager(), CoachListActivity.this, tabTitles);
        activityCoachListViewPagerShow.setAdapter(coachListPagerAdapter);
        activityCoachListTabtIndicator.setupWithViewPager(activityCoachListViewPagerShow);
        // Keeps up to three pages on each side of the current one alive, so with four tabs no page
        // is destroyed while switching.
        activityCoachListViewPagerShow.setOffscreenPageLimit(3);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightStatusBar(this, systemTitleBar);
    }
}
