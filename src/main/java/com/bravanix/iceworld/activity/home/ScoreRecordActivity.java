/*
 * Sets up a screen with a title bar above a tab strip that is paired with a paging view, whose
 * pages come from a ScorePagerAdapter built from a string array. getLayoutId, initView, initEvent
 * and initData override BaseActivity hooks, and only initView and getLayoutId do any work.
 * initView reads the view fields annotated with BindView, so those fields must be bound before it
 * runs.
 */
package com.bravanix.iceworld.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import app.adapter.ScorePagerAdapter;

import app.util.StatusBarUtil;

import event.HomeEvent;

public class ScoreRecordActivity extends BaseActivity {

    @BindView(R.id.systemTitleBar)
    LinearLayout systemTitleBar;
    @BindView(R.id.activity_score_record_title_bar)
    TitleBar activityScoreRecordTitleBar;
    @BindView(R.id.activity_score_record_tabt_indicator)
    TabLayout activityScoreRecordTabtIndicator;
    @BindView(R.id.activity_score_record_view_pager_show)
    ViewPager activityScoreRecordViewPagerShow;
    @BindView(R.id.activity_score_record)
    LinearLayout activityScoreRecord;
    /**
     * Tab titles read from a string array in initView and handed to the adapter. The field is null
     * until initView runs.
     */
    String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return 2131492954;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        //设置沉浸式栏
        StatusBarUtil.setStatusBarPadding(this, systemTitleBar);
        activityScoreRecordTitleBar.setBackground(
                ContextCompat.getDrawable(this, 2131230833));
        activityScoreRecordTitleBar.setTitle("\u79ef\u5206\u8bb0\u5f55");
        activityScoreRecordTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        activityScoreRecordTitleBar.setLeftImageResource(2131558401);
        activityScoreRecordTitleBar.setDividerColor(ContextCompat.getColor(this, 2131099679));
        activityScoreRecordTitleBar.setDividerHeight(TitleBar.dpToPx(1));
        // Tapping the left element of the title bar closes this screen.
        activityScoreRecordTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabTitles = getResources().getStringArray(2130903053);
        // The adapter is built with the activity's support fragment manager, the titles and this
        // activity.
        ScorePagerAdapter adapter = new ScorePagerAdapter(getSupportFragmentManager(), tabTitles, this);
        activityScoreRecordViewPagerShow.setAdapter(adapter);
        // The adapter is set before the tab strip is paired, so setupWithViewPager can build the
        // tabs from it and keep the selected tab in step with swipes.
        activityScoreRecordTabtIndicator.setupWithViewPager(activityScoreRecordViewPagerShow);
        activityScoreRecordTabtIndicator.setTabsFromPagerAdapter(adapter);
        // Keeps up to three pages on each side of the current page alive, so moving between nearby
        // tabs does not recreate them.
        activityScoreRecordViewPagerShow.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onEventMainThread(HomeEvent homeEvent){

    }
}
