/*
 * Shows the details of one order that arrives through EventBus. When an INTENT_TIME_OUT_DATA
 * OrderEvent arrives, onEventMainThread rebuilds the item rows inside llOrderLayout, fills in the
 * order code, time, paid total, discount and coupon, and asks PayServiceImpl for the store's
 * details. A later USE_STORE_DETAIL_SUCCESS event fills in the store name and stores the phone
 * number that the phone icon's call dialog uses, while USE_STORE_DETAIL_FAILED only shows a toast.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, so it only
 * receives events in between. The back icon finishes the screen and the delete text opens a
 * confirmation alert.
 */
package com.bravanix.iceworld.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.StoreDetailBean;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.taobao.accs.ACCSManager;

import de.greenrobot.event.EventBus;

import event.OrderEvent;

import app.pay.PayServiceImpl;

import app.util.ToastUtils;

public class MyOrderTimeOutActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;//订单编号

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;//订单时间

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//总价格

    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.iv_phone_num)
    ImageView ivPhoneNum;

    /**
     * Call dialog currently or last shown; kept so showCallDialog can refuse to open a second one
     * and onDestroy can dismiss it.
     */
    private Dialog dialog;

    /**
     * The order from the last INTENT_TIME_OUT_DATA event that carried an item; null until such an
     * event arrives.
     */
    private MyOrderAllFmtAdapterBean.DataBean.ListBean orderDetail;

    /**
     * Store phone number; it stays empty until USE_STORE_DETAIL_SUCCESS sets it, so a tap on the
     * phone icon before then opens the dialog with an empty number.
     */
    private String phone = "";

    /**
     * Routes the three clickable views to onClick; must run after ButterKnife.bind, because the
     * fields are null until binding.
     */
    private void initEvent() {
        ivBack.setOnClickListener(this);
        ivPhoneNum.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone_num:
                showCallDialog(phone);
                break;
            case R.id.tv_delete_order:
                // Shows a two-button alert whose buttons read "取消" then "确定", with all three
                // button colours set to blue; onFirst handles the first button.
                StyledDialog.buildIosAlert("确认删除订单吗?", "", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        Toast.makeText(ACCSManager.mContext, "点击了取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSecond() {
                    }
                }).setBtnText("取消", "确定").setBtnColor(R.color.blue, R.color.blue, R.color.blue).show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_order_time_out);
        // The isRegistered check keeps EventBus from throwing on a second register call for an
        // instance that is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initView, initEvent and initData, which work on the bound
        // views.
        ButterKnife.bind(this);
        this.initView();
        this.initEvent();
        this.initData();

    }

    @Override
    protected void onDestroy() {
        // Dismissing the call dialog before the activity is destroyed avoids leaking its window
        // from a finished activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted OrderEvent because the method name
     * follows its onEventMainThread convention, so the view updates below run on the UI thread.
     */
    public void onEventMainThread(OrderEvent event) {
        switch (event.getEventType()) {

            case INTENT_TIME_OUT_DATA:
                // An event without an order item is ignored, and any order already on screen stays
                // as it is.
                if (event.getListItem() == null) {
                    return;
                }
                this.orderDetail = event.getListItem();
                // Clearing first means a repeated event replaces the rows instead of appending a
                // second copy.
                this.llOrderLayout.removeAllViews();

                for (int i = 0; i < this.orderDetail.getItems().size(); ++i) {
                    View rowView;
                    // Three item types share the once-ticket row layout; the branches below differ
                    // only in the icon and whether the all-day label shows.
                    if (this.orderDetail.getItems().get(i).getItemType().equals("单次票实例") || this.orderDetail.getItems().get(i).getItemType().equals("陪同票实例") || this.orderDetail.getItems().get(i).getItemType().equals("event")) {
                        rowView = View.inflate(this, R.layout.order_use_once_ticket_view, null);
                        TextView number = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_number);
                        TextView price = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_once_ticket_price);
                        TextView itemDefName = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_price);
                        TextView quantity = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_once_ticket);
                        ImageView ivUseOnce = (ImageView) rowView.findViewById(R.id.item_order_use_once_iv_use_once);
                        TextView dayTime = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_day_time);
                        TextView tvAllDay = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_all_day);
                        quantity.setText("" + this.orderDetail.getItems().get(i).getQuantity());
                        itemDefName.setText(this.orderDetail.getItems().get(i).getItemDefName());
                        price.setText("" + this.orderDetail.getItems().get(i).getPrice());
                        dayTime.setText("使用时间" + this.orderDetail.getItems().get(i).getUseDate());
                        String orderPrice = "" + this.orderDetail.getItems().get(i).getPrice();
                        // Drops the last two characters of the price text for the large number,
                        // e.g. a price text of "30.0" becomes "30"; the small price view keeps the
                        // full text.
                        orderPrice = orderPrice.substring(0, orderPrice.length() - 2);
                        number.setText(orderPrice);
                        if (this.orderDetail.getItems().get(i).getItemType().equals("单次票实例")) {
                            ivUseOnce.setImageResource(R.drawable.item_once_ticket);
                            // Only the accompanying type shows "全天".
                            tvAllDay.setVisibility(View.GONE);
                        } else if (this.orderDetail.getItems().get(i).getItemType().equals("陪同票实例")) {
                            ivUseOnce.setImageResource(R.drawable.order_parents_ticket);
                            tvAllDay.setVisibility(View.VISIBLE);
                            tvAllDay.setText("全天");
                        } else if (this.orderDetail.getItems().get(i).getItemType().equals("event")) {
                            ivUseOnce.setImageResource(R.drawable.item_once_ticket);
                            tvAllDay.setVisibility(View.GONE);
                        }

                        this.llOrderLayout.addView(rowView);
                    } else if (this.orderDetail.getItems().get(i).getItemType().equals("练习票实例")) {
                        rowView = View.inflate(this, R.layout.order_use_experience_ticket_img_alone, null);
                        TextView itemDefName = (TextView) rowView.findViewById(R.id.item_experience_ticket_img_alone_tv_once_ticket);
                        TextView price = (TextView) rowView.findViewById(R.id.item_order_use_once_tv_once_ticket_price);
                        TextView quantity = (TextView) rowView.findViewById(R.id.item_experience_ticket_img_alone_tv_ticket_type);
                        ImageView imgUseOnce = (ImageView) rowView.findViewById(R.id.item_experience_ticket_img_alone_img_use_once);
                        TextView dayTime = (TextView) rowView.findViewById(R.id.item_experience_ticket_img_alone_tv_day_time);
                        TextView number = (TextView) rowView.findViewById(R.id.item_experience_ticket_img_alone_tv_single_price_number);
                        String orderPrice = "" + this.orderDetail.getItems().get(i).getPrice();
                        orderPrice = orderPrice.substring(0, orderPrice.length() - 2);
                        number.setText(orderPrice);
                        imgUseOnce.setImageResource(R.drawable.order_s_e_ticket);
                        itemDefName.setText(this.orderDetail.getItems().get(i).getItemDefName());
                        price.setText("" + this.orderDetail.getItems().get(i).getPrice());
                        quantity.setText("" + this.orderDetail.getItems().get(i).getQuantity());
                        dayTime.setText("使用时间" + this.orderDetail.getItems().get(i).getUseDate());

                        this.llOrderLayout.addView(rowView);
                    } else if (this.orderDetail.getItems().get(i).getItemType().equals("curse")) {
                        rowView = View.inflate(this, R.layout.order_use_curse_view, null);
                        ImageView image = (ImageView) rowView.findViewById(R.id.iv_curse_image);
                        TextView curseName = (TextView) rowView.findViewById(R.id.item_order_use_curse_tv_name);
                        TextView cursePrice = (TextView) rowView.findViewById(R.id.item_order_use_curse_tv_price);
                        TextView curseQuantity = (TextView) rowView.findViewById(R.id.item_order_use_curse_tv_quantity);
                        curseName.setText(this.orderDetail.getItems().get(i).getItemDefName());
                        curseQuantity.setText("" + this.orderDetail.getItems().get(i).getQuantity());
                        cursePrice.setText("" + this.orderDetail.getItems().get(i).getPrice());
                        this.llOrderLayout.addView(rowView);
                    }

                    // Separators go between entries, not after the last one: three items give row,
                    // separator, row, separator, row. A separator is still added after an item
                    // that produced no row.
                    if (i != this.orderDetail.getItems().size() - 1) {
                        this.llOrderLayout.addView(View.inflate(this, R.layout.order_view, null));
                    }
                }

                // Asks for the store's details by its id; the name and phone arrive later through
                // the USE_STORE_DETAIL_SUCCESS case.
                PayServiceImpl.getInstance().queryStoreDetail("" + this.orderDetail.getOrder().getStoreId(), 1);
                this.tvOrderId.setText(this.orderDetail.getOrder().getCode());
                this.tvCreateTime.setText(this.orderDetail.getOrder().getCreateTime());
                this.tvTotalPrice.setText("¥ " + this.orderDetail.getOrder().getPaid());
                // Only the first discount entry is shown. A factor of exactly 1.0 counts as no
                // discount; any other factor is shown in tenths, e.g. 0.85 gives 8.5, cut to its
                // first three characters "8.5" and followed by "折".
                if (this.orderDetail.getDiscounts() != null && this.orderDetail.getDiscounts().size() > 0) {
                    if (this.orderDetail.getDiscounts().get(0).getDiscount() != 1.0D) {
                        StringBuilder discount = new StringBuilder(this.orderDetail.getDiscounts().get(0).getDiscount() * 10.0D + "");
                        discount = new StringBuilder(discount.substring(0, 3));
                        this.tvDiscount.setText(discount.toString() + "折");
                    } else {
                        this.tvDiscount.setText("暂无折扣");
                    }
                } else {
                    this.tvDiscount.setText("暂无折扣");
                }

                // Only the first coupon's effect value is shown, after the yuan sign; a null or
                // empty coupon list shows the unused text.
                if (this.orderDetail.getCoupons() != null && this.orderDetail.getCoupons().size() > 0) {
                    this.tvCoupon.setText("¥ " + this.orderDetail.getCoupons().get(0).getEffect());
                } else {
                    this.tvCoupon.setText("未使用优惠券");
                }
                break;
            case USE_STORE_DETAIL_SUCCESS:
                StoreDetailBean storeDetailBean = event.getStoreDetail();
                tvStoreName.setText(storeDetailBean.getData().getStoreName());
                // Saved for the call dialog that the phone icon opens.
                phone = storeDetailBean.getData().getPhone();
                break;
            case USE_STORE_DETAIL_FAILED:
                ToastUtils.showToast("获取店家信息失败，请重新操作");
                break;
            default:
                break;
        }

    }

    /**
     * Builds and shows a dialog with the given number and call and cancel buttons. It returns
     * early while a dialog is already showing, so repeated taps do not stack dialogs; each new
     * dialog overwrites the field.
     */
    public void showCallDialog(final String phone) {
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.dialog_call_phone, null);
        dialog = new Dialog(this, R.style.MyDialogStyle);

        TextView tvPhone = (TextView) view.findViewById(R.id.tv_store_phone_number);
        tvPhone.setText(phone);
        TextView tvCall = (TextView) view.findViewById(R.id.tv_call);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touches outside the dialog do not close it; only the call or cancel button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void initView() {

    }

    private void initData() {
    }
}
