/*
 * Shows a screen with a title bar over a tab strip and swipeable pages. initView styles the title
 * bar and sets the pager's offscreen limit. initData builds a TabPagerAdapter from a string-array
 * resource and the fragment manager, then links the tab strip to the pager. initEvent makes the
 * title bar's left button close the screen. The bound view fields must be set before setStatusBar,
 * initData, initView and initEvent run, since each of them reads those fields.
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

import app.adapter.TabPagerAdapter;

import app.util.StatusBarUtil;

public class QRCodeActivity extends NoIPBaseActivity {
    @BindView(R.id.activity_coach_list_title_bar)
    TitleBar activityCoachListTitleBar;
    @BindView(2131296842)
    TabLayout fragmentCodeTabtIndicator;
    @BindView(2131296841)
    ViewPager fragmentCodeViewPagerShow;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    String[] titles;

    @Override
    protected int getViewId() {
        return 2131493056;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBar(this, systemTitleBar);
    }

    @Override
    protected void initData() {
        titles = getResources().getStringArray(2130903043);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles);
        fragmentCodeViewPagerShow.setAdapter(tabPagerAdapter);
        // setupWithViewPager links selection in both directions, so picking a tab changes the page
        // and swiping changes the selected tab.
        fragmentCodeTabtIndicator.setupWithViewPager(fragmentCodeViewPagerShow);
        fragmentCodeTabtIndicator.setTabsFromPagerAdapter(tabPagerAdapter);

    }

    @Override
    protected void initView() {
        activityCoachListTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        activityCoachListTitleBar.setTitle("二维票");
        activityCoachListTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        activityCoachListTitleBar.setLeftImageResource(2131558401);
        // Keeps up to four pages on each side of the current one alive, so swiping back to them
        // does not recreate them.
        fragmentCodeViewPagerShow.setOffscreenPageLimit(4);

    }

    @Override
    protected void initEvent() {
        activityCoachListTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
