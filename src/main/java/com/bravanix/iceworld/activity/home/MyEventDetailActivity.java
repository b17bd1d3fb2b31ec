/*
 * Shows the details of one event signup. initData builds a request from the intent's event ids and
 * the current user id and passes it to the injected presenter, which hands the result back through
 * setData. setData keeps the bean and fills the text views from its title and the first entry of
 * its event-info list. The two click targets then read that stored bean to open a card list, a
 * code list or the event page, and clicks made before setData has run do nothing.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.user.EventCodeListActivity;
import com.bravanix.iceworld.activity.user.MyCardVolumeActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.MyEventDetailBean;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.MyEventDetailPresenter;

import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import contract.DataView;

public class MyEventDetailActivity extends PresenterBaseActivity<MyEventDetailPresenter> implements DataView<MyEventDetailBean>, View.OnClickListener {
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.m_activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.m_tv_look_event)
    TextView mTvLookEvent;
    @BindView(R.id.m_tv_event_code)
    TextView mTvEventCode;
    @BindView(R.id.m_tv_event_apply)
    TextView mTvEventApply;
    @BindView(R.id.m_tv_event_name)
    TextView mTvEventName;
    @BindView(R.id.m_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.m_tv_kind)
    TextView mTvKind;
    @BindView(R.id.m_tv_mer_price)
    TextView mTvMerPrice;
    @BindView(R.id.m_tv_count)
    TextView mTvCount;
    @BindView(R.id.m_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.m_tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.m_tv_paid_price)
    TextView mTvPaidPrice;
    @BindView(R.id.tv_Remark)
    TextView tvRemark;
    @BindView(R.id.tv_buy_address)
    TextView tvBuyAddress;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Null until setData runs; onClick checks for null before reading it.
     */
    private MyEventDetailBean eventDetail;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_event_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setSystemTitleBar(this, mSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        // Supplies mPresenter, which initData calls.
        getActivityComponent().injectMyEventDetail(this);
    }

    @Override
    protected void initView() {
        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.title));
        mActivityBuyTicketTitleBar.setTitle("报名详情");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_100));
        mActivityBuyTicketTitleBar.setLeftImageResource(R.mipmap.top_back_w);
    }

    @Override
    protected void initEvent() {
        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvLookEvent.setOnClickListener(this);
        tvText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0 and is sent as the string "0".
        String eventId = String.valueOf(getIntent().getIntExtra("id", 0));
        String eventUserId = String.valueOf(getIntent().getIntExtra("eventUserId", 0));
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        params.put("id", eventId);
        params.put("eventUserId", eventUserId);
        // The result arrives later through setData, not as a return value.
        mPresenter.loadMyEventDetail(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_tv_look_event:
                // Only the first event-info entry drives navigation; an empty list makes the
                // button do nothing.
                if (eventDetail != null && eventDetail.getEventInfo().size() > 0) {
                    // When categoryFlag is false, the card screen opens with no arguments; when it
                    // is true, the event id, order id and activity type go in a bundle under
                    // "EVENT_CODE_LIST".
                    if (!eventDetail.getEventInfo().get(0).isCategoryFlag()) {
                        startActivity(new Intent(MyEventDetailActivity.this, MyCardVolumeActivity.class));
                    } else {
                        Intent intent = new Intent(MyEventDetailActivity.this, EventCodeListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("eventId", eventDetail.getEventInfo().get(0).getEventId());
                        bundle.putInt("orderId", eventDetail.getEventInfo().get(0).getOrderId());
                        bundle.putInt("activityType", eventDetail.getEventInfo().get(0).getActivityType());
                        intent.putExtra("EVENT_CODE_LIST", bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_text:
                //跳转到活动详情
                if (eventDetail != null && eventDetail.getEventInfo().size() > 0) {
                    int id = eventDetail.getEventInfo().get(0).getEventId();
                    Intent intent = new Intent(MyEventDetailActivity.this, EventDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setData(MyEventDetailBean data) {
        this.eventDetail = data;
        tvText.setText(data.getTitle());
        // Each field reads index 0, so setData needs at least one event-info entry; an empty list
        // throws here.
        tvRemark.setText(data.getEventInfo().get(0).getDescription());
        mTvPhone.setText(data.getEventInfo().get(0).getMemberMobile());
        mTvCount.setText(String.valueOf(data.getEventInfo().get(0).getQuantity()));
        mTvEventName.setText(data.getTitle());
        mTvEventApply.setText(data.getEventInfo().get(0).getCreateTime());
        mTvKind.setText(data.getEventInfo().get(0).getCategoryName());
        // With a session name, the line reads name, start time, "-" and end time joined without
        // spaces; otherwise the empty or null name is shown as it is.
        if (!TextUtils.isEmpty(data.getEventInfo().get(0).getSessionName())) {
            tvBuyAddress.setText(TextUtils.concat(data.getEventInfo().get(0).getSessionName(), data.getEventInfo().get(0).getSceneBeginTime(), "-", data.getEventInfo().get(0).getSceneEndTime()));
        } else {
            tvBuyAddress.setText(data.getEventInfo().get(0).getSessionName());
        }
        // The button label follows categoryFlag, matching the screen that onClick opens.
        mTvLookEvent.setText(data.getEventInfo().get(0).isCategoryFlag() ? "查看核销码" : "查看卡券");

        //支付方式
        try {
            // A null pay type does not fail here, since concatenation just makes text, but the
            // switch below throws NullPointerException on a null string, and the catch then
            // overwrites this label.
            mTvPayType.setText(String.valueOf(data.getEventInfo().get(0).getPayType()+"支付"));
            // Points and basic lesson units get their unit as a suffix; any other pay type is
            // shown as money with a yuan sign in front.
            switch (data.getEventInfo().get(0).getPayType()) {
                case "积分":
                    mTvMerPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getPrice())+"积分"));
                    mTvTotalPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())+"积分"));
                    // Both the total and the paid field show amount, so they always match.
                    mTvPaidPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())+"积分"));
                    break;
                case "基础课节":
                    mTvMerPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getPrice())+"基础课节"));
                    mTvTotalPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())+"基础课节"));
                    mTvPaidPrice.setText(String.valueOf(AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())+"基础课节"));
                    break;
                default:
                    mTvMerPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getPrice())));
                    mTvTotalPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())));
                    mTvPaidPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())));
                    break;
            }
        } catch (NullPointerException e) {
            mTvPayType.setText("免费支付");
            mTvMerPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getPrice())));
            mTvTotalPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())));
            mTvPaidPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(data.getEventInfo().get(0).getAmount())));
        }
        // Set after the try/catch, so the order code is filled whichever branch ran.
        mTvEventCode.setText(data.getEventInfo().get(0).getOrderCode());
    }
}
