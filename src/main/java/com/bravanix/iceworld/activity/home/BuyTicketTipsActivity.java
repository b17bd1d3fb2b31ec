/*
 * Ticket purchase notes screen. It asks the shared payment service for the notes of the current
 * store, AppConfig.storeId, and gets the answer as a TicketEvent on the main thread through
 * EventBus. On success it fills the web panel with the server's title and text. On either failure
 * type it shows the local panel instead. The screen registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.bravanix.iceworld.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.PaymentServiceImpl;
import app.util.AppConfig;
import app.util.StatusBarUtil;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.BuyTicketTipBean;

import de.greenrobot.event.EventBus;

import event.TicketEvent;

/**
 * 购票须知页面
 */
public class BuyTicketTipsActivity extends BaseActivity {

    @BindView(R.id.mMemberShowActSetSystemTitleBar)
    LinearLayout mMemberShowActSetSystemTitleBar;
    @BindView(R.id.mMemberShowActIvBackUserInfoAct)
    ImageView mMemberShowActIvBackUserInfoAct;

    @BindView(R.id.ll_local_content)
    LinearLayout llLocalContent;
    @BindView(R.id.ll_web_content)
    LinearLayout llWebContent;

    @BindView(R.id.tv_web_content)
    TextView tvWebContent;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;


    @Override
    protected int getLayoutId() {
        // It uses the mine_show_userinfo_act layout, which holds the web and local notes panels
        // bound above.
        return R.layout.mine_show_userinfo_act;
    }

    @Override
    protected void initData() {
        // The service gets this activity as its context before the notes request is sent.
        PaymentServiceImpl.getInstance().init(this);
        PaymentServiceImpl.getInstance().loadTicketTips(AppConfig.storeId);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBar(this,mMemberShowActSetSystemTitleBar);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
        mMemberShowActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TicketEvent event) {
        switch (event.getEventType()) {
            case GET_TICKET_TIP_S:
                BuyTicketTipBean tipBean = event.getTipBean();
                // The two panels are switched together so that only one of them shows at a time.
                llWebContent.setVisibility(View.VISIBLE);
                llLocalContent.setVisibility(View.GONE);
                tvWebTitle.setText(tipBean.getData().getTicketShopTitle());
                tvWebContent.setText(tipBean.getData().getTicketShopNotes());
                break;
            case GET_TICKET_TIP_E:
            // Both failure types fall through to the same local fallback.
            case GET_TICKET_TIP_F:
                //使用本地的信息
                llWebContent.setVisibility(View.GONE);
                llLocalContent.setVisibility(View.VISIBLE);
                break;
        }
    }

}
