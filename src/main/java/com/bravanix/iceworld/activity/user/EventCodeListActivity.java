/*
 * Shows event check-in codes in two tabs backed by a ViewPager. initData builds two
 * CommonEventCodeFragment pages, takes tab titles from a string array and links the TabLayout to
 * the pager; the back arrow closes the screen. getEventCodeExtras gives the launching intent's
 * EVENT_CODE_LIST extra to whatever asks for it.
 */
package com.bravanix.iceworld.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.fragment.home.CommonEventCodeFragment;

import app.util.StatusBarUtil;
import app.util.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventCodeListActivity extends NoIPBaseActivity implements View.OnClickListener {
  @BindView(R.id.my_card_volume_act_set_system_title_bar)
  LinearLayout mMyCardVolumeActSetSystemTitleBar;
  @BindView(R.id.my_collect_act_iv_back_user_fmt)
  ImageView mMyCollectActIvBackUserFmt;
  @BindView(R.id.my_collect_act_rlt_title)
  RelativeLayout mMyCollectActRltTitle;
  @BindView(R.id.my_card_volume_act_tabt_indicator)
  TabLayout mMyCardVolumeActTabtIndicator;
  @BindView(R.id.vp)
  ViewPager mVp;
  @BindView(R.id.activity_my_card_volume)
  LinearLayout mActivityMyCardVolume;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Titles read from the activity_vertify_code array and handed to the pager adapter for the tabs.
   */
  String[] tabTitles;

  @Override
  protected void initData() {
    List<Fragment> list = new ArrayList<>();
    // Both pages are separate instances of the same fragment class, created without arguments.
    list.add(new CommonEventCodeFragment());
    list.add(new CommonEventCodeFragment());
    tabTitles = getResources().getStringArray(R.array.activity_vertify_code);
    TabPagerAdapter<Fragment> adapter = new TabPagerAdapter<>(getSupportFragmentManager(), tabTitles, list);
    mVp.setAdapter(adapter);
    // With only two pages, a limit of 3 keeps both pages alive while the user switches tabs.
    mVp.setOffscreenPageLimit(3);
    // The tabs take their count and titles from the pager adapter, so they follow the titles array
    // and fragment list above.
    mMyCardVolumeActTabtIndicator.setupWithViewPager(mVp);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.my_collect_act_iv_back_user_fmt:
        finish();
        break;
    }
  }

  @Override
  protected int getViewId() {
    return R.layout.act_event_code_list;
  }


  @Override
  protected void initEvent() {
    // Only the back arrow has a click handler; onClick ignores every other view.
    mMyCollectActIvBackUserFmt.setOnClickListener(this);
  }

  @Override
  protected void initView() {
    tvTitle.setText("活动核销码");
  }

  /**
   * Returns null if the extra is absent; a parcelable of another type makes the cast to Bundle
   * throw.
   */
  public Bundle getEventCodeExtras() {
    return getIntent().getParcelableExtra("EVENT_CODE_LIST");
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.fitStatusBar(this, mMyCardVolumeActSetSystemTitleBar);
  }

}
