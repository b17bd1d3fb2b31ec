/*
 * Shows the receipt for a finished checkout. initView reads the order number, pay type, amount and
 * optional experience-course bean from the launching intent and shows a loading dialog. initEvent
 * uses those fields, so it relies on initView having run first. It then either records the course
 * purchase or asks PayServiceImpl to load the order. Results come back as TicketEvent cases in
 * onEventMainThread, which either re-queries a pending order after a delay or fills in the amount,
 * code, times, item summary and ticket QR. EventBus registration in onCreate and removal in
 * onDestroy bound when events are received, and leaving by the title arrow or back key posts
 * PAY_SUCCESS_NOTICE before finishing.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.PayServiceImpl;
import app.pay.PaymentServiceImpl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.ExpCourseOrderBean;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import event.HomeEvent;
import event.TicketEvent;

//电子印票
public class ElectronicTicketActivity extends BaseActivity {
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.activity_electronic_ticket_iv)
    ImageView activityElectronicTicketIv;
    @BindView(R.id.activity_electronic_ticket_tv_state)
    TextView activityElectronicTicketTvState;
    @BindView(R.id.activity_electronic_ticket_tv_money)
    TextView activityElectronicTicketTvMoney;
    @BindView(R.id.activity_electronic_ticket_tv_type)
    TextView activityElectronicTicketTvType;
    @BindView(R.id.activity_electronic_ticket_tv_pay)
    TextView activityElectronicTicketTvPay;
    @BindView(R.id.activity_electronic_ticket_tv_number)
    TextView activityElectronicTicketTvNumber;
    @BindView(R.id.activity_electronic_ticket_tv_time)
    TextView activityElectronicTicketTvTime;
    @BindView(R.id.activity_electronic_ticket_tv_content)
    TextView activityElectronicTicketTvContent;
    @BindView(R.id.ad_homefc_iv)
    ImageView adHomefcIv;
    @BindView(R.id.ad_homefc_tv_class_code_number)
    TextView adHomefcTvClassCodeNumber;
    @BindView(R.id.ad_code_all_class_ll_show_code)
    LinearLayout adCodeAllClassLlShowCode;
    @BindView(R.id.activity_electronic_ticket)
    LinearLayout activityElectronicTicket;
    @BindView(R.id.activity_electronic_ticket_tv_detail)
    TextView activity_electronic_ticket_tv_detail;
    @BindView(R.id.activity_electronic_ticket_tv_start_time)
    TextView activity_electronic_ticket_tv_start_time;
    @BindView(R.id.tv_into)
    TextView tvInto;
    /**
     * Set from the last non-pending order result and encoded into the QR image; it starts empty so
     * the field is never read before a result arrives.
     */
    private String ticketCode = "";
    private String payType = "";
    /**
     * Type label written into the payment record for the course path; it stays "" when payType is
     * none of "0", "1" or "2".
     */
    private String payName = "";
    private String orderNumber;
    private String orderSerialNo;
    private String tradeNo;
    /**
     * Falls back to 0 when the intent has no "pay_price" extra.
     */
    private double payAmount;
    /**
     * A non-null value selects the add-record path in initEvent instead of loading the order
     * directly.
     */
    private ExpCourseOrderBean expCourseBean;
    /**
     * Remaining delayed re-queries for a pending order. It is only counted down and never reset,
     * so the budget covers the whole life of the activity.
     */
    private int retryCount = 3;
    /**
     * Created with the constructing thread's looper, so its delayed runnables run on the UI
     * thread; onDestroy clears them.
     */
    private final Handler retryHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_ticket;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.adaptStatusBar(this, systemTitleBar);
        titleBar.setBackground(ContextCompat.getDrawable(ElectronicTicketActivity.this, R.color.bg_enjoy));
        titleBar.setTitle("电子小票");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.button_back);

        // Posts the same notice as the back key in onKeyUp, so both exits behave alike.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.PAY_SUCCESS_NOTICE, ""));
                finish();
            }
        });

        Intent data = getIntent();
        payType = data.getStringExtra("payType");
        orderNumber = data.getStringExtra("order_num");
        orderSerialNo = data.getStringExtra("orderNo");
        payAmount = data.getDoubleExtra("pay_price", 0);
        tradeNo = data.getStringExtra("tradeNo");
        expCourseBean = (ExpCourseOrderBean) data.getSerializableExtra("exp_bean");

        // equals is called on payType, so the intent must carry a "payType" extra. Any other value
        // leaves the pay text as laid out and payName empty.
        if (payType.equals("0")) {
            activityElectronicTicketTvPay.setText("微信支付");
            payName = "微信";
        } else if (payType.equals("1")) {
            activityElectronicTicketTvPay.setText("支付宝支付");
            payName = "支付宝";
        } else if (payType.equals("2")) {
            activityElectronicTicketTvPay.setText("免费支付");
            payName = "免费";
        }
        // The loading dialog stays up until an order result that ends the query reaches
        // dismissLoading below.
        StyledDialog.buildLoading("查询中").show();
    }

    /**
     * Encodes content as a UTF-8 QR matrix of the requested size and copies it row by row into a
     * pixel array. Each pixel index is y * widthPix + x, so for 400×400 the module at x=3, y=2
     * lands at 803. Returns null if encoding throws WriterException.
     */
    private Bitmap createQrBitmap(String content, int widthPix, int heightPix) {
        QRCodeWriter writer = new QRCodeWriter();
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules get 0. RGB_565 has no alpha, so this draws black, and
                        // 0xffffffff draws white.
                        pixels[y * widthPix + x] = 0;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void initEvent() {
        // Both payment services get the application context before either is called below, which
        // avoids holding on to the activity.
        PaymentServiceImpl.getInstance().init(getApplicationContext());
        PayServiceImpl.getInstance().init(getApplicationContext());
        if (expCourseBean != null) {
            OrderShowBean.DataBean.PaymentsBean paymentsBean = new OrderShowBean.DataBean.PaymentsBean();
            paymentsBean.setType(payName);
            paymentsBean.setAmount(payAmount);
            List<OrderShowBean.DataBean.PaymentsBean> paymentsBeans = new ArrayList<>();
            paymentsBeans.add(paymentsBean);
            PaymentServiceImpl.getInstance().addExpCourseRecord(expCourseBean, paymentsBeans);
        } else {
            PayServiceImpl.getInstance().loadOrder(orderNumber, "2");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        retryHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 delivers events to methods named onEventMainThread on the UI thread, so views can
     * be touched directly here.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            case GET_FREE_ORDER_SUCCESS:
            case ORDER_TICKET_SHOW_SUCCESS://加载成功
                // Either status string marks the order as not yet paid. The break below then skips
                // all receipt rendering and keeps the loading dialog up while retries remain. With retryCount 3,
                // pending results one to three each schedule a new request (3→2→1→0), and the
                // fourth shows "支付失败".
                if ("待付款".equals(event.getOrderShowBean().getData().getOrder().getStatus()) ||
                        "待支付".equals(event.getOrderShowBean().getData().getOrder().getStatus())) {
                    if (retryCount != 0) {
                        // 延迟 2000 毫秒，再次查询支付状态.
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayServiceImpl.getInstance().loadOrder(orderNumber, "2");
                            }
                        }, 2000);
                        retryCount--;
                    } else {
                        activityElectronicTicketIv.setImageResource(R.mipmap.sad);
                        activityElectronicTicketTvState.setText("支付失败");
                        StyledDialog.dismissLoading();
                    }
                    break;
                }
                // Reached only for a non-pending status, so the dialog closes exactly when
                // rendering starts.
                StyledDialog.dismissLoading();
                // Every branch below reads item 0, so a result must carry at least one item. Its
                // item type decides the entry link, the detail text and whether the QR is shown.
                String bestdayProportion = ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType();
                if (bestdayProportion.equals("时段票实例")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("单次票实例")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("练习票实例")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("体验课")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("期课")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("课")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("curse")) {
                    // Shows the entry link only for these item types; no branch here hides it
                    // again.
                    tvInto.setVisibility(View.VISIBLE);
                    tvInto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ElectronicTicketActivity.this, QRCodeActivity.class));
                        }
                    });
                }
                activityElectronicTicketIv.setVisibility(View.VISIBLE);
                activityElectronicTicketTvState.setVisibility(View.VISIBLE);
                adCodeAllClassLlShowCode.setVisibility(View.VISIBLE);
                // Prefixes the formatted paid amount with "¥".
                activityElectronicTicketTvMoney.setText(String.valueOf("¥" + AppUtils2.formatDecimal(event.getOrderShowBean().getData().getOrder().getPaid())));
                activityElectronicTicketTvNumber.setText(event.getOrderShowBean().getData().getOrder().getCode());
                activityElectronicTicketTvTime.setText(event.getOrderShowBean().getData().getOrder().getCreateTime());
                activityElectronicTicketTvContent.setText(((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType());
                ticketCode = event.getOrderShowBean().getData().getOrder().getTicketCode();
                // Builds the detail line from pieces that each end in a space. Course items add
                // name + quantity + "节". Each non-empty ticket-instance list adds its first
                // entry's name + list size + "张", so two once-tickets named A give "A2张 ".
                StringBuffer stringBuffer = new StringBuffer();
                List<OrderShowBean.DataBean.ItemsBean> items = event.getOrderShowBean().getData().getItems();
                // Per-item lines are added only when the first item is "curse" or "体验课", and then
                // every item is listed.
                if (items.get(0).getItemType().equals("curse") || items.get(0).getItemType().equals("体验课")) {
                    for (int i = 0; i < items.size(); i++) {
                        stringBuffer.append(items.get(i).getItemDefName() + items.get(i).getQuantity() + "节" + " ");
                    }
                }
                if (event.getOrderShowBean().getData().getTicketInstanceOnce().size() > 0) {
                    stringBuffer.append(event.getOrderShowBean().getData().getTicketInstanceOnce().get(0).getTicketDefName() + event.getOrderShowBean().getData().getTicketInstanceOnce().size() + "张" + " ");
                }
                if (event.getOrderShowBean().getData().getTicketInstanceExercise().size() > 0) {
                    stringBuffer.append(event.getOrderShowBean().getData().getTicketInstanceExercise().get(0).getTicketDefName() + event.getOrderShowBean().getData().getTicketInstanceExercise().size() + "张" + " ");
                }
                if (event.getOrderShowBean().getData().getTicketInstancePeriod().size() > 0) {
                    stringBuffer.append(event.getOrderShowBean().getData().getTicketInstancePeriod().get(0).getTicketDefName() + event.getOrderShowBean().getData().getTicketInstancePeriod().size() + "张" + " ");
                }
                if (event.getOrderShowBean().getData().getTicketInstanceCompany().size() > 0) {
                    stringBuffer.append(event.getOrderShowBean().getData().getTicketInstanceCompany().get(0).getTicketDefName() + event.getOrderShowBean().getData().getTicketInstanceCompany().size() + "张" + " ");
                }
                activity_electronic_ticket_tv_detail.setText(stringBuffer.toString());
                // A null or empty use date clears the text, so a blank field never shows a bare
                // "使用时间：" label.
                if (((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getUseDate() != null && !((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getUseDate().equals("")) {
                    activity_electronic_ticket_tv_start_time.setText("使用时间：" + ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getUseDate());
                } else {
                    activity_electronic_ticket_tv_start_time.setText("");
                }
                // For "时段票实例" and "curse" the QR image and code number are hidden. Otherwise a
                // 400×400 QR of ticketCode is shown, and a null bitmap from createQrBitmap simply
                // leaves the view empty.
                if (((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("时段票实例")
                        || ((OrderShowBean.DataBean.ItemsBean) event.getOrderShowBean().getData().getItems().get(0)).getItemType().equals("curse")) {
                    adHomefcIv.setVisibility(View.GONE);
                    adHomefcTvClassCodeNumber.setVisibility(View.GONE);
                } else {
                    Bitmap qrBitmap = createQrBitmap("" + ticketCode, 400, 400);
                    adHomefcIv.setImageBitmap(qrBitmap);
                }
                //更新user个人信息.
                EventBus.getDefault().post(new HomeEvent(HomeEvent.HomeEventType.GET_USER_DATA, ""));
                break;
            // Both failure cases close the dialog and toast a load error, with no retry.
            case GET_FREE_ORDER_FAILED:
            case ORDER_TICKET_SHOW_FALED://加载失败
                StyledDialog.dismissLoading();
                Toast.makeText(this, "加载数据失败", Toast.LENGTH_SHORT).show();
                break;
            // A network failure closes the dialog and shows the shared network-error toast.
            case REQUEST_ORDER_STATUS_ERROR:
                StyledDialog.dismissLoading();
                ToastUtils.showNetworkErrorToast();
                break;
            // Once the course record is added, the order is loaded. Its result then goes through
            // the same pending and retry handling as the direct path.
            case ADD_EXP_COURSE_S:
                PayServiceImpl.getInstance().loadOrder(orderNumber, "2");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only on release of the back key. It posts the same notice as the title arrow,
        // finishes, and returns false instead of passing the key to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.PAY_SUCCESS_NOTICE, ""));
            finish();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

}
