/*
 * Renders one order handed over in the launching Intent: its line items, a QR image of the ticket
 * code, payment rows, coupon total and member or system discounts, plus the store's name and
 * phone. initView binds the views and registers with EventBus, and initData reads the Intent
 * extras into those views. initData also asks PayServiceImpl for the store details; the reply
 * comes back as an OrderEvent to onEventMainThread, which fills tvStoreName and the phone field.
 * The phone icon listener set in initEvent reads that same field to open showCallDialog. onDestroy
 * dismisses the dialog, unbinds the views and unregisters from EventBus.
 */
package com.bravanix.iceworld.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.pay.PayServiceImpl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.StoreDetailBean;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.OrderItemViewFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import app.adapter3.ListViewHelper;
import app.adapter3.OrderPaymentAdapter;

import event.OrderEvent;

/**
 * 退款订单详情页面
 */

public class MyOrderDeteilsRefundActivity extends BaseActivity {
    /**
     * Order header from the "no_order_bean" extra and its line items from "no_pay"; both are
     * assigned only in initData.
     */
    MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean order;
    ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean> itemList;
    @BindView(R.id.iv_er_wei_ma)
    ImageView mIvErWeiMa;
    @BindView(R.id.tv_qu_piao_ma)
    TextView mTvQuPiaoMa;
    @BindView(R.id.tv_able_time)
    TextView mTvAbleTime;
    @BindView(R.id.iv_phone_ic)
    ImageView mIvPhoneIc;
    @BindView(R.id.ll_contains)
    LinearLayout mLlContains;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_vip_discount)
    TextView mTvVipDiscount;
    @BindView(R.id.tv_discount_card)
    TextView mTvDiscountCard;
    @BindView(R.id.ordertItemName)
    TextView orderItemName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Store phone, empty until a USE_STORE_DETAIL_SUCCESS event fills it; the phone icon treats
     * the empty string as "no number yet".
     */
    private String phone = "";
    private Unbinder unbinder;
    @BindView(R.id.tv_order_verity)
    TextView mTvOrderDetail;
    @BindView(R.id.detetail_container)
    LinearLayout mDetetailContainer;
    @BindView(R.id.lv_data_list_view)
    ListView lvDataListView;
    /**
     * Kept in a field so showCallDialog can refuse to open a second dialog and onDestroy can
     * dismiss a showing one.
     */
    private Dialog dialog;
    /**
     * Payment rows feed the list adapter, coupon effects are summed into one figure, and discounts
     * set the member and system discount texts.
     */
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.PaymentsBean> paymentList;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean> couponList;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.DiscountsBean> discountList;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.TicketInstancePeriodBean> periodList;

    @BindView(R.id.tv_sys_discount)
    TextView tvSysDiscount;
    @BindView(R.id.rl_course_discount)
    RelativeLayout rlCourseDiscount;
    @BindView(R.id.tv_course_discount)
    TextView tvCourseDiscount;

    private OrderPaymentAdapter adapter;

    /**
     * @param content 二维码内容
     */
    private Bitmap createQrBitmap(String content, int width, int height) {
        //生成二维码图片
        QRCodeWriter writer = new QRCodeWriter();
        //生成图片的编码使用utf-8
        Hashtable<EncodeHintType, String> encodeHintTypeStringHashtable = new Hashtable<>();
        // The UTF-8 character-set hint makes the writer encode non-ASCII content as UTF-8 bytes.
        encodeHintTypeStringHashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            //矩阵数据
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, encodeHintTypeStringHashtable);
            // Row-major pixel buffer: module (x, y) lands at index y * width + x, so a 400x400
            // code needs 160000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become 0, which is black once RGB_565 drops the alpha
                        // channel; unset modules become opaque white.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding fails; setImageBitmap then receives null and the QR view
        // shows no image.
        return null;
    }

    /**
     * Maps a raw item type to its display label by exact, case-sensitive match, e.g. "期课" gives
     * "课程票". Any type not listed falls to "商品订单", so the initial value never survives. itemName
     * must be non-null, since equals is called on it.
     */
    private String getItemTypeLabel(String itemName) {
        String name = "课程卡";
        if (itemName.equals("时段票实例")) {
            name = "时段票";
        } else if (itemName.equals("单次票实例")) {
            name = "单次票";
        } else if (itemName.equals("陪同票实例")) {
            name = "陪同票";
        } else if (itemName.equals("练习票实例")) {
            name = "练习票";
        }  else if (itemName.equals("课") || itemName.equals("curse") || itemName.equals("期课")) {
            name = "课程票";
        } else if (itemName.equals("courseExperience") || itemName.equals("体验课")) {
            name = "体验课";
        } else if (itemName.equals("活动")) {
            name = "活动";
        }  else if (itemName.equals("课程卡")) {
            name = "课程卡";
        } else {
            name = "商品订单";
        }
        return name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_deteils_refund;
    }

    @Override
    protected void initEvent() {
        // phone stays "" until the asynchronous store lookup succeeds, so taps before that only
        // show a toast.
        mIvPhoneIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.equals("")) {
                    ToastUtils.showToast("暂无店家电话");
                } else {
                    showCallDialog(phone);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Everything below depends on the "no_pay" extra; without it the screen keeps its layout
        // defaults.
        if (getIntent().getSerializableExtra("no_pay") != null) {
            itemList = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("no_pay");
            order = (MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean) getIntent().getSerializableExtra("no_order_bean");
            paymentList = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.PaymentsBean>) getIntent().getSerializableExtra("payment_code");
            couponList = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean>) getIntent().getSerializableExtra("all_order_coupons");
            discountList = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.DiscountsBean>) getIntent().getSerializableExtra("all_order_discount");
            periodList = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.TicketInstancePeriodBean>) getIntent().getSerializableExtra("all_order_Period");

            // For a course-card order the order price is copied onto the first item before item
            // views are built from itemList, which needs at least one item. A positive present
            // price gets a minus sign, e.g. 20 shows "-￥" plus formatted 20, while 0 shows "￥"
            // plus formatted 0.
            if ("课程卡".equals(order.getType())) {
                itemList.get(0).setPrice(order.getPrice());
                //展示课程卡优惠
                rlCourseDiscount.setVisibility(View.VISIBLE);
                if (order.getPresentPrice() > 0) {
                    tvCourseDiscount.setText("-￥" + AppUtils2.formatDecimal(order.getPresentPrice()));
                } else {
                    tvCourseDiscount.setText("￥" + AppUtils2.formatDecimal(order.getPresentPrice()));
                }
            } else {
                //隐藏课程卡优惠
                rlCourseDiscount.setVisibility(View.GONE);
            }
            mTvOrderDetail.setText(order.getStatus());
            if (itemList != null && order != null) {
                // Cleared first so the item views and separators are not added twice if this runs
                // again.
                mLlContains.removeAllViews();
                for (int i = 0; i < itemList.size(); i++) {
                    // Item types are tested in this order. The order-level "体验课" branch is reached
                    // only when the item's own type matched none of the branches above it.
                    if (itemList.get(i).getItemType().equals("单次票实例") ||
                            itemList.get(i).getItemType().equals("陪同票实例") ||
                            itemList.get(i).getItemType().equals("event") ||
                            itemList.get(i).getItemType().equals("时段票实例")) {
                        View view = OrderItemViewFactory.createTicketView(this, itemList.get(i));
                        mLlContains.addView(view);
                    } else if (itemList.get(i).getItemType().equals("练习票实例")) {
                        View view = OrderItemViewFactory.createPracticeTicketView(this, itemList.get(i));
                        mLlContains.addView(view);
                    } else if (itemList.get(i).getItemType().equals("curse") || itemList.get(i).getItemType().equals("课") || itemList.get(i).getItemType().equals("期课") || itemList.get(i).getItemType().equals("课程卡")) {//课程票实例
                        View view = OrderItemViewFactory.createCourseView(this, itemList.get(i));
                        // Course, experience and goods items hide the detail container; ticket and
                        // practice items leave it visible.
                        mDetetailContainer.setVisibility(View.GONE);//线隐藏，对应隐藏的是否可以使用文本
                        mLlContains.addView(view);
                    } else if (itemList.get(i).getItemType().equals("courseExperience")) {
                        View view = OrderItemViewFactory.createExperienceCourseView(this, itemList.get(i));
                        mDetetailContainer.setVisibility(View.GONE); //线隐藏，对应隐藏的是否可以使用文本
                        mLlContains.addView(view);
                    }else if (order.getType().equals("体验课")) {
                        View view = OrderItemViewFactory.createExperienceCourseView(this, itemList.get(i));
                        mDetetailContainer.setVisibility(View.GONE); //线隐藏，对应隐藏的是否可以使用文本
                        mLlContains.addView(view);
                    } else {
                        View view = OrderItemViewFactory.createGoodsView(this, itemList.get(i));
                        mDetetailContainer.setVisibility(View.GONE); //线隐藏，对应隐藏的是否可以使用文本
                        mLlContains.addView(view);
                    }
                    // Separators go only between items: n items give n − 1 lines, e.g. 3 items
                    // give 2.
                    if (i != itemList.size() - 1) {
                        mLlContains.addView(View.inflate(this, R.layout.order_line, null));
                    }
                }

                adapter = new OrderPaymentAdapter(this, paymentList);
                lvDataListView.setAdapter(adapter);
                ListViewHelper.setListViewHeight(lvDataListView);


                // Asynchronous store lookup; storeId becomes a string by concatenation. Its result
                // arrives as an OrderEvent in onEventMainThread.
                PayServiceImpl.getInstance().queryStoreDetail(order.getStoreId() + "", 1);
                // The header label and the use date below come from the first item only.
                orderItemName.setText(getItemTypeLabel(itemList.get(0).getItemType()));

                // The ticket code is drawn as a 400x400 px QR image and also shown as text below
                // it.
                mIvErWeiMa.setImageBitmap(createQrBitmap(order.getTicketCode(), 400, 400));
                mTvQuPiaoMa.setText(String.valueOf("取票码：" + order.getTicketCode()));
                // A null or empty use date clears the text rather than showing the prefix alone.
                if (itemList.get(0).getUseDate() == null || itemList.get(0).getUseDate().equals("")) {
                    mTvAbleTime.setText(""); //可用日期
                } else {
                    mTvAbleTime.setText(String.valueOf("使用日期 " + itemList.get(0).getUseDate()));
                }
                mTvOrderId.setText(order.getCode());
                mTvOrderTime.setText(order.getCreateTime());

                // Coupon effects are added up, e.g. 5 and 3.5 give 8.5, shown as "-¥ " plus the
                // formatted sum.
                double a = 0.00;
                if (couponList != null && couponList.size() > 0) {
                    for (int i = 0; i < couponList.size(); i++) {
                        a = a + couponList.get(i).getEffect();
                    }
                    mTvDiscountCard.setText(String.valueOf("-¥ " + AppUtils2.formatDecimal(a)));
                } else {
                    mTvDiscountCard.setText("未使用优惠券");
                }
                // The defaults are set before the loop so they stay when no discount of that type
                // exists. A later entry of the same type overwrites an earlier one.
                mTvVipDiscount.setText("暂无折扣");
                tvSysDiscount.setText("暂无折扣");
                for (int j = 0; j < discountList.size(); j++) {
                    //折扣乘以10后截取前三位字符
                    String b = new BigDecimal(discountList.get(j).getDiscount() + "").multiply(new BigDecimal("10")).doubleValue() + "";
                    String result = b.substring(0, 3);

                    if ("会员权益".equals(discountList.get(j).getType())) {
                        // A factor of 1.0 or more means no reduction, so the no-discount text is
                        // kept.
                        if (discountList.get(j).getDiscount() >= 1.0) {
                            mTvVipDiscount.setText("暂无折扣");
                        } else {
                            mTvVipDiscount.setText(String.valueOf(result + "折"));
                        }
                    }
                    if ("系统".equals(discountList.get(j).getType())) {
                        if (discountList.get(j).getDiscount() >= 1.0) {
                            tvSysDiscount.setText("暂无折扣");
                        } else {
                            tvSysDiscount.setText(String.valueOf(result + "折"));
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void initView() {
        // Binding must come before any bound field is used; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        PayServiceImpl.getInstance().init(getApplicationContext());
        // Registration lets onEventMainThread receive the store-detail reply requested in
        // initData.
        EventBus.getDefault().register(this);

        StatusBarUtil.fitStatusBar(this, mLinearLayout);
        titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_shape_deteil_confirm));

        titleBar.setTitle("订单详情");
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_white_text));
        titleBar.setLeftImageResource(R.mipmap.back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity window still exists, which avoids leaking the
        // dialog's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // unbind nulls every bound view field, and unregistering stops further OrderEvents from
        // reaching this destroyed activity.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods with this name on the main thread, so views can be updated
     * directly. Failure events show a toast, and the store-detail success fills the store name and
     * the phone used by the call dialog.
     */
    public void onEventMainThread(OrderEvent event) {
        switch (event.getEventType()) {
            case REFUND_ORDER_FAILED:
            case FINSH_F_ORDER_FAILED:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case USE_STORE_DETAIL_SUCCESS:
                StoreDetailBean bean = event.getStoreDetail();
                tvStoreName.setText(bean.getData().getStoreName());
                phone = bean.getData().getPhone();
                break;
            case USE_STORE_DETAIL_FAILED:
                ToastUtils.showToast("获取店家信息失败，请重新操作");
                break;
            default:
                break;
        }
    }

	/*
	 *拨打电话
	 */
    public void showCallDialog(final String phone) {
        // Repeated taps while the dialog is up are ignored instead of stacking dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_call, null);
        dialog = new Dialog(this, R.style.mydialog);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setText(phone);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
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
        // Touching outside does not close the dialog, so it closes through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
