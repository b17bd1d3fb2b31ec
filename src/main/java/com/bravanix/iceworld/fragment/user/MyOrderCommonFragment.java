/*
 * Shows one tab of the user's order list (all, unpaid, refunded or completed, picked by an integer
 * argument) in a paged, pull-to-refresh RecyclerView, and runs paying, cancelling, deleting and
 * refunding from each row's buttons. Requests go out through the PayServiceImpl singleton, and
 * their outcomes come back as OrderEvent posts to onEventMainThread. That method refills the list,
 * posts refresh events that other instances act on by their position, or moves a payment on to its
 * next step. Fields carry state from a click to the later event: mItemBean and the payOrder fields
 * for payments, refundBean and refundOrderId for refunds, and mEventId and mEventUserId for event
 * sign-ups. While unpaid orders are listed, a main-thread Handler rebinds every row each second so
 * their countdown labels advance, and onDestroy stops it.
 */
package com.bravanix.iceworld.fragment.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.PayServiceImpl;

import com.alipay.sdk.app.PayTask;
import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ChooseCourseCardActivity;
import com.bravanix.iceworld.activity.home.ElectronicTicketActivity;
import com.bravanix.iceworld.activity.home.MyEventDetailActivity;
import com.bravanix.iceworld.activity.user.EventCodeListActivity;
import com.bravanix.iceworld.activity.user.MyCardVolumeActivity;
import com.bravanix.iceworld.activity.user.MyOrderActivity;
import com.bravanix.iceworld.activity.user.MyOrderDeteilsPayActivity;
import com.bravanix.iceworld.activity.user.MyOrderDeteilsRefundActivity;
import com.bravanix.iceworld.activity.user.MyOrderElectronicTicketActivity;
import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.PayResult;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.NoPayBean;
import com.bravanix.iceworld.view.PayChoiceDialog;
import com.bravanix.iceworld.view.WrapContentLinearLayoutManager;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.NetworkUtils;
import app.util.OrderItemViewFactory;
import app.util.ToastUtils;
import app.util.WxConfig;

import event.HomeEvent;
import event.OrderEvent;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待付款、已退款、已完成通用Fragment
 */

public class MyOrderCommonFragment extends BaseLazyFragment {
    //标签
    private String sortType = "";
    /**
     * Inflated once in initView and given to the adapter, which shows it in place of rows while
     * mList is empty.
     */
    private View mEmptyView;
    private static final int COUNT_NO_PAY_TIME_COMMON = 233;
    /**
     * Message code of the once-a-second countdown tick. onEventMainThread removes any queued copy
     * before sending a new one, so at most one tick chain is pending.
     */
    private static final int COUNT_TIME_COMMON = 666;//待支付倒计时标记

    /**
     * Argument key for the tab index read in initView. A missing key gives 0, which getData maps
     * to the all-orders sort type.
     */
    public static final String MY_ORDER_COMMON_POSITION = "ORDER_COMMON_POSITION";

    /**
     * Every OrderEvent handled in onEventMainThread first stops this view's refresh and load-more
     * animations. The REFRESH_COMMON_* events restart it through startRefresh.
     */
    public XRefreshView mXRefreshView;

    private RecyclerView mRecycleView;
    private MyOrderCommonAdapter mAdapter;
    /**
     * The same list object the adapter is built on and later passed back to setNewData. It is
     * cleared when page 1 arrives, appended for later pages, and walked by the countdown Handler.
     */
    private List<MyOrderAllFmtAdapterBean.DataBean.ListBean> mList;//主要数据
    /**
     * Tab index: 0 all, 1 unpaid, 2 refunded, 3 completed, which getData maps to a sort type.
     */
    private int mPosition;//位置

    /**
     * Both are created on the worker thread in wxPay each time a WeChat payment starts.
     * mWeiXinPayBean holds the prepay data from the latest WX_PAY_INTERFACE_SUCCESS event.
     */
    private IWXAPI api;
    private PayReq req;
    private WeiXinPayBean mWeiXinPayBean;

    /**
     * Set as the what of the message that carries the Alipay result map to AlipayResultHandler.
     * That handler treats every message it receives the same way.
     */
    private static final int SDK_PAY_FLAG = 4660;

    /**
     * Set when the user confirms a refund and read when IS_ABLE_REFUND_SUCCESS arrives.
     * refundOrderId is the key looked up in that event's map. deleteIndex keeps the adapter
     * position of the last row whose delete was confirmed.
     */
    MyOrderAllFmtAdapterBean.DataBean.ListBean refundBean;
    int refundOrderId = 0;//退款订单Id
    int deleteIndex = 0;//删除订单的item位置

    /**
     * Copied from the order before clickToPay, so ALIPAY_INTERFACE_SUCCESS can build an
     * AlipayResultHandler from them. For event orders with sign type 1, PAY_EVENT_SUCCESS copies
     * them instead.
     */
    private int payOrderId;
    private String payOrderCode;
    private double payOrderPaid;
    private String payOrderName;

    /**
     * The row whose pay button was tapped last. The Alipay and event-payment branches of
     * onEventMainThread do nothing while it is null, and onActivityResult reads its first item and
     * its order.
     */
    private MyOrderAllFmtAdapterBean.DataBean.ListBean mItemBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    /**
     * Maps the tab index to a sort type and asks PayServiceImpl for the current page.
     * onEventMainThread matches the reply to this tab by comparing the event's order id with
     * sortType. An index outside 0–3 leaves sortType unchanged.
     */
    public void getData() {

        switch (mPosition) {
            case 0:
                sortType = AppConfig.ORDER_TYPE_ALL;
                break;
            case 1:
                sortType = AppConfig.ORDER_TYPE_NO_PAY;
                break;
            case 2:
                sortType = AppConfig.ORDER_TYPE_REFUND;
                break;
            case 3:
                sortType = AppConfig.ORDER_TYPE_FINISHED;
                break;
            default:
                break;
        }

        // The page number comes from the inherited pageNum and is sent as text, so page 3 goes out
        // as "3".
        PayServiceImpl.getInstance().queryOrderStatus(sortType, pageNum + "");

    }

    /**
     * Must run before anything touches the list, because it creates mList, the adapter and the
     * refresh listener that drives paging. The tab index is read from the arguments here, so
     * getArguments must not be null.
     */
    @Override
    public void initView() {
        PayServiceImpl.getInstance().init(getActivity());
        mPosition = getArguments().getInt(MY_ORDER_COMMON_POSITION, 0);

        mXRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);

        mRecycleView = (RecyclerView) findViewById(R.id.order_all_recycle_view);
        mList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        LinearLayoutManager listLayoutManager = new WrapContentLinearLayoutManager(AppUtils2.getAppContext(),
                LinearLayoutManager.VERTICAL, false);

        mEmptyView = View.inflate(getActivity(), R.layout.layout_no_order_data, null);

        // Replaces the plain LinearLayoutManager set a few statements earlier. The WrapContent
        // variant is the one that stays attached to the list.
        mRecycleView.setLayoutManager(listLayoutManager);
        mAdapter = new MyOrderCommonAdapter(mList);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setEmptyView(mEmptyView);

