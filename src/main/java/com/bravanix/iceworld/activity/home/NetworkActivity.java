/*
 * Displays a static network-diagnosis screen with a back button that closes it. It registers with
 * EventBus for the activity's lifetime and receives HomeEvent posts on the main thread, but the
 * handler does nothing with them, and initData and initEvent are empty.
 */
package com.bravanix.iceworld.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.StatusBarUtil;

import event.HomeEvent;

public class NetworkActivity extends BaseActivity {
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.activity_error_iv)
    ImageView activityErrorIv;
    @BindView(R.id.activity_head_lines_view)
    View activityHeadLinesView;
    @BindView(R.id.activity_score_record)
    LinearLayout activityScoreRecord;
    @BindView(R.id.activity_head_lines_title_bar)
    TitleBar activityHeadLinesTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setSystemTitleBar(this,systemTitleBar);
        // A fixed, partly transparent white ARGB colour replaces the title drawable used on other
        // screens, with a gray title and a gray back icon for contrast.
        activityHeadLinesTitleBar.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
        activityHeadLinesTitleBar.setTitle("网络诊断");
        activityHeadLinesTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.gray4));
        activityHeadLinesTitleBar.setLeftImageResource(R.mipmap.back_gray3);
        activityHeadLinesTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // greenrobot EventBus refuses to register an object with no onEvent methods, so the empty
        // handler below lets this call succeed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every HomeEvent while the screen is registered and ignores it.
     */
    public void onEventMainThread(HomeEvent event) {

    }



}
