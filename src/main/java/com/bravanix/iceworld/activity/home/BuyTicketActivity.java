/*
 * Ticket purchase screen. It asks the shared payment service to load all tickets, and the result
 * comes back as a TicketEvent that EventBus delivers on the main thread. On success it keeps the
 * returned BuyTicketBean, builds a tab pager from the ticket_tab_title string array and links the
 * tab strip to that pager. On failure it shows a reload panel whose button repeats the load. The
 * screen registers with EventBus in onCreate and unregisters in onDestroy; the service gets the
 * application context in initEvent and null in onDestroy.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.adapter.TicketPagerAdapter;
import app.pay.PaymentServiceImpl;
import app.util.StatusBarUtil;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.view.LoadingDialog;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import event.TicketEvent;

/**
 * 购票页
 */
public class BuyTicketActivity extends BaseActivity {

    @BindView(R.id.activity_buy_ticket_tab_indicator)
    TabLayout mBuyTicketActTabtIndicator;
    @BindView(R.id.activity_buy_ticket_view_pager_ticket)
    ViewPager mBuyTicketActViewPagerShowTicket;
    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar activityBuyTicketTitleBar;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.reload_error)
    LinearLayout reloadLayout;
    @BindView(R.id.view_reload_btn)
    Button viewReloadBtn;

    /**
     * Tab labels are read from resources only when tickets load successfully, so this stays null
     * before then.
     */
    String[] tabTitles;
    private BuyTicketBean ticketBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_ticket;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBar(this,systemTitleBar);
        activityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_top_rec));
        activityBuyTicketTitleBar.setTitle("购票");
        activityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.colorTextTitlePayResult));
        activityBuyTicketTitleBar.setLeftImageResource(R.mipmap.icon_return_arrow);
        activityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activityBuyTicketTitleBar.setActionTextColor(Color.parseColor("#333333"));
        // The tips icon opens BuyTicketTipsActivity.
        activityBuyTicketTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.icon_buy_ticket_tips) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(BuyTicketActivity.this, BuyTicketTipsActivity.class));
            }
        });
        activityBuyTicketTitleBar.setDividerColor(ContextCompat.getColor(this, R.color.colorTransparent));
        // A retry only starts a new load; the reload panel is hidden later by the success event,
        // not here.
        viewReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再次请求
                PaymentServiceImpl.getInstance().loadAllTickets();
            }
        });
    }

    @Override
    protected void initEvent() {
        // The context is set before loadAllTickets is called, so the service has it when the load
        // starts.
        PaymentServiceImpl.getInstance().init(getApplicationContext());
        PaymentServiceImpl.getInstance().loadAllTickets();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This subscribes onEventMainThread to ticket results; the matching unregister in
        // onDestroy stops events reaching a finished screen.
        EventBus.getDefault().register(this);
        // The loading indicator uses a 200 ms duration setting and can be cancelled by back or by
        // a touch outside it.
        LoadingDialog.Builder builder =
                new LoadingDialog.Builder(this)
                        .setDuration(200L)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setColor(Color.parseColor("#92D0F5"));

        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This resets the context that initEvent handed to the shared service.
        PaymentServiceImpl.getInstance().init(null);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views are changed
     * directly here. Event types other than the two handled are ignored.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getEventType()) {
            case GET_TICKET_SUCCESS:
                reloadLayout.setVisibility(View.GONE);
                ticketBean = event.getTicketBean();
                tabTitles = getResources().getStringArray(R.array.ticket_tab_title);
                // A new adapter is built on every success event, so a success after a retry
                // replaces the pager's contents. The adapter also receives this activity.
                TicketPagerAdapter adapter = new TicketPagerAdapter(getSupportFragmentManager(), tabTitles, this);
                mBuyTicketActViewPagerShowTicket.setAdapter(adapter);
                mBuyTicketActTabtIndicator.setupWithViewPager(mBuyTicketActViewPagerShowTicket);
                // Up to 3 pages on each side of the current one stay alive, so switching tabs does
                // not rebuild them.
                mBuyTicketActViewPagerShowTicket.setOffscreenPageLimit(3);
                break;
            case GET_TICKET_FALED:
                // Failure leaves any pager already set in place and only shows the reload panel.
                reloadLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * This returns null until a GET_TICKET_SUCCESS event has arrived.
     */
    public BuyTicketBean getTicketBean() {
        return ticketBean;
    }

}
