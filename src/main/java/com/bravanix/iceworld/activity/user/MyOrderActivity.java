/*
 * Shows the user's orders as tabs: a ViewPager fed by OrderPagerAdapter with one title per entry
 * of the my_order_tab_title string array, linked to a TabLayout. The back arrow and the hardware
 * back key both just close the activity.
 */
package com.bravanix.iceworld.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;

import app.util.StatusBarUtil;

import app.adapter.OrderPagerAdapter;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.my_order_act_set_system_title_bar)
    LinearLayout mMyOrderActSetSystemTitleBar;
    @BindView(R.id.my_order_act_iv_back_user_fmt)
    ImageView mMyOrderActIvBackUserFmt;
    @BindView(R.id.my_order_actTablt_indicator)
    TabLayout mMyOrderactTabtIndicator;
    @BindView(R.id.my_order_act_view_pager_show_all_order)
    ViewPager mMyOrderActViewPagerShowAllOrder;
    @BindView(R.id.activity_my_order)
    LinearLayout mActivityMyOrder;

    String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, mMyOrderActSetSystemTitleBar);
        // Tab titles come from the string array resource and are handed to the adapter.
        tabTitles = getResources().getStringArray(R.array.my_order_tab_title);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), this, tabTitles);
        mMyOrderActViewPagerShowAllOrder.setAdapter(adapter);
        mMyOrderactTabtIndicator.setupWithViewPager(mMyOrderActViewPagerShowAllOrder);
        // setTabsFromPagerAdapter repopulates the tabs from the same adapter that
        // setupWithViewPager has just linked.
        mMyOrderactTabtIndicator.setTabsFromPagerAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        mMyOrderActViewPagerShowAllOrder.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mMyOrderActIvBackUserFmt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back arrow is registered with this listener; clicks from any other id are
        // ignored.
        if (id == R.id.my_order_act_iv_back_user_fmt) {
            finish();
        }
    }

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishing on key-up and returning true consumes the event, so the default back handling
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            //此处表示事件已经终止，不再继续传递
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