        // 上拉加载、下拉刷新的View控制
        initXRefreshView(mXRefreshView);
        // With auto refresh and auto load more on, the first page and each following page are
        // fetched through the listener below without a manual gesture.
        mXRefreshView.setAutoRefresh(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                super.onRefresh(isPullDown);
                // With no network, the refresh is stopped at once so the spinner does not stay up,
                // and pageNum is left as it was.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    mXRefreshView.stopRefresh();
                    return;
                }
                // A refresh always restarts at page 1. This makes the COMMON_ORDER_SUCCESS branch
                // clear mList before adding the reply.
                pageNum = 1;
                getData();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load more does no network check. It advances the page and relies on the reply,
                // or on a failure or error event, to stop the spinner.
                pageNum++;
                getData();
            }
        });
    }

    /**
     * Binds one order per row and picks the layout by order status. convert fills the goods
     * container with one view per item from setItemView and wires each button to its flow.
     */
    public class MyOrderCommonAdapter extends BaseQuickAdapter<MyOrderAllFmtAdapterBean.DataBean.ListBean, BaseViewHolder> {
        public MyOrderCommonAdapter(List<MyOrderAllFmtAdapterBean.DataBean.ListBean> list) {
            super(list);
            setMultiTypeDelegate(new MultiTypeDelegate<MyOrderAllFmtAdapterBean.DataBean.ListBean>() {
                @Override
                protected int getItemType(MyOrderAllFmtAdapterBean.DataBean.ListBean entity) {
                    // Unpaid gives 101, completed gives 102, and refunded or refunding gives 103.
                    // Any other status falls back to the entity's own itemType. The order and its
                    // status must not be null.
                    String status = entity.getOrder().getStatus();
                    if (status.equals(AppConfig.ORDER_TYPE_NO_PAY)) {//待付款
                        return 101;
                    } else if (status.equals(AppConfig.ORDER_TYPE_FINISHED)) {//已完成
                        return 102;
                    } else if (status.equals(AppConfig.ORDER_TYPE_REFUND) || status.equals(AppConfig.STATUS_REFUNDING)) {//已退款
                        return 103;
                    } else {
                        return entity.itemType;
                    }
                }
            });

            // Every code returned by getItemType needs a layout here. These four registrations are
            // the only layouts the adapter can inflate.
            getMultiTypeDelegate()
                    .registerItemType(0, R.layout.item_my_order_config)
                    .registerItemType(101, R.layout.item_order_no_pay_item)
                    .registerItemType(102, R.layout.item_order_complete_item)
                    .registerItemType(103, R.layout.item_order_refund_item)
            ;
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderAllFmtAdapterBean.DataBean.ListBean item) {
            // Only codes 101, 102 and 103 are bound. The default case leaves the row as inflated.
            switch (helper.getItemViewType()) {
                case 101://待付款
                    LinearLayout mLayoutOrderGoods = helper.getView(R.id.layout_order_goods);
                    RelativeLayout mDiscount = helper.getView(R.id.order_goods_total);

                    // Rows are recycled, so the goods container is emptied before refilling.
                    // Without this, it would keep the item views of the order last shown in it.
                    mLayoutOrderGoods.removeAllViews();
                    int count = 0;
                    // Adds one view per item with a divider between neighbours but none after the
                    // last, and sums quantities: items of quantity 2 and 3 give count 5. Event
                    // orders pass the event's sign type to the item view, and others pass 999.
                    for (int i = 0; i < item.getItems().size(); i++) {
                        count += item.getItems().get(i).getQuantity();
                        if("活动".equals(item.getOrder().getType())){
                            setItemView(mLayoutOrderGoods, item.getItems().get(i), item.getTicketInstancePeriod(),item.getEvent().getSignType());
                        }else {
                            setItemView(mLayoutOrderGoods, item.getItems().get(i), item.getTicketInstancePeriod(),999);
                        }

                        if (i != item.getItems().size() - 1) {
                            mLayoutOrderGoods.addView(View.inflate(getActivity(), R.layout.item_order_goods_line, null));
                        }
                    }

                    TextView isDiscount = helper.getView(R.id.tv_discount);
                    mDiscount.setVisibility(View.VISIBLE);
                    isDiscount.setVisibility(View.VISIBLE);
                    mLayoutOrderGoods.setEnabled(true);
                    // The header and the course checks below read the first item, so an unpaid
                    // order must have at least one item.
                    helper.setText(R.id.tv_product_title_type, setItemTitle(item.getItems().get(0).getItemType()));
                    //总价
                    TextView orderTotalPrice = helper.getView(R.id.tv_my_order_goods_price);
                    //商品数量
                    TextView orderGoodsCount = helper.getView(R.id.order_goods_count);
                    TextView mText = helper.getView(R.id.tv_my_order_count);


                    // A course-like first item shows a fixed count of one whatever the quantities.
                    // Other orders show the summed count, such as "共5件商品".
                    if ("curse".equals(item.getItems().get(0).getItemType()) || "courseExperience".equals(item.getItems().get(0).getItemType())||"课".equals(item.getItems().get(0).getItemType())
                            || "课程卡".equals(item.getItems().get(0).getItemType()) || "体验课".equals(item.getItems().get(0).getItemType())) {
                        orderGoodsCount.setText("共1件商品");
                    } else {
                        orderGoodsCount.setText("共" + count + "件商品");
                    }

                    //状态
                    TextView status = helper.getView(R.id.tv_order_status);
                    //取消订单
                    TextView deleteOrder = helper.getView(R.id.tv_my_order_cancel_no_pay);
                    //去支付
                    TextView goPay = helper.getView(R.id.tv_my_go_pay);

                    // Course orders ("课") show the price converted at 100 per base lesson through
                    // df. For example, a price of 250 gives "（折合为2.50节基础课节）".
                    if (item.getOrder().getType().equals("课")) {
                        isDiscount.setVisibility(View.VISIBLE);
                        isDiscount.setText("（折合为" + df.format(item.getOrder().getPrice() / 100d) + "节基础课节）");
                        mText.setText("合计：");
                    } else if (item.getOrder().getType().equals("活动")) {
                        isDiscount.setVisibility(View.GONE);
                        // Sign type 1 and any unlisted type show a yuan amount, 2 shows points,
                        // and 3 shows base lessons. All three use the order's paid value.
                        switch (item.getEvent().getSignType()) {
                            case 1:
                                mText.setText("合计：￥");
                                orderTotalPrice.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()));
                                break;

                            case 2:
                                mText.setText("合计：");
                                orderTotalPrice.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()) + "积分");
                                break;

                            case 3:
                                mText.setText("合计：");
                                orderTotalPrice.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()) + "基础课节");
                                break;

                            default:
                                mText.setText("合计：￥");
                                orderTotalPrice.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()));
                                break;
                        }

                    } else {
                        isDiscount.setVisibility(View.GONE);
                        orderTotalPrice.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()));
                        mText.setText("合计：￥");
                    }

                    // A positive countdown from the creation time keeps the order payable: the pay
                    // button shows the remaining time and the cancel button appears. At zero or
                    // below, the row takes the expired layout in the else branch.
                    if ((DateUtils.getCountdownMillis(item.getOrder().getCreateTime()) > 0)) {
                        goPay.setText("支付(" + DateUtils.formatDuration(DateUtils.getCountdownMillis(item.getOrder().getCreateTime())) + ")");

                        deleteOrder.setVisibility(View.VISIBLE);
                        status.setText("待支付");
                        goPay.setBackgroundResource(R.drawable.shape_cyan_circle);
                        goPay.setTextColor(Color.WHITE);
                        status.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_c8));
                        deleteOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the second button, labelled 确定, acts. It asks
                                // PayServiceImpl to delete the order and records this row's
                                // adapter position, and the outcome returns as
                                // CANCAL_ORDER_SUCCESS or a failure event.
                                StyledDialog.buildIosAlert("确认取消订单吗?", "", new MyDialogListener() {
                                    @Override
                                    public void onFirst() {

                                    }

                                    @Override
                                    public void onSecond() {
                                        PayServiceImpl.getInstance().deleteOrder(item.getOrder().getId(), 1);
                                        deleteIndex = helper.getPosition();
                                    }
                                }).setBtnText("取消", "确定").setBtnColor(R.color.color_c8, R.color.color_c8, R.color.color_c8).show();

                            }
                        });
                        goPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Event orders paid in base lessons (sign type 3) first pick a
                                // course card in ChooseCourseCardActivity and continue in
                                // onActivityResult. Other event orders create the event payment at
                                // once and continue in PAY_EVENT_SUCCESS. Non-event orders copy
                                // their order fields for the Alipay handler and open the payment
                                // choice.
                                if("活动".equals(item.getOrder().getType())){
                                    if(3==item.getEvent().getSignType()){
                                        Intent intent = new Intent(getActivity(), ChooseCourseCardActivity.class);
                                        intent.putExtra("course_num",item.getOrder().getPaid());
                                        startActivityForResult(intent, 222);
                                        mItemBean = item;
                                    }else {
                                        CreateEventOrderBean.DataBean.EventPayDtoBean eventPayDtoBean =new CreateEventOrderBean.DataBean.EventPayDtoBean();
                                        eventPayDtoBean.setCategoryId(item.getItems().get(0).getItemDefId());
                                        eventPayDtoBean.setOrderId(item.getOrder().getId());
                                        eventPayDtoBean.setQuantity(item.getItems().get(0).getQuantity());
                                        PayServiceImpl.getInstance().createEventOrder(eventPayDtoBean);
                                    }
                                }else {
                                    payOrderId = item.getOrder().getId();
                                    payOrderCode = item.getOrder().getCode();
                                    payOrderPaid = item.getOrder().getPaid();
                                    payOrderName = item.getOrder().getName();
                                    clickToPay(item);
                                }
                                // Set after every branch so the later event replies and
                                // onActivityResult find the tapped row.
                                mItemBean = item;
                            }
                        });
                        mLayoutOrderGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unpaid event orders open no detail screen. For other orders,
                                // isHPaid tells the detail screen whether the order has any
                                // payment.
                                if(!"活动".equals(item.getOrder().getType())){
                                    Intent intent = new Intent(getActivity(), MyOrderDeteilsPayActivity.class);
                                    intent.putExtra("is_time_out", false);
                                    if (item.getPayments() != null && item.getPayments().size() > 0) {
                                        intent.putExtra("isHPaid", true);
                                    } else {
                                        intent.putExtra("isHPaid", false);
                                    }
                                    intent.putExtra("no_pay", item.getItems());
                                    intent.putExtra("no_order_bean", item.getOrder());
                                    //得到订单中包含的优惠码
                                    intent.putExtra("no_pay_discount", (ArrayList) item.getDiscounts());
                                    //得到订单中的优惠券列表
                                    intent.putExtra("no_pay_coupons", (ArrayList) item.getCoupons());
                                    intent.putExtra("no_pay_period", (ArrayList) item.getTicketInstancePeriod());

                                    startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // An expired order that already has payments keeps the 待支付 label and hides
                        // the button. One without payments is marked 已超时, and its button becomes a
                        // delete button.
                        if (item.getPayments() != null && item.getPayments().size() > 0) {
                            status.setText("待支付");
                            goPay.setVisibility(View.GONE);
                        } else {
                            status.setText("已超时");
                            goPay.setVisibility(View.VISIBLE);
                        }
                        deleteOrder.setVisibility(View.GONE);
                        goPay.setTextColor(Color.parseColor("#FF4A4A4A"));
                        goPay.setBackgroundResource(R.drawable.shape_white_background);
                        goPay.setText("删除订单");
                        status.setTextColor(Color.parseColor("#FFFF0000"));
                        goPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StyledDialog.buildIosAlert("确认删除订单吗?", "", new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                    }

                                    @Override
                                    public void onSecond() {
                                        PayServiceImpl.getInstance().deleteOrder(item.getOrder().getId(), 1);
                                        deleteIndex = helper.getPosition();
                                        // Deleting from the expired layout also shows a loading
                                        // dialog, which the CANCAL_ORDER_* handlers dismiss when
                                        // it is set.
                                        mRefundDialog = StyledDialog.buildLoading().show();
                                    }
                                }).setBtnText("取消", "确定").setBtnColor(R.color.color_c8, R.color.color_c8, R.color.color_c8).show();
                            }
                        });
                        // Expired rows open the detail screen for every order type, with
                        // is_time_out true and without the period list.
                        mLayoutOrderGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), MyOrderDeteilsPayActivity.class);
                                intent.putExtra("is_time_out", true);
                                if (item.getPayments() != null && item.getPayments().size() > 0) {
                                    intent.putExtra("isHPaid", true);
                                } else {
                                    intent.putExtra("isHPaid", false);
                                }
                                intent.putExtra("no_pay", item.getItems());
                                intent.putExtra("no_order_bean", item.getOrder());
                                //得到订单中的优惠码和优惠券列表
                                intent.putExtra("no_pay_discount", (ArrayList) item.getDiscounts());
                                intent.putExtra("no_pay_coupons", (ArrayList) item.getCoupons());

                                startActivity(intent);
                            }
                        });
                    }

                    break;
                case 102://已完成
                    LinearLayout mLayoutCompleteGoods = helper.getView(R.id.layout_order_complete_goods);

                    RelativeLayout mCompleteDiscount = helper.getView(R.id.order_goods_total);

                    mLayoutCompleteGoods.removeAllViews();
                    StringBuffer noPayStr = new StringBuffer();
                    int noPayCount = 0;
                    String viewType = "";
                    // The same item loop as the unpaid case, but the sign type comes from the
                    // event only when one is attached, otherwise 999. viewType keeps setItemView's
                    // result for the last item only, so an order whose final item is a course
                    // yields "curse".
                    for (int i = 0; i < item.getItems().size(); i++) {
                        noPayStr.append(item.getItems().get(i).getItemDefName() + item.getItems().get(i).getQuantity() + "张 ");
                        noPayCount += item.getItems().get(i).getQuantity();
                        int signType=999;
                        if(item.getEvent()!=null){
                            signType=item.getEvent().getSignType();
                        }

                        // For course-card orders, the order price is written into the first item
                        // before its view is built. This changes the item object held in mList.
                        if ("课程卡".equals(item.getOrder().getType())) {
                            item.getItems().get(0).setPrice(item.getOrder().getPrice());
                        }
                        viewType = setItemView(mLayoutCompleteGoods, item.getItems().get(i),item.getTicketInstancePeriod(),signType);

                        if (i != item.getItems().size() - 1) {
                            mLayoutCompleteGoods.addView(View.inflate(getActivity(),
                                    R.layout.item_order_goods_line, null));
                        }
                    }

                    helper.setText(R.id.text_title_type, setItemTitle(item.getItems().get(0).getItemType()))
                            .setText(R.id.order_complete_goods_total, AppUtils2.formatDecimal(item.getOrder().getPaid()));

                    //商品数量
                    TextView orderCompleteGoodsCount = helper.getView(R.id.order_complete_goods_count);
                    TextView totalLabel = helper.getView(R.id.order_complete_tv_total);
                    if ("curse".equals(item.getItems().get(0).getItemType()) || "courseExperience".equals(item.getItems().get(0).getItemType())||"课".equals(item.getItems().get(0).getItemType())
                            || "课程卡".equals(item.getItems().get(0).getItemType()) || "体验课".equals(item.getItems().get(0).getItemType())) {
                        orderCompleteGoodsCount.setText("共1件商品");
                    } else {
                        orderCompleteGoodsCount.setText("共" + noPayCount + "件商品");
                    }

                    TextView textDiscount1 = helper.getView(R.id.order_complete_discount);
                    TextView refundOrder = helper.getView(R.id.tv_time_group);
                    TextView orderTicket = helper.getView(R.id.tv_ticket);

                    // Event rows hide the second button and label the total by sign type. Types 2
                    // and 3 show the event amount with points or base lessons, and other types
                    // keep the order's paid total with a yuan label.
                    if (item.getOrder().getType().equals("活动")) {
                        mCompleteDiscount.setVisibility(View.VISIBLE);
                        textDiscount1.setVisibility(View.GONE);
                        refundOrder.setVisibility(View.GONE);
                        orderTicket.setTextColor(Color.parseColor("#FF4A4A4A"));
                        orderTicket.setBackgroundResource(R.drawable.shape_white_background);
                        TextView tvTotal = helper.getView(R.id.order_complete_goods_total);
                        if(2==item.getEvent().getSignType()){
                            totalLabel.setText("合计：");
                            tvTotal.setText(AppUtils2.formatDecimal(item.getEvent().getAmount())+TextUtils.concat("积分"));
                        }else if(3==item.getEvent().getSignType()){
                            totalLabel.setText("合计：");
                            tvTotal.setText(AppUtils2.formatDecimal(item.getEvent().getAmount())+TextUtils.concat("基础课节"));
                        }else {
                            totalLabel.setText("合计：￥");
                        }

                        // Coupon-type categories link to the card list. Any other event opens its
                        // verification codes, with the event id, order id and activity type
                        // bundled under EVENT_CODE_LIST.
                        if("coupon_gift".equals(item.getCategoryLabel()) || "coupon_cash".equals(item.getCategoryLabel())||"coupon_course".equals(item.getCategoryLabel())){
                            orderTicket.setText("查看卡券");
                            orderTicket.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), MyCardVolumeActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }else {
                            orderTicket.setText("活动核销码");
                            orderTicket.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), EventCodeListActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putInt("eventId",item.getEvent().getEventId());
                                    bundle.putInt("orderId",item.getOrder().getId());
                                    bundle.putInt("activityType",item.getEvent().getActivityType());
                                    intent.putExtra("EVENT_CODE_LIST",bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                        mLayoutCompleteGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), MyEventDetailActivity.class);
                                intent.putExtra("id", item.getEvent().getEventId());
                                intent.putExtra("eventUserId", item.getEvent().getEventUserId());
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Non-event completed rows open the refund-style detail screen with
                        // order_is_refund false, passing the payments, coupons, discounts and
                        // period list.
                        totalLabel.setText("合计：￥");
                        textDiscount1.setVisibility(View.VISIBLE);
                        mCompleteDiscount.setVisibility(View.VISIBLE);
                        mLayoutCompleteGoods.setEnabled(true);
                        mLayoutCompleteGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //查看详情
                                Intent intent = new Intent(getActivity(), MyOrderDeteilsRefundActivity.class);
                                intent.putExtra("order_is_refund", false);
                                intent.putExtra("no_pay", item.getItems());
                                intent.putExtra("no_order_bean", item.getOrder());
                                intent.putExtra("payment_code", item.getPayments());
                                intent.putExtra("all_order_coupons", (ArrayList) item.getCoupons());
                                intent.putExtra("all_order_discount", (ArrayList) item.getDiscounts());
                                intent.putExtra("all_order_Period", (ArrayList) item.getTicketInstancePeriod());
                                startActivity(intent);
                            }
                        });
                        if (item.getOrder().getType().equals("课")) {
                            textDiscount1.setVisibility(View.VISIBLE);
                            textDiscount1.setText("（折合为" + df.format(item.getOrder().getPrice() / 100d) + "节基础课节）");
                        } else {
                            textDiscount1.setVisibility(View.GONE);
                        }

                        // Beyond these exclusions, a refund button appears only for orders created
                        // today with a non-zero paid amount. In that layout the two buttons swap
                        // roles: tv_time_group becomes the ticket link and tv_ticket the refund
                        // request.
                        if(viewType.equals("curse")  || viewType.equals("时段票实例") || ("商品".equals(item.getOrder().getType())) ){
                            //课程、时段票实例和商品订单不提供申请退款
                            refundOrder.setVisibility(View.GONE);
                            orderTicket.setTextColor(Color.parseColor("#FF4A4A4A"));
                            orderTicket.setBackgroundResource(R.drawable.shape_white_background);
                            orderTicket.setText("电子票据");
                            orderTicket.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), MyOrderElectronicTicketActivity.class);
                                    int orderId = item.getOrder().getId();
                                    intent.putExtra("order_id_ele", orderId);
                                    startActivity(intent);
                                }
                            });
                        }else {

                            // isToday parses the creation time and may throw ParseException. In
                            // that case a toast asks for a refresh, and the buttons are not set.
                            try {
                                if (DateUtils.isToday(item.getOrder().getCreateTime())){
                                    if (item.getOrder().getPaid() == 0) {
                                        refundOrder.setVisibility(View.GONE);
                                        orderTicket.setTextColor(Color.parseColor("#FF4A4A4A"));
                                        orderTicket.setBackgroundResource(R.drawable.shape_white_background);
                                        orderTicket.setText("电子票据");
                                        orderTicket.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), MyOrderElectronicTicketActivity.class);
                                                int orderId = item.getOrder().getId();
                                                intent.putExtra("order_id_ele", orderId);
                                                startActivity(intent);
                                            }
                                        });


                                    } else {
                                        refundOrder.setVisibility(View.VISIBLE);
                                        refundOrder.setText("电子票据");
                                        orderTicket.setTextColor(Color.parseColor("#FF4A4A4A"));
                                        orderTicket.setBackgroundResource(R.drawable.shape_white_background);
                                        orderTicket.setText("申请退款");
                                        orderTicket.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                StyledDialog.buildIosAlert("确认进行退款吗?", "", new MyDialogListener() {
                                                    @Override
                                                    public void onFirst() {

                                                    }

                                                    @Override
                                                    public void onSecond() {

                                                        // The date is checked again on confirm, so a row
                                                        // bound before midnight and confirmed after it is
                                                        // refused with a toast. refundBean and refundOrderId
                                                        // must be set before checkRefundable, because
                                                        // IS_ABLE_REFUND_SUCCESS reads them.
                                                        try {
                                                            if (DateUtils.isToday(item.getOrder().getCreateTime())){
                                                                refundBean = item;
                                                                refundOrderId = item.getOrder().getId();
                                                                mRefundDialog = StyledDialog.buildLoading("正在查询退款").show();
                                                                PayServiceImpl.getInstance().checkRefundable(item.getOrder().getId() + "", "1");
                                                            }else {
                                                                ToastUtils.showToast("只能退款当天下的订单");
                                                            }
                                                        } catch (ParseException e) {
                                                            ToastUtils.showToast("退款日期解析异常");
                                                        }

                                                    }
                                                }).setBtnText("取消", "确定").setBtnColor(R.color.color_c8, R.color.color_c8, R.color.color_c8).show();
                                            }
                                        });
                                        refundOrder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), MyOrderElectronicTicketActivity.class);
                                                int orderId = item.getOrder().getId();
                                                intent.putExtra("order_id_ele", orderId);
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                }else {
                                    refundOrder.setVisibility(View.GONE);
                                    orderTicket.setTextColor(Color.parseColor("#FF4A4A4A"));
                                    orderTicket.setBackgroundResource(R.drawable.shape_white_background);
                                    orderTicket.setText("电子票据");
                                    orderTicket.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), MyOrderElectronicTicketActivity.class);
                                            int orderId = item.getOrder().getId();
                                            intent.putExtra("order_id_ele", orderId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } catch (ParseException e) {
                                ToastUtils.showToast("退款日期解析异常,请重新刷新后操作");
                            }


                        }
                    }

                    break;
                case 103://已退款
                    LinearLayout mLayoutRefundGoods = helper.getView(R.id.layout_order_refund_goods);
                    mLayoutRefundGoods.removeAllViews();
                    StringBuffer refundStr = new StringBuffer();
                    // The same item loop as the completed case. The sign type comes from the event
                    // when one is attached, otherwise 999.
                    for (int i = 0; i < item.getItems().size(); i++) {
                        refundStr.append(item.getItems().get(i).getItemDefName() + item.getItems().get(i).getQuantity() + "张 ");
                        int signType=999;
                        if(item.getEvent()!=null){
                            signType=item.getEvent().getSignType();
                        }
                        setItemView(mLayoutRefundGoods, item.getItems().get(i),item.getTicketInstancePeriod(),signType);

                        if (i != item.getItems().size() - 1) {
                            mLayoutRefundGoods.addView(View.inflate(getActivity(), R.layout.item_order_goods_line, null));
                        }
                    }
                    helper.setText(R.id.refund_tv_title_type, setItemTitle(item.getItems().get(0).getItemType()));

                    //退款
                    TextView orderRefundGoodsCount = helper.getView(R.id.order_refund_goods_count);
                    TextView orderRefundGoods = helper.getView(R.id.order_refund_goods);
                    // The count field is used for the state here: 退款中 while refunding, 已退款
                    // otherwise.
                    if(AppConfig.STATUS_REFUNDING.equals(item.getOrder().getStatus())){
                        orderRefundGoodsCount.setText("退款中");
                    }else {
                        orderRefundGoodsCount.setText("已退款");
                    }


                    TextView refundDiscount = helper.getView(R.id.order_refund_discount);
                    RelativeLayout relativeLayout = helper.getView(R.id.order_goods_total);

                    // Event rows hide the totals block and disable the goods container. Points and
                    // base-lesson events show the event amount. Other events show the refund
                    // record's amount, or the paid amount when there is no refund record.
                    if(item.getOrder().getType().equals("活动")){
                        mLayoutRefundGoods.setEnabled(false);
                        relativeLayout.setVisibility(View.GONE);
                        refundDiscount.setVisibility(View.GONE);
                        if(2==item.getEvent().getSignType()){
                            helper.setText(R.id.tv_number_refund, TextUtils.concat("退款金额：").toString());
                            orderRefundGoods.setText(AppUtils2.formatDecimal(item.getEvent().getAmount())+TextUtils.concat("积分"));
                        }else if(3==item.getEvent().getSignType()){
                            helper.setText(R.id.tv_number_refund, TextUtils.concat("退款金额：").toString());
                            orderRefundGoods.setText(AppUtils2.formatDecimal(item.getEvent().getAmount())+TextUtils.concat("基础课节"));
                        }else {
                            helper.setText(R.id.tv_number_refund, TextUtils.concat("退款金额：￥").toString());
                            if (item.getRefund() != null) {
                                orderRefundGoods.setText(AppUtils2.formatDecimal(item.getRefund().getRefund()));
                            } else {
                                orderRefundGoods.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()));
                            }
                        }
                        // Leaves the switch for event orders, so the ticket button and the detail
                        // click below are set only for other orders.
                        break;
                    }else{
                        mLayoutRefundGoods.setEnabled(true);
                        relativeLayout.setVisibility(View.VISIBLE);
                        refundDiscount.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_number_refund, TextUtils.concat("退款金额：￥").toString());
                        if (item.getRefund() != null) {
                            orderRefundGoods.setText(AppUtils2.formatDecimal(item.getRefund().getRefund()));
                        } else {
                            orderRefundGoods.setText(AppUtils2.formatDecimal(item.getOrder().getPaid()));
                        }

                    }

                    TextView orderRefundTicket = helper.getView(R.id.tv_ticket_refund);

                    // Converts the refunded amount at 100 per base lesson. A refund of 150 gives
                    // "1.50", and no refund record gives "0.00".
                    if (item.getOrder().getType().equals("课")) {
                        refundDiscount.setVisibility(View.VISIBLE);
                        if (item.getRefund() != null) {
                            refundDiscount.setText("（折合为" + df.format(item.getRefund().getRefund() / 100d) + "节基础课节）");
                        } else {
                            refundDiscount.setText("（折合为" + df.format(0) + "节基础课节）");
                        }

                    } else {
                        refundDiscount.setVisibility(View.GONE);
                    }
                    orderRefundTicket.setText("电子票据");
                    orderRefundTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), MyOrderElectronicTicketActivity.class);
                            int orderId = item.getOrder().getId();
                            intent.putExtra("order_id_ele", orderId);
                            startActivity(intent);
                        }
                    });

                    mLayoutRefundGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //查看详情
                            Intent intent = new Intent(getActivity(), MyOrderDeteilsRefundActivity.class);
                            // order_is_refund is true only for the fully refunded status and false
                            // while refunding.
                            intent.putExtra("order_is_refund", AppConfig.ORDER_TYPE_REFUND.equals(item.getOrder().getStatus()));
                            intent.putExtra("no_pay", item.getItems());
                            intent.putExtra("no_order_bean", item.getOrder());
                            intent.putExtra("payment_code", item.getPayments());
                            intent.putExtra("all_order_coupons", (ArrayList) item.getCoupons());
                            intent.putExtra("all_order_discount", (ArrayList) item.getDiscounts());
                            intent.putExtra("all_order_Period", (ArrayList) item.getTicketInstancePeriod());
                            startActivity(intent);
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Continues the sign-type-3 payment started from the pay button. Only the result code is
     * checked: 222 carries the chosen card in card_id (−1 when absent), and the event payment uses
     * the order's paid value as the lesson count. mItemBean must still point at the tapped row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==222){
            int bestCard = data.getIntExtra("card_id", -1);
            CreateEventOrderBean.DataBean.EventPayDtoBean eventPayDtoBean =new CreateEventOrderBean.DataBean.EventPayDtoBean();
            eventPayDtoBean.setCategoryId(mItemBean.getItems().get(0).getItemDefId());
            eventPayDtoBean.setOrderId(mItemBean.getOrder().getId());
            eventPayDtoBean.setQuantity(mItemBean.getItems().get(0).getQuantity());
            eventPayDtoBean.setCourseNum(mItemBean.getOrder().getPaid());
            eventPayDtoBean.setMemberCourseNumId(bestCard);
            PayServiceImpl.getInstance().createEventOrder(eventPayDtoBean);
        }
    }

    /**
     * Clears the countdown tick, which otherwise reposts itself every second without end.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts a HomeEvent asking for the user data to be reloaded as this view is torn down.
     */
    @Override
    protected void onDestroyViewLazy() {
        EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_USER_DATA, ""));
        super.onDestroyViewLazy();
    }

    /**
     * Loading dialog shown for a delete or refund request. The success, failure and error cases
     * dismiss it when it is set.
     */
    Dialog mRefundDialog;

    /**
     * greenrobot EventBus calls methods with this name on the main thread for registered
     * subscribers, so the list, adapter and dialogs can be touched directly. Each live instance
     * receives every OrderEvent and filters by sortType or position.
     */
    public void onEventMainThread(OrderEvent event) {
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();

        switch (event.getEventType()) {
            case COMMON_ORDER_SUCCESS://所有列表的公共返回
                // Replies for all tabs share this event type, so only the reply whose order id
                // equals this tab's sortType is taken. Page 1 replaces the list, and later pages
                // append.
                if (sortType.equals(event.getOrderId())) {
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    if (event.getOrder().getData().getList() != null) {
                        mList.addAll(event.getOrder().getData().getList());
                        mAdapter.setNewData(mList);
                        // isHasTimeCounter is recomputed over the whole list. Any unpaid order
                        // seeds its remaining time and starts the tick.
                        isHasTimeCounter = false;
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getOrder().getStatus().equals(AppConfig.ORDER_TYPE_NO_PAY)) {
                                isHasTimeCounter = true;
                                mList.get(i).setLastTime(DateUtils.getCountdownMillis(mList.get(i).getOrder().getCreateTime()));
                            }
                        }

                        if (isHasTimeCounter) {
                            mHandler.removeMessages(COUNT_TIME_COMMON);
                            mHandler.sendEmptyMessage(COUNT_TIME_COMMON);
                        }
                        // A short page marks the end. With a page size of 10, a reply of 7 rows
                        // sets load complete and stops further loading, while 10 rows leave it
                        // open. A null list changes neither the rows nor the load state.
                        if (event.getOrder().getData().getList().size() < Integer.valueOf(AppConfig.pageSize)) {
                            mXRefreshView.setLoadComplete(true);
                        } else {
                            mXRefreshView.setLoadComplete(false);
                        }
                    }
                }
                break;

            case CANCAL_ORDER_SUCCESS:
                // Only the instance at position 0 reposts the refresh events, so instances at
                // other positions add no duplicate posts for the same cancel.
                if (position == 0) {
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_NO_PAY));
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                }
                if (mRefundDialog != null) {
                    mRefundDialog.dismiss();
                }
                ToastUtils.showToast("操作成功");
                break;

            case REFRESH_COMMON_NO_PAY:
                // Each REFRESH_COMMON_* event reaches every live instance. Only the instance whose
                // inherited position matches (1 unpaid, 3 completed, 2 refunded, 0 all) restarts
                // its refresh, which reloads page 1 through onRefresh.
                if (position == 1) {
                    mXRefreshView.startRefresh();
                }
                break;

            case REFRESH_COMMON_FINISH:
                if (position == 3) {
                    mXRefreshView.startRefresh();
                }
                break;

            case REFRESH_COMMON_REFUND:
                if (position == 2) {
                    mXRefreshView.startRefresh();
                }
                break;

            case REFRESH_COMMON_ALL:
                if (position == 0) {
                    mXRefreshView.startRefresh();
                }
                break;

            case IS_ABLE_REFUND_SUCCESS:
                // The params map is keyed by the order id as text. A reply without refundOrderId's
                // key is ignored.
                HashMap boolMap = (HashMap) event.getParams();
                if (boolMap.get(refundOrderId + "") == null) {
                    break;
                }

                // A refundable order is refunded through the channel of its first payment: 微信 for
                // WeChat, 支付宝 for Alipay, 公众号 for the official-account route. 免费 orders are
                // refused with a toast. A non-refundable reply shows the toast about used or
                // refunded tickets.
                if ((boolean) boolMap.get(refundOrderId + "")) {
                    //订单可以退款，按支付方式发起退款
                    if (refundBean.getPayments().get(0).getType().equals("微信")) {

                        PayServiceImpl.getInstance().refundWxOrder(refundBean.getOrder().getCode(), refundBean.getPayments().get(0).getAmount() + "", refundBean.getOrder().getPaid() + "");
                    } else if (refundBean.getPayments().get(0).getType().equals("支付宝")) {
                        PayServiceImpl.getInstance().refundAlipayOrder(refundBean.getOrder().getCode(), refundBean.getPayments().get(0).getAmount() + "", refundBean.getOrder().getCode());
                    } else if (refundBean.getPayments().get(0).getType().equals("公众号")) {
                        PayServiceImpl.getInstance().refundOfficialAccountOrder(refundBean.getOrder().getCode(),refundBean.getPayments().get(0).getAmount()+"",refundBean.getOrder().getPaid()+"");
                    } else if (refundBean.getPayments().get(0).getType().equals("免费")) {
                        ToastUtils.showToast("该订单为免费订单，无法退款");
                        mRefundDialog.dismiss();
                    }
                } else {
                    mRefundDialog.dismiss();
                    ToastUtils.showToast("退款失败，票已被使用或票已退款");
                }
                break;

            case REFUND_ORDER_SUCCESS:
                // A successful refund refreshes the completed, all and refunded tabs.
                ToastUtils.showToast("申请退款成功");
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_FINISH));
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_REFUND));
                if (mRefundDialog != null) {
                    mRefundDialog.dismiss();
                }
                break;
            //通用 请求数据 请求报错
            case COMMON_ORDER_FAILED:
            case IS_ABLE_REFUND_FAILED:
            case REFUND_ORDER_FAILED:
            case CANCAL_ORDER_FAILED:
            case WX_PAY_INTERFACE_FAILED:
            case CREATE_PAID_ORDER_F:
                // Failures show the server's message, and the error cases below show a network
                // toast. Both dismiss the loading dialog if one was shown.
                ToastUtils.showToast(event.getMessage());
                if (mRefundDialog != null) {
                    mRefundDialog.dismiss();
                }
                break;
            case COMMON_ORDER_ERROR:
            case REFUND_ORDER_ERROR:
            case IS_ABLE_REFUND_ERROR:
            case CANCAL_ORDER_ERROR:
            case WX_PAY_INTERFACE_ERROR:
            case CREATE_PAID_ORDER_E:
                ToastUtils.showNetworkErrorToast();
                if (mRefundDialog != null) {
                    mRefundDialog.dismiss();
                }
                break;

            case REFRESH_ALL_ORDER:
                // Fans out to the all, unpaid and completed tabs; the refunded tab is not
                // refreshed here.
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_NO_PAY));
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_FINISH));
                break;
                // 免费订单提交成功，跳转电子票据
            case CREATE_PAID_ORDER_S: {
                // The order code arrives as the event message. The ticket screen gets payType "2"
                // and a zero price, while the Alipay path passes "1" and the paid amount.
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_ALL_ORDER));
                String orderCode = event.getMessage();
                Intent intent = new Intent(getActivity(), ElectronicTicketActivity.class);
                intent.putExtra("payType", "2");
                intent.putExtra("order_num", orderCode);
                intent.putExtra("pay_price", 0);
                startActivity(intent);
                break;
            }
            //微信支付接口返回
            case WX_PAY_INTERFACE_SUCCESS:
                // Stores the prepay data before wxPay reads it on its worker thread.
                mWeiXinPayBean = event.getWeiXinPay();
                wxPay();
                break;
            //支付宝 支付
            case ALIPAY_INTERFACE_SUCCESS:
                // The handler is created here on the main thread, so the result posted from the
                // payment thread is handled on the main thread. It copies the payOrder fields and
                // the tapped order's type at this moment.
                if (mItemBean == null) {
                    break;
                }

                AlipayResultHandler handler=new AlipayResultHandler(getActivity(), payOrderId, payOrderCode, payOrderPaid,mItemBean.getOrder().getType());
                executeAliPay(event.getMessage(),handler);

                break;
            case PAY_EVENT_SUCCESS: {
                // Records the event ids for the later ZFB_EVENT_PAY_S. Only sign type 1 with a
                // non-zero paid amount still needs money and goes on to clickToPay. Free
                // sign-type-1 orders and all other sign types open the event detail instead.
                if (mItemBean == null) {
                    break;
                }
                PayEventBean payEventBean = event.getPayEvent();
                mEventUserId = payEventBean.getData().getEventUserId();
                mEventId=payEventBean.getData().getEventId();
                if(1==mItemBean.getEvent().getSignType()){
                    if(mItemBean.getOrder().getPaid()==0){
                        Intent intent = new Intent(getActivity(), MyEventDetailActivity.class);
                        intent.putExtra("id", mEventId);
                        intent.putExtra("eventUserId", mEventUserId);
                        startActivity(intent);
                        EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                    }else{
                        payOrderId = mItemBean.getOrder().getId();
                        payOrderCode = mItemBean.getOrder().getCode();
                        payOrderPaid = mItemBean.getOrder().getPaid();
                        payOrderName = mItemBean.getOrder().getName();
                        clickToPay(mItemBean);
                    }
                }else{
                    Intent intent = new Intent(getActivity(), MyEventDetailActivity.class);
                    intent.putExtra("id", mEventId);
                    intent.putExtra("eventUserId", mEventUserId);
                    startActivity(intent);
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                }
                break;
            }
            // Posted by AlipayResultHandler after an event order is paid. It opens the detail
            // using the ids saved in PAY_EVENT_SUCCESS.
            case ZFB_EVENT_PAY_S: {
                Intent intent = new Intent(getActivity(), MyEventDetailActivity.class);
                intent.putExtra("id", mEventId);
                intent.putExtra("eventUserId", mEventUserId);
                startActivity(intent);
                EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                break;
            }
            case PAY_EVENT_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            default:
                break;
        }
    }

    private int mEventUserId;

    private int mEventId;
    /**
     * 待支付倒计时 handler
     */
    boolean isHasTimeCounter = false;
    /**
     * An anonymous Handler that holds the fragment; onDestroy removes its messages. Each tick
     * stores the createTime-based remaining time minus 1000 ms in every row, so 90000 ms left
     * stores 89000. It then rebinds all rows and schedules the next tick a second later. convert
     * recomputes the countdown from createTime, so the rebind is what moves the labels.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_TIME_COMMON) {
                for (int i = 0; i < mList.size(); i++) {
                    long mTime = DateUtils.getCountdownMillis(mList.get(i).getOrder().getCreateTime()) - 1000;
                    mList.get(i).setLastTime(mTime);
                }
                mAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessageDelayed(COUNT_TIME_COMMON, 1000);
            }
        }
    };

    /**
     * Formats converted lesson counts with exactly two decimals and at least one integer digit:
     * 2.5 becomes "2.50", and 0 becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * 根据不同的 itemType 设置相应view
     *
     * @param layout 承载 view 的容器
     * @param item   item 数据
     * @return 课程类返回 “curse”，时段票实例返回 “时段票实例”，否则返回空字符串“”
     */

    public String setItemView(LinearLayout layout, MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean item, List<MyOrderAllFmtAdapterBean.DataBean.ListBean.TicketInstancePeriodBean> periodts,int signType) {
        // Each item type adds exactly one factory view, and any unlisted type becomes a goods
        // view. The return value decides in the completed branch whether a refund can be offered.
        String result = "";
        String itemType = item.getItemType();
        if (itemType.equals("时段票实例")) {
            result = "时段票实例";
            layout.addView(OrderItemViewFactory.createTicketView(getActivity(), item));

        } else if (item.getItemType().equals("单次票实例") || item.getItemType().equals("陪同票实例")) {
            layout.addView(OrderItemViewFactory.createTicketView(getActivity(), item));
            result = "";

        } else if (item.getItemType().equals("练习票实例")) {
            layout.addView(OrderItemViewFactory.createPracticeView(getActivity(), item));
            result = "";

        } else if (item.getItemType().equals("curse")|| item.getItemType().equals("课")|| item.getItemType().equals("期课") || item.getItemType().equals("课程卡")) {
            result = "curse";
            layout.addView(OrderItemViewFactory.createCourseView(getActivity(), item));
        } else if (item.getItemType().equals("courseExperience") || item.getItemType().equals("体验课")) {
            result = "curse";
            layout.addView(OrderItemViewFactory.createExperienceView(getActivity(), item));
        } else if (item.getItemType().equals("活动") || item.getItemType().equals("event")) {
            result = "";
            layout.addView(OrderItemViewFactory.createEventView(getActivity(), item,signType));
        } else {
            layout.addView(OrderItemViewFactory.createGoodsView(getActivity(), item));
        }
        return result;
    }

    /**
     * 微信支付
     */
    public void wxPay(){
        //获取到注册APPID
        new Thread(new Runnable() {
            // Runs on a new thread. The WeChat app id comes from the channel configuration and is
            // registered before the request. The request fields come from the prepay reply, with a
            // fixed package value.
            @Override
            public void run() {
                String  appId = WxConfig.getWxAppId(AppConfig.channelId);
                api = WXAPIFactory.createWXAPI(getActivity(),appId);

                api.registerApp(appId);
                req = new com.tencent.mm.opensdk.modelpay.PayReq();

                req.appId = mWeiXinPayBean.getData().getAppid();
                req.prepayId = mWeiXinPayBean.getData().getPrepayid();
                req.partnerId = mWeiXinPayBean.getData().getPartnerid();
                req.nonceStr = mWeiXinPayBean.getData().getNoncestr();
                req.timeStamp = mWeiXinPayBean.getData().getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = mWeiXinPayBean.getData().getPaySign();
                final boolean sent=api.sendReq(req); //发起微信支付请求
                // The failure toast is posted to the UI thread, and only while the fragment is
                // attached, because getActivity returns null after detach.
                if(getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!sent) {
                                ToastUtils.showToast("微信调用出错");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Holds the activity through a WeakReference, so a slow payment result does not keep a
     * finished activity alive. The order fields are copied at construction, so later changes to
     * the fragment's payOrder fields do not affect it.
     */
    static class AlipayResultHandler extends Handler {
        WeakReference<Activity> activityRef;
        private int orderId;
        private String orderCode;
        private double paidAmount;
        private String orderType;
        public AlipayResultHandler(Activity activity,int orderId,String orderCode,double paidAmount,String orderType) {
            this.activityRef = new WeakReference<>(activity);
            this.orderId=orderId;
            this.orderCode = orderCode;
            this.paidAmount = paidAmount;
            this.orderType = orderType;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast requires the host activity to be MyOrderActivity. If the activity has
            // already been collected, the result is dropped.
            MyOrderActivity mActivity = (MyOrderActivity) activityRef.get();
            if (mActivity == null) {
                return;
            }

            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                try {
                    // trade_no is read from the alipay_trade_app_pay_response object in the result
                    // JSON. If the JSON fails to parse, only the stack trace is printed: no
                    // refresh event is posted and no screen opens.
                    JSONObject jsonObject=new JSONObject(resultInfo);
                    JSONObject jsonObjectResp=jsonObject.optJSONObject("alipay_trade_app_pay_response");
                    String tradeNo = jsonObjectResp.optString("trade_no");
                    // The all, unpaid and completed tabs refresh through REFRESH_ALL_ORDER. Event
                    // orders then continue in ZFB_EVENT_PAY_S, and other orders open the
                    // electronic ticket with payType "1".
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_ALL_ORDER, orderId));
                    if("活动".equals(orderType)){
                        EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.ZFB_EVENT_PAY_S));
                    }else{
                        Intent intent = new Intent(mActivity, ElectronicTicketActivity.class);
                        intent.putExtra("order_num", String.valueOf(orderId));
                        intent.putExtra("orderNo", orderCode);
                        intent.putExtra("tradeNo", tradeNo);
                        intent.putExtra("payType", "1");
                        intent.putExtra("pay_price", paidAmount);
                        mActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                if (TextUtils.equals(resultStatus, "6001")) {
                    // Status 6001 is reported as a cancel, and any other status besides 9000 as a
                    // failure.
                    ToastUtils.showToast( "支付取消");
                } else {
                    ToastUtils.showToast( "支付失败");
                }
            }
        }
    }
    /**
     * 在子线程中发起支付宝支付，结果交给 handler 处理
     *
     * @param info 服务端返回的订单信息
     */
    private void executeAliPay(String info,final AlipayResultHandler handler) {

        final String orderInfo = info;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends. The second argument lets the SDK show
                // its own loading UI.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
    private void clickToPay( MyOrderAllFmtAdapterBean.DataBean.ListBean item) {

        // A paid amount of exactly zero takes the free-order path; any other amount opens the
        // channel dialog.
        if(item.getOrder().getPaid()==0){
            //支付的Dialog
            StyledDialog.buildIosAlert("确认购买", "此订单为免费订单，你确定要购买吗", new MyDialogListener() {
                @Override
                public void onFirst() {

                }

                @Override
                public void onSecond() {
                    // Builds a one-payment NoPayBean, marked as a paid free payment of 0.00 for
                    // this order id, and submits it. Success arrives as CREATE_PAID_ORDER_S.
                    final MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean order = item.getOrder();
                    NoPayBean noPayBean = new NoPayBean();
                    NoPayBean.PaymentsBean bean = new NoPayBean.PaymentsBean();
                    bean.setAmount(0.00);
                    bean.setStatus("已支付");
                    bean.setType("免费");
                    noPayBean.order = new NoPayBean.OrderBean();
                    noPayBean.payments = new ArrayList<>();
                    bean.setOrderId(order.getId());
                    noPayBean.order.setId(order.getId());
                    noPayBean.payments.add(bean);

                    PayServiceImpl.getInstance().payUnpaidOrder(noPayBean, order.getId() + "");
                }
            }).setBtnText("取消", "确定").setBtnColor(R.color.color_c8, R.color.color_c8,R.color.color_c8).show();

        }else{
            // Paid orders choose a channel. WeChat goes to requestWxPrepayInfo, and the other choice goes
            // to payOrder. Both send the amount as String.valueOf, so 12.5 is sent as "12.5".
            final PayChoiceDialog dialog = new PayChoiceDialog(getActivity());
            dialog.setListener(new PayChoiceDialog.PayChoiceListener() {
                @Override
                public void onConfirm() {
                    final MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean order = item.getOrder();
                    if (dialog.isWeChatSelected()) {
                        String itemName;
                        // Trial-lesson (体验课) orders name the WeChat payment after their first
                        // item; other orders use the order name.
                        if("体验课".equals(order.getType())){
                            MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean itemsBean = item.getItems().get(0);
                            itemName = itemsBean.getItemDefName();
                        }else{
                            itemName = order.getName();
                        }
                        PayServiceImpl.getInstance().requestWxPrepayInfo(itemName, order.getCode(), String.valueOf(order.getPaid()), "APP");
                    } else {
                        PayServiceImpl.getInstance().payOrder(order.getCode(), String.valueOf(order.getPaid()), order.getName());
                    }
                }
            });
            dialog.show();
        }
    }




    /**
     * 根据订单详情的 type 类型设置文字抬头
     *
     * @param itemType 订单详情中的 type 类型
     * @return 相对 type 类型的文字
     */
    private String setItemTitle(String itemType) {
        // Maps the first item's type to the row header. For example, 练习票实例 gives 练习票 and 期课 gives
        // 课程票. Any unlisted type, including "event", falls through to 商品订单.
        String result;
        if (itemType.equals("时段票实例")) {
            result = "时段票";

        } else if (itemType.equals("单次票实例")) {
            result = "单次票";

        } else if (itemType.equals("陪同票实例")) {
            result = "陪同票";

        } else if (itemType.equals("练习票实例")) {
            result = "练习票";

        } else if (itemType.equals("课") || itemType.equals("curse") || itemType.equals("期课")) {
            result = "课程票";

        } else if (itemType.equals("courseExperience") || itemType.equals("体验课")) {
            result = "体验课";
        } else if (itemType.equals("活动")) {
            result = "活动";
        } else if(itemType.equals("课程卡")){
            result="课程卡";
        }else {
            result = "商品订单";
        }

        return result;
    }
}
