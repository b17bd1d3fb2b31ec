/*
 * Lets the user pick one coupon card for an order and returns the choice over EventBus. Intent
 * extras set the order amount and course kind, plus an optional card placed first in the list; an
 * automatic refresh requests the card list. The network callback fills the cards list, which is
 * passed to the adapter, and posts a TicketEvent. onEventMainThread then updates the empty layout,
 * the checked row and the adapter on the main thread. The confirm action posts
 * ORDER_GET_SELECT_CARD with the checked card and closes the screen.
 */
package com.bravanix.iceworld.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.UserCardAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.TicketEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 使用卡券
 */

public class UseCardActivity extends BaseActivity {
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar activityClassShowTitleBar;
    @BindView(R.id.activity_use_card_lv)
    ListView activityUseCardLv;//卡券列表
    @BindView(R.id.activity_use_card)
    LinearLayout activityUseCard;
    private int discardId;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    private UserCardAdapter cardAdapter;
    /**
     * Defaults to 0.0 when the extra is missing and is sent as a string in the card request.
     */
    private double orderAmount;
    @BindView(R.id.have_no_layout)
    RelativeLayout haveNoLayout;
    private String ticketType; //课程类型
    private int itemType = 0; //0 普通课程 1体验课
    private List<CardListBean.DataBean.Card> cards = new ArrayList<>();
    private List<CardListBean.DataBean.Card> selectedCards = new ArrayList<>();//传递给下一页被选中的卡券集合
    private int selectedIndex = 0;
    /**
     * Optional card from the caller; when present it is put at position 0 of cards on each
     * successful load.
     */
    private CardListBean.DataBean.Card cardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercard;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events this screen posts itself also arrive at
        // onEventMainThread.
        EventBus.getDefault().register(this);
        discardId = getIntent().getIntExtra("discard_id", -1);
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0.0);
        itemType = getIntent().getIntExtra("itemType", 0);
        ticketType = getIntent().getStringExtra("ticketTypeString");
        cardBean = (CardListBean.DataBean.Card) getIntent().getSerializableExtra("cardBean");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TicketEvent event) {
        // The refresh indicator stops for every TicketEvent, including the ORDER_GET_SELECT_CARD
        // posted by the confirm action, which has no case and does nothing else here.
        xrefreshview.stopRefresh();
        switch (event.getType()) {
            case ORDER_TICKET_CARD_SUCCESS://获取卡券列表完成
                selectedIndex = 0;
                if (cards.size() > 0) {
                    haveNoLayout.setVisibility(View.GONE);
                    // Row 0 is checked by default, and it is the caller's card when one was
                    // supplied.
                    activityUseCardLv.setItemChecked(0, true);
                } else {
                    haveNoLayout.setVisibility(View.VISIBLE);
                }
                cardAdapter.setCards(cards);
                break;
            case ORDER_TICKET_CARD_FAILED://获取卡券列表失败
                ToastUtils.showToast("网络不通，请刷新再试");
                // On failure the list is cleared and the adapter and the empty layout are updated.
                cards.clear();
                cardAdapter.setCards(cards);
                haveNoLayout.setVisibility(View.VISIBLE);
                break;
            // Same handling as the failed case, but without a toast.
            case ORDER_TICKET_CARD_ERROR:
                cards.clear();
                cardAdapter.setCards(cards);
                haveNoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBar(UseCardActivity.this, systemTitleBar);
        activityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shapDark));
        //标题
        activityClassShowTitleBar.setTitle("使用卡券");
        activityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        activityClassShowTitleBar.setLeftImageResource(R.mipmap.top_left);
        activityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Single choice makes getCheckedItemPosition the source of the confirmed card.
        activityUseCardLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        activityClassShowTitleBar.setActionTextColor(0xffffffff);

        activityClassShowTitleBar.addAction(new TitleBar.TextAction("确认") {
            @Override
            public void performAction(View view) {
                TicketEvent event = new TicketEvent(TicketEvent.PayEventType.ORDER_GET_SELECT_CARD, "");
                selectedCards.clear();
                // A valid checked row sends that one card: with 3 cards and row 1 checked,
                // selectedCards holds cards.get(1). With no valid row the list stays empty, and
                // the message becomes "1" only when a caller's card exists.
                if (activityUseCardLv.getCheckedItemPosition() != -1 && activityUseCardLv.getCheckedItemPosition() < cards.size()) {
                    selectedCards.add(cards.get(activityUseCardLv.getCheckedItemPosition()));
                } else if (cardBean != null) {
                    event = new TicketEvent(TicketEvent.PayEventType.ORDER_GET_SELECT_CARD, "1");
                }
                event.setCards(selectedCards);
                EventBus.getDefault().post(event);
                finish();
            }
        });

        // Stays visible until a successful load with at least one card hides it.
        haveNoLayout.setVisibility(View.VISIBLE);

        cardAdapter = new UserCardAdapter(this, cards, activityUseCardLv);
        activityUseCardLv.setAdapter(cardAdapter);


        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        xrefreshview.setPullLoadEnable(false);
        // Auto refresh calls onRefresh, which makes the first request without a user pull.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                loadCardList();
            }
        });
    }

    @Override
    protected void initEvent() {


    }

    /**
     * 加载卡券
     */
    private void loadCardList() {
        Map<String, String> params = getBaseParams();
        // Normal courses (itemType 0) send the ticket type from the intent; any other itemType
        // sends courseExperience instead.
        params.put("itemType", itemType == 0 ? ticketType : "courseExperience");
        params.put("orderAmount", String.valueOf(orderAmount));
        request("backofficeapi/coupon-user-rel/app-order/find.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                // Only the first data element's cashCoupons are read from the response.
                com.bravanix.iceworld.bean.home.CardListBean cardListBean = JSON.parseObject(response, com.bravanix.iceworld.bean.home.CardListBean.class);
                if (cardListBean.getStatus().equals("success")) {
                    // Clearing before adding makes each refresh replace the list rather than
                    // append to it, with the caller's card first.
                    cards.clear();
                    if (cardBean != null) {
                        cards.add(cardBean);
                    }
                    cards.addAll(cardListBean.getData().get(0).cashCoupons);
                    // UI updates are left to onEventMainThread, which EventBus runs on the main
                    // thread.
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_CARD_SUCCESS, cardListBean.getMessage()));
                } else {
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_CARD_FAILED, cardListBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_CARD_ERROR, e.getMessage()));
            }
        });
    }
}
