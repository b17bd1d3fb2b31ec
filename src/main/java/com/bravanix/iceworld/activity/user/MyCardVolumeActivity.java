/*
 * Shows the user's cards in tabs. The titles come from a string array resource, an
 * ActivityPagerAdapter supplies a page for each title, and the TabLayout is tied to the ViewPager
 * so tab taps and swipes stay in step. The back icon closes the screen through this class's own
 * click listener.
 */
package com.bravanix.iceworld.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;

import app.util.StatusBarUtil;

import app.adapter.ActivityPagerAdapter;

//我的卡卷
public class MyCardVolumeActivity extends NoIPBaseActivity implements View.OnClickListener{

    //contentView
    @BindView(R.id.mActivityMyCardVolume)
    LinearLayout mActivityMyCardVolume;

    //标题栏
    @BindView(R.id.mMyCardVolumeActSetSystemTitleBar)
    LinearLayout mMyCardVolumeActSetSystemTitleBar;         //填充
    @BindView(R.id.mMyCardVolumeActIvBackUserFmt)
    ImageView mMyCardVolumeActIvBackUserFmt;                //返回按键
    @BindView(R.id.mMyCardVolumeActTabtIndicator)
    TabLayout mMyCardVolumeActTabtIndicator;            //tab指引
    @BindView(R.id.mMyCardVolumeActViewPagerShowAllCard)
    ViewPager mMyCardVolumeActViewPagerShowAllCard;

    /**
     * Filled in initView and handed to the adapter; null before then.
     */
    String[] tabTitles;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_card_volume;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fillStatusBar(this, mMyCardVolumeActSetSystemTitleBar);
    }

    @Override
    protected void initEvent() {
        mMyCardVolumeActIvBackUserFmt.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //获得各个tab的标题
        tabTitles = getResources().getStringArray(R.array.my_card_volume_titles);
        //创建适配器
        ActivityPagerAdapter activityPagerAdapter = new ActivityPagerAdapter(getSupportFragmentManager(),tabTitles,this);
        mMyCardVolumeActViewPagerShowAllCard.setAdapter(activityPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild them.
        mMyCardVolumeActViewPagerShowAllCard.setOffscreenPageLimit(3);
        //设置TabLayout初始状态
        mMyCardVolumeActTabtIndicator.setupWithViewPager(mMyCardVolumeActViewPagerShowAllCard);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        switch (v.getId()){
            case R.id.mMyCardVolumeActIvBackUserFmt:
                finish();
                break;
            default:
                break;
        }
    }
}
