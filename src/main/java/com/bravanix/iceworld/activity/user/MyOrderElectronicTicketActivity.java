/*
 * Shows the electronic receipt for one order, using an order id passed in the launching intent.
 * initData asks PayServiceImpl to load that order. The result comes back as an OrderEvent through
 * EventBus, which initView registers for and onDestroy unregisters from, and it is handled on the
 * main thread. While the loaded order's status reads as unpaid, the same load is reposted every 2
 * seconds until retryCount runs out, and then a failure state is shown. A paid order closes the
 * loading dialog and fills in the amount, payment type, time, code, item summary, barcode and the
 * list of payments.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.adapter3.ListViewHelper;
import app.adapter3.PaymentAdapter;
import app.pay.PayServiceImpl;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.QRCodeActivity;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.BarcodeGenerator;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.OrderEvent;

import java.text.DecimalFormat;

public class MyOrderElectronicTicketActivity extends BaseActivity {

    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.activity_electronic_ticket_iv)
    ImageView mActivityElectronicTicketIv;
    @BindView(R.id.activity_electronic_ticket_tv_state)
    TextView mActivityElectronicTicketTvState;
    @BindView(R.id.activity_electronic_ticket_tv_money)
    TextView mActivityElectronicTicketTvMoney;
    @BindView(R.id.activity_electronic_ticket_tv_type)
    TextView mActivityElectronicTicketTvType;
    @BindView(R.id.activity_electronic_ticket_tv_pay)
    TextView mActivityElectronicTicketTvPay;
    @BindView(R.id.activity_electronic_ticket_tv_number)
    TextView mActivityElectronicTicketTvNumber;
    @BindView(R.id.activity_electronic_ticket_tv_time)
    TextView mActivityElectronicTicketTvTime;
    @BindView(R.id.activity_electronic_ticket_tv_content)
    TextView mActivityElectronicTicketTvContent;
    @BindView(R.id.activity_electronic_ticket_tv_detail)
    TextView mActivityElectronicTicketTvDetail;
    @BindView(R.id.activity_electronic_ticket_tv_start_time)
    TextView mActivityElectronicTicketTvStartTime;
    @BindView(R.id.ad_homefc_iv)
    ImageView mAdHomefcIv;
    @BindView(R.id.ad_homefc_tv_class_code_number)
    TextView mAdHomefcTvClassCodeNumber;
    @BindView(R.id.ad_code_all_class_ll_show_code)
    LinearLayout mAdCodeAllClassLlShowCode;
    @BindView(R.id.activity_electronic_ticket)
    LinearLayout mActivityElectronicTicket;
    @BindView(R.id.lv_ele_data)
    ListView lvEleData;
    private PaymentAdapter adapter;
    /**
     * Read from the intent once and reused by every retry. A value of 0 means no id was passed.
     */
    private int orderId;
    /**
     * Counts the reloads still allowed while the order looks unpaid. It is never reset, so
     * starting at 3 an unpaid order is loaded at most 4 times per screen: the first load plus 3
     * retries.
     */
    private int retryCount = 3;
    /**
     * Created with the activity on the main thread, so each retry posted here runs on that thread.
     * onDestroy clears it.
     */
    private final Handler retryHandler = new Handler();
    private  DecimalFormat priceFormat = new DecimalFormat("######0.00");
    @BindView(R.id.tv_into)
    TextView tvInto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_electronic_ticket;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        PayServiceImpl.getInstance().init(getApplicationContext());
        // A missing extra yields 0, and then no load is requested at all, so no OrderEvent is
        // asked for by this screen.
        orderId = getIntent().getIntExtra("order_id_ele", 0);
        if (orderId != 0) {
            PayServiceImpl.getInstance().loadOrder(orderId + "", "1");
        }
    }

    @Override
    protected void initView() {
        // Registering here lets onEventMainThread receive OrderEvent. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTitleBar(this, mSystemTitleBar);
        mTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.navigation_bar_area));
        mTitleBar.setTitle("电子小票");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.mainTitleColor));
        mTitleBar.setLeftImageResource(R.mipmap.back_black);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This dialog stays open until onEventMainThread dismisses it. That happens for a paid
        // order, for a final unpaid result or for a failure event.
        StyledDialog.buildLoading("查询中").show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending retry, so no further load is started for a screen that is gone.
        retryHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEventMainThread name and delivers each OrderEvent on the main
     * thread. The order status decides between retrying and rendering.
     */
    public void onEventMainThread(OrderEvent event) {
        switch (event.getEventType()) {
            case ORDER_ELECTRONIC_PAGE_SUCCESS:
                OrderShowBean orderShowBean = event.getOrderShow();
                // Payment not confirmed yet: query the order again a few times before reporting failure
                if ("待付款".equals(orderShowBean.getData().getOrder().getStatus())||"待支付".equals(orderShowBean.getData().getOrder().getStatus())) {
                    // Worked case with retryCount at 3: unpaid results post retries and leave 2, 1
                    // and then 0. The fourth unpaid result takes the else branch and shows "支付失败".
                    if(retryCount!=0) {

                        // The Handler uses the main looper. The Runnable keeps this activity
                        // referenced until it runs 2 s later or onDestroy removes it.
                        retryHandler.postDelayed(
                                new Runnable() {
                                    public void run() {
                                        PayServiceImpl.getInstance().loadOrder(String.valueOf(orderId), "1");
                                    }
                                },
                                2000);

                        retryCount--;
                    }else{
                        StyledDialog.dismissLoading();
                        mActivityElectronicTicketIv.setImageResource(R.mipmap.information_fail);
                        mActivityElectronicTicketTvState.setText("支付失败");
                    }
                    // Unpaid data is never rendered, whether a retry was posted or the failure
                    // state was shown.
                    return;
                }
                StyledDialog.dismissLoading();
                // Expects at least one item, since get(0) throws on an empty list. Only the first
                // item's type decides whether tvInto is shown. Tapping it opens QRCodeActivity
                // with no extras.
                if (orderShowBean.getData().getItems().get(0).getItemType().equals("时段票实例") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("单次票实例") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("练习票实例") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("体验课") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("期课") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("课") ||
                        orderShowBean.getData().getItems().get(0).getItemType().equals("curse")){
                    tvInto.setVisibility(View.VISIBLE);
                    tvInto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent =new Intent(MyOrderElectronicTicketActivity.this, QRCodeActivity.class);
                            startActivity(intent);
                        }
                    });
                }

                mActivityElectronicTicketTvMoney.setText(String.valueOf("¥ "+ AppUtils2.formatDecimal(orderShowBean.getData().getOrder().getPaid())));
                // Uses the first payment only, so the payments list must not be empty. The full
                // list goes to the adapter below.
                mActivityElectronicTicketTvPay.setText(String.valueOf(orderShowBean.getData().getPayments().get(0).getType()+"支付"));
                mActivityElectronicTicketTvTime.setText(orderShowBean.getData().getOrder().getCreateTime());
                mActivityElectronicTicketTvNumber.setText(orderShowBean.getData().getOrder().getCode());
                mActivityElectronicTicketTvContent.setText(orderShowBean.getData().getOrder().getName());
                // Builds the detail line in a fixed order: course items, then a course card, then
                // the four ticket lists. Each ticket list adds its first ticket's name and the
                // list size. For example, three single-use tickets named X give "X3张 ".
                StringBuffer buffer = new StringBuffer();
                if(orderShowBean.getData().getItems().get(0).getItemType().equals("curse")||orderShowBean.getData().getItems().get(0).getItemType().equals("体验课")){
                    // Every item adds its name, its quantity and "节 ". Two items with quantities 2
                    // and 1 give "A2节 B1节 ".
                    for(int i = 0;i<orderShowBean.getData().getItems().size();i++){
                        buffer.append(orderShowBean.getData().getItems().get(i).getItemDefName()+orderShowBean.getData().getItems().get(i).getQuantity()+"节 ");
                    }
                }
                if(orderShowBean.getData().getItems().get(0).getItemType().equals("课程卡")){
                    // The null check comes before the comparison with 1, which would otherwise
                    // throw when the value is null. Type 1 appends the quantity with "张". Any
                    // other value appends the name alone.
                    if(orderShowBean.getData().getOrder().getOrderType()!=null&&orderShowBean.getData().getOrder().getOrderType()==1){
                        buffer.append(orderShowBean.getData().getItems().get(0).getItemDefName() + " "+orderShowBean.getData().getItems().get(0).getQuantity()+"张 ");
                    }else{
                        buffer.append(orderShowBean.getData().getItems().get(0).getItemDefName());
                    }


                }
                // The size checks guard get(0), but each ticket list itself must be non-null.
                if (orderShowBean.getData().getTicketInstanceOnce().size()>0) {
                    buffer.append(orderShowBean.getData().getTicketInstanceOnce().get(0).getTicketDefName()+orderShowBean.getData().getTicketInstanceOnce().size()+"张 ");
                }
                if (orderShowBean.getData().getTicketInstanceExercise().size()>0) {
                    buffer.append(orderShowBean.getData().getTicketInstanceExercise().get(0).getTicketDefName()+orderShowBean.getData().getTicketInstanceExercise().size()+"张 ");
                }
                if (orderShowBean.getData().getTicketInstancePeriod().size()>0) {
                    buffer.append(orderShowBean.getData().getTicketInstancePeriod().get(0).getTicketDefName()+orderShowBean.getData().getTicketInstancePeriod().size()+"张 ");
                }
                if (orderShowBean.getData().getTicketInstanceCompany().size()>0) {
                    buffer.append(orderShowBean.getData().getTicketInstanceCompany().get(0).getTicketDefName()+orderShowBean.getData().getTicketInstanceCompany().size()+"张 ");
                }
                mActivityElectronicTicketTvDetail.setText(buffer.toString());
                // A null or empty use date sets empty text, so no label is shown.
                if(orderShowBean.getData().getItems().get(0).getUseDate()!=null&&!orderShowBean.getData().getItems().get(0).getUseDate().equals("")){
                    mActivityElectronicTicketTvStartTime.setText(String.valueOf("使用时间：" +orderShowBean.getData().getItems().get(0).getUseDate()));
                }else{
                    mActivityElectronicTicketTvStartTime.setText("");
                }

                // Mixes the first item's type with the order's type. Any listed match hides the
                // barcode image and code number. Otherwise the ticket code is drawn into a 400x400
                // bitmap.
                if(orderShowBean.getData().getItems().get(0).getItemType().equals("时段票实例")||orderShowBean.getData().getItems().get(0).getItemType().equals("curse")
                        ||orderShowBean.getData().getOrder().getType().equals("商品") || orderShowBean.getData().getOrder().getType().equals("课")
                        ||orderShowBean.getData().getOrder().getType().equals("体验课")
                        ||orderShowBean.getData().getItems().get(0).getItemType().equals("课程卡")){
                    mAdHomefcIv.setVisibility(View.GONE);
                    mAdHomefcTvClassCodeNumber.setVisibility(View.GONE);
                }else{
                    Bitmap bitmap = BarcodeGenerator.createBitmap(orderShowBean.getData().getOrder().getTicketCode(),400,400);
                        mAdHomefcIv.setImageBitmap(bitmap);
                }

                // The adapter is given every payment, unlike the single payment type shown above.
                adapter = new PaymentAdapter(MyOrderElectronicTicketActivity.this, orderShowBean.getData().getPayments());
                lvEleData.setAdapter(adapter);
                ListViewHelper.setListViewHeight(lvEleData);
                break;
            // A failed load closes the dialog and shows a toast without retrying. retryCount is
            // left unchanged.
            case ORDER_ELECTRONIC_PAGE_FAILED:
                StyledDialog.dismissLoading();
                ToastUtils.showToast("网络不通，请重新操作");
                break;
        }
    }


}
