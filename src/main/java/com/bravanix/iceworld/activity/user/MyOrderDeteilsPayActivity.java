/*
 * Shows the details of one order passed in through intent extras. initData reads the order, its
 * line items, discounts and coupons, and fills a list with one view per item built by
 * OrderItemViewFactory. It also fills in the order id, time, paid price, discount and coupon text.
 * It asks PayServiceImpl for the store's details, and the answer comes back later as an OrderEvent
 * on the main thread, which sets the store name and the phone number used by the call dialog.
 * initData needs the views bound and the pay service initialised in initView; the EventBus
 * registration made there is removed in onDestroy.
 */
package com.bravanix.iceworld.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.pay.PayServiceImpl;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ConfirmOrderTicketActivity;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.StoreDetailBean;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.OrderItemViewFactory;

import java.util.ArrayList;

import event.OrderEvent;

/**
 * Handles its own clicks on the pay button and the phone icon; onClick dispatches on the view id.
 */
public class MyOrderDeteilsPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.linearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;

    @BindView(R.id.tv_show_discount)
    TextView tvShowDiscount;
    @BindView(R.id.tv_cashcard)
    TextView tvCashCard;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_phone_num)
    ImageView ivPhoneNum;
    @BindView(R.id.linearlayout_item)
    LinearLayout mLinearLayoutitle;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_timeout_view)
    TextView tvTimeOutView;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    /**
     * Line items of the order from the "no_pay" extra; each item's type string decides which
     * factory view represents it.
     */
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean> itemBeans;
    private MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean orderBean;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.DiscountsBean> discountBeans;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean> couponBeans;
    /**
     * Store phone number, empty until a USE_STORE_DETAIL_SUCCESS event fills it; while it is
     * empty, tapping the phone icon only shows a toast.
     */
    private String storePhone = "";
    /**
     * Last dialog built by showCallDialog, kept so a second tap does not stack another one and so
     * onDestroy can dismiss it.
     */
    private Dialog callDialog;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.TicketInstancePeriodBean> periodBeans;
    private Unbinder unbinder;

    @Override
    protected void initData() {
        // The item list extra gates everything: without it the screen keeps its layout defaults
        // and no store lookup is made.
        if (null != getIntent().getSerializableExtra("no_pay")) {
            itemBeans = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("no_pay");
            orderBean = (MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean) getIntent().getSerializableExtra("no_order_bean");
            discountBeans = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.DiscountsBean>) getIntent().getSerializableExtra("no_pay_discount");
            couponBeans = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean>) getIntent().getSerializableExtra("no_pay_coupons");
            periodBeans = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.TicketInstancePeriodBean>) getIntent().getSerializableExtra("no_pay_period");
            // The status label is only written for timed-out orders; otherwise it keeps whatever
            // text the layout gives it.
            if (getIntent().getBooleanExtra("is_time_out",false)){
                if (getIntent().getBooleanExtra("isHPaid",false)){
                    tvTimeOutView.setText("待支付");
                }else {
                    tvTimeOutView.setText("已超时，交易关闭");
                }
            }
            // Both the items and the order are needed, since the list and every summary field read
            // from them.
            if (null != itemBeans && null != orderBean) {

                //展示列表
                mLinearLayout.removeAllViews();
                tvOrderName.setText(orderBean.getName());
                // An item whose type matches none of the branches adds no view, but the separator
                // below is still added after it.
                for (int i = 0; i < itemBeans.size(); i++) {
                    if (itemBeans.get(i).getItemType().equals("单次票实例") || itemBeans.get(i).getItemType().equals("陪同票实例") ||
                            itemBeans.get(i).getItemType().equals("event") || itemBeans.get(i).getItemType().equals("时段票实例")) {
                        View view = OrderItemViewFactory.createTicketView(this, itemBeans.get(i));
                        mLinearLayout.addView(view);
                    } else if (itemBeans.get(i).getItemType().equals("练习票实例")) {
                        View view = OrderItemViewFactory.createPracticeView(this, itemBeans.get(i));
                        mLinearLayout.addView(view);
                    } else if (itemBeans.get(i).getItemType().equals("curse")) {
                        View view = OrderItemViewFactory.createCourseView(this, itemBeans.get(i));
                        mLinearLayout.addView(view);
                    } else if (itemBeans.get(i).getItemType().equals("courseExperience")||itemBeans.get(i).getItemType().equals("体验课")) {
                        View view = OrderItemViewFactory.createExperienceView(this, itemBeans.get(i));
                        mLinearLayout.addView(view);
                    }

                    // A separator goes between items but not after the last one, so three items
                    // give two separators.
                    if (i != itemBeans.size() - 1) {
                        mLinearLayout.addView(View.inflate(this, R.layout.item_view, null));
                    }
                }
                // The call is asynchronous: its result arrives in onEventMainThread, not as a
                // return value.
                PayServiceImpl.getInstance().queryStoreDetail(orderBean.getStoreId() + "", 1);
                tvOrderId.setText(orderBean.getCode());
                tvOrderTime.setText(orderBean.getCreateTime());
                // Shows the amount paid, formatted by AppUtils2.formatDecimal, after a yuan sign.
                tvOrderPrice.setText(String.valueOf("¥ " + AppUtils2.formatDecimal(orderBean.getPaid())));

                if (null == discountBeans || discountBeans.size() <= 0) {
                    tvShowDiscount.setText("暂无折扣");
                } else {
                    // Only the first discount is shown, and only when it is below 1; a value of 1
                    // or more is shown as no discount.
                    if (discountBeans.get(0).getDiscount() < 1) {
                        // Shown in tenths, e.g. 0.85 becomes "8.5"
                        String s = discountBeans.get(0).getDiscount() * 10 + "";
                        // Keeping three characters leaves one digit, the point and one decimal,
                        // trimming any longer floating-point tail left by the multiplication.
                        s = s.substring(0, 3);
                        tvShowDiscount.setText(String.valueOf(s + "折"));
                    } else {
                        tvShowDiscount.setText("暂无折扣");
                    }
                }
                if (null == couponBeans || couponBeans.size() <= 0) {
                    tvCashCard.setText("未使用优惠券");
                } else {
                    // Only the first coupon's effect is shown, as an amount in yuan.
                    tvCashCard.setText(String.valueOf("¥ " + AppUtils2.formatDecimal(couponBeans.get(0).getEffect())));
                }
            }
        }
    }

    @Override
    protected void initEvent() {
        tvToPay.setOnClickListener(this);
        ivPhoneNum.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this);
        // Initialised here because initData calls queryStoreDetail on this same instance.
        PayServiceImpl.getInstance().init(getApplicationContext());
        StatusBarUtil.adjustStatusBar(this, mLinearLayoutitle);
        mTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_primary_gradient));
        mTitleBar.setTitle("订单详情");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.title_text_color));
        mTitleBar.setLeftImageResource(R.drawable.icon_back_white);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToPay.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_deteils;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_pay:
                // Hands the order and its items to the confirm screen and closes this one, so
                // going back does not return to the unpaid detail.
                if (null != orderBean) {
                    Intent intent = new Intent(this, ConfirmOrderTicketActivity.class);
                    intent.putExtra("my_order_bean", orderBean);
                    intent.putExtra("my_order_list", itemBeans);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_phone_num:
                // An empty number means the store lookup has not succeeded yet, or it gave no
                // phone number.
                if (storePhone.equals("")) {
                    ToastUtils.showToast("暂无店家电话");
                } else {
                    showCallDialog(storePhone);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached to a finished activity.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
        super.onDestroy();
        // Unregistering stops store-detail events from reaching this screen after it is gone;
        // unbind then clears the bound view fields.
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * EventBus calls this on the main thread for every posted OrderEvent; only the two
     * store-detail types are handled, and the rest are ignored.
     */
    public void onEventMainThread(OrderEvent event) {
        switch (event.getEventType()) {
            case USE_STORE_DETAIL_SUCCESS:
                StoreDetailBean storeDetailBean = event.getStoreDetail();
                tvStoreName.setText(storeDetailBean.getData().getStoreName());
                // Saved for the phone icon; this is the only place where storePhone changes from
                // empty.
                storePhone = storeDetailBean.getData().getPhone();
                break;
            case USE_STORE_DETAIL_FAILED:
                ToastUtils.showToast("获取店家信息失败，请重新操作");
                break;
            default:
                break;
        }

    }

    public void showCallDialog(final String phone) {
        // Guards against a second tap while the dialog is already open.
        if (callDialog != null && callDialog.isShowing()) {
            return;
        }

        View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_call, null);
        callDialog = new Dialog(this, R.style.CustomDialog);

        ((TextView) rootView.findViewById(R.id.tv_phone)).setText(phone);
        TextView btnConfirm = (TextView) rootView.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });

        callDialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Taps outside are ignored, so the dialog closes through its buttons or the back key.
        callDialog.setCanceledOnTouchOutside(false);
        callDialog.show();
    }
}
