/*
 * Lets the user pick a number of practice tickets and, optionally, companion tickets for the first
 * sale day, shows running totals and submits the order. initView binds views, starts the
 * unit-price request and reads ticket data from the host BuyTicketActivity. The price request, the
 * purchase-eligibility check and order creation each report back as TicketEvent posts, which
 * onEventMainThread handles. The quantity fields and the companion flag are changed by the click
 * handlers and read by change_price to redraw the totals. Paying takes two steps: the pay button
 * starts the eligibility check, and only its success event calls buyTrainTicket.
 */
package com.bravanix.iceworld.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.pay.PaymentServiceImpl;
import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmTicketActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.bean.home.TrainTicketPriceBean;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import event.TicketEvent;

/**
 * 练习票购买
 */
public class TrainingTicketFragment extends BaseLazyFragment {


    @BindView(R.id.frag_training_ticket_tv_day)
    TextView fragTrainingTicketTvDay;
    @BindView(R.id.frag_training_ticket_tv_time)
    TextView fragTrainingTicketTvTime;
    @BindView(R.id.frag_training_ticket_tv_times_cancel)
    TextView fragTrainingTicketTvTimesCancel;
    @BindView(R.id.frag_training_ticket_tv_times_show)
    TextView fragTrainingTicketTvTimesShow;
    @BindView(R.id.frag_training_ticket_tv_times_add)
    TextView fragTrainingTicketTvTimesAdd;
    @BindView(R.id.frag_training_ticket_all_price)
    TextView fragTrainingTicketAllPrice;
    @BindView(R.id.frag_training_ticket_tv_tip)
    TextView fragTrainingTicketTvTip;
    @BindView(R.id.frag_training_ticket_tv_price)
    TextView fragTrainingTicketTvPrice;
    @BindView(R.id.frag_training_ticket_tv_day_tip)
    TextView fragTrainingTicketTvDayTip;
    @BindView(R.id.frag_training_ticket_tv_rmb)
    TextView fragTrainingTicketTvRmb;
    @BindView(R.id.frag_training_ticket_cb_buy_comp)
    CheckBox fragTrainingTicketCbBuyComp;
    @BindView(R.id.frag_training_ticket_buy_comp_tv)
    TextView fragTrainingTicketBuyCompTv;
    @BindView(R.id.frag_training_ticket_buy_comp_tv_price)
    TextView fragTrainingTicketBuyCompTvPrice;
    @BindView(R.id.frag_trainingticket_tv_buy_comp_cancel)
    TextView fragTrainingticketTvBuyCompCancel;
    @BindView(R.id.frag_training_ticket_tv_buy_comp_show)
    TextView fragTrainingTicketTvBuyCompShow;
    @BindView(R.id.frag_training_ticket_buy_comp_add)
    TextView fragTrainingTicketBuyCompAdd;
    @BindView(R.id.frag_training_ticket_ll_buy_comp_show)
    LinearLayout fragTrainingTicketLlBuyCompShow;
    @BindView(R.id.image_ban)
    ImageView image_ban;
    @BindView(R.id.frag_training_ticket_all_price_comp)
    TextView fragTrainingTicketAllPriceComp;
    @BindView(R.id.frag_training_ticket_all_price_comp_rl)
    RelativeLayout fragTrainingTicketAllPriceCompRl;
    @BindView(R.id.frag_training_ticket_all_price_comp_data_rl)
    RelativeLayout fragTrainingTicketAllPriceCompDataRl;
    @BindView(R.id.frag_training_ticket_tv_pay)
    TextView fragTrainingTicketTvPay;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Set in initView by ButterKnife.bind and released in onDestroy; it stays null if initView
     * never ran, hence the null check there.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private boolean isAbleBuy = false;
    private String not_buy_reason = "";

    private List<BuyTicketBean.DataBean.CompanyBean> list_company;
    private List<OrderBean> orderList;

    /**
     * Milliseconds of the first sale day. It sets the day label and every order line's use date,
     * so buyTrainTicket relies on initTrainingTicketView having set it.
     */
    private Long today;

    /**
     * Always prints two decimals with at least one integer digit, for example 5 as "5.00" and 0.5
     * as "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * 练习票的单价
     */
    private double unit_price = 0;
    /**
     * Companion-ticket unit price, taken from the first company entry; it stays 0 when that list
     * is empty.
     */
    private double comp_price = 0;
    /**
     * Order total, rebuilt from scratch by each change_price call.
     */
    private double all_price = 0;
    /**
     * Id and name of the first exercise entry, sent as the practice-ticket order line.
     */
    private int training_ID = 0;
    private String training_name;

    /**
     * 是否购买陪同票
     */
    private boolean is_comp = false;

    /**
     * 选择的练习票的张数
     */
    private int ticket_data = 1;

    /**
     * 选择陪同票的张数
     */
    private int ticket_comp_datas = 0;

    @Override
    public int getLayoutId() {
        return R.layout.frag_training_ticket;
    }


    //计算练习票、陪同票的价格
    private void change_price() {
        // Rebuilds every total from the quantity fields and unit prices, so each handler that
        // changes a quantity or the companion flag calls it afterward. Example: 3 tickets at 25.5
        // gives 76.5, shown as "76.50"; with companions on, 2 at 10 adds 20.00, making the pay
        // button read 96.50.
        fragTrainingTicketTvTimesShow.setText(ticket_data + "");

        all_price = ticket_data * unit_price;

        // Each partial amount is rounded half-up to two places before it is shown or added, so the
        // pay total is the sum of the amounts already displayed.
        BigDecimal b = new BigDecimal(all_price);
        double allPriceValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragTrainingTicketAllPrice.setText(df.format(allPriceValue));
        if (is_comp) {

            BigDecimal bigDecimal = new BigDecimal(ticket_comp_datas * comp_price);
            double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fragTrainingTicketAllPriceComp.setText(df.format(value));


            all_price += value;

        } else {
            // With companions off, ticket_comp_datas has been reset to 0 by the checkbox handler,
            // so this amount is 0 and the total is just the practice amount.
            double comp_money_double = (ticket_comp_datas * comp_price);
            BigDecimal bigDecimal = new BigDecimal(comp_money_double);
            double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            all_price -= value;
        }

        BigDecimal bigDecimal = new BigDecimal(all_price);
        double value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragTrainingTicketTvPay.setText("提交订单¥" + df.format(value));
    }


    /**
     * A timestamp of 0 gives an empty string instead of the epoch date. Otherwise it uses the
     * default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp));
    }


    private void initTrainingTicketView() {

        // The fragment must be hosted by BuyTicketActivity or this cast throws. A null bean leaves
        // the view as it is.
        final BuyTicketBean ticketBean = ((BuyTicketActivity) getActivity()).getTicketBean();

        if (ticketBean == null) return;


        list_company = ticketBean.getData().getCompany();


        // The first entries of the exercise, salesDay and company lists are used throughout. An
        // empty exercise list hides the whole form.
        if (ticketBean.getData().getExercise().size() > 0) {
            ll_root.setVisibility(View.VISIBLE);
            today = ticketBean.getData().getSalesDay().get(0).getSaleDay();
            String dateTime = formatData("yyyy-MM-dd", today);
            // The year-month-day string is split on dashes and only the month and day parts are
            // rejoined for the label.
            String[] str = dateTime.split("-");
            String day = str[1] + "-" + str[2];

            fragTrainingTicketTvDay.setText("今天" + day);

            if (ticketBean.getData().getCompany().size() > 0) {
                comp_price = ticketBean.getData().getCompany().get(0).getPrice();

                fragTrainingTicketBuyCompTvPrice.setText("(¥ " + df.format(comp_price) + "/张)");
            }

            training_ID = ticketBean.getData().getExercise().get(0).getId();
            training_name = ticketBean.getData().getExercise().get(0).getName();

            // This runs right after the price request starts, so the totals may show 0.00 until
            // the price event recalculates them.
            change_price();
        } else {
            ll_root.setVisibility(View.GONE);
            Toast.makeText(getContext(), "没有练习票数据", Toast.LENGTH_SHORT).show();

        }

    }


    private void requestTicketPrice() {
        // The callbacks do not touch views. They post TicketEvents, and the UI update happens in
        // onEventMainThread.
        request("backofficeapi/ticket/exercise/price.do", getBaseParams(), new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(String result, int id) {
                TrainTicketPriceBean bean = JSON.parseObject(result, TrainTicketPriceBean.class);
                if (bean.getStatus().equals("success")) {
                    // The success handler must run change_price after this, because totals drawn
                    // earlier used the old unit price.
                    unit_price = bean.getData();
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.BUY_TRAINING_TICKET_PRICE_SUCCESS, ""));
                } else
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.BUY_TRAINING_TICKET_PRICE_FAILED, bean.getMessage()));


            }


            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.BUY_TRAINING_TICKET_PRICE_ERROR, e.toString()));
            }
        });
    }


    /**
     * 购买练习票
     */
    public void buyTrainTicket() {

        // ticket_data starts at 1 and the minus button stops at 1, so the else branch is reached
        // only if that field is changed elsewhere.
        if (ticket_data > 0) {

            // Companion tickets are capped at twice the practice tickets: 2 practice tickets allow
            // up to 4 companions.
            if (ticket_comp_datas > ticket_data * 2) {
                Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
            } else {

                // A fresh list is built on every call, so retries do not repeat earlier lines.
                orderList = new ArrayList<OrderBean>();
                OrderBean bean = new OrderBean();//练习票
                bean.setItemDefId(training_ID + "");
                bean.setItemDefName(training_name + "");
                bean.setItemType("练习票实例");
                bean.setPrice(unit_price + "");
                bean.setQuantity(ticket_data + "");

                Date date = new Date(today);
                // Both order lines share this timestamp, which is the sale day's time formatted
                // with full date and time.
                SimpleDateFormat sdtpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                bean.setUseDate(sdtpDate.format(date) + "");
                orderList.add(bean);


                // A companion line is added only when the box is on and at least one companion is
                // chosen; otherwise the order holds the practice line alone.
                if (is_comp && ticket_comp_datas > 0) {//有陪同票
                    OrderBean bean2 = new OrderBean();
                    bean2.setItemDefId(list_company.get(0).getId() + "");
                    bean2.setItemDefName(list_company.get(0).getName() + "");
                    bean2.setItemType("陪同票实例");
                    bean2.setPrice(String.valueOf(comp_price));
                    bean2.setQuantity(ticket_comp_datas + "");

                    bean2.setUseDate(sdtpDate.format(date) + "");
                    orderList.add(bean2);
                }


                // The final "3" comes back as the message of ORDER_TICKET_SUCCESS, and
                // onEventMainThread opens the confirmation screen only for that value.
                PaymentServiceImpl.getInstance().purchaseTickets(orderList, AppConfig.userId, AppConfig.userId, "练习票", "android app", "", AppConfig.userId, "3");
            }
        } else {
            Toast.makeText(getContext(), "请选择购买张数", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initView() {


        // Binding must come first, because every later step and listener uses the bound fields.
        unbinder = ButterKnife.bind(this, getContentView());

        // Gives the payment singleton the host activity; onDestroy passes null to the same init.
        PaymentServiceImpl.getInstance().init(getActivity());


        // The request runs asynchronously, while the call below fills the form synchronously from
        // data the activity already holds.
        requestTicketPrice();

        initTrainingTicketView();


        //添加练习票张数
        fragTrainingTicketTvTimesAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check always passes because ticket_data never drops below 1. There is no
                // upper limit here.
                if (ticket_data > 0) {
                    ticket_data += 1;
                    change_price();
                }
            }
        });


        //减少练习票张数
        fragTrainingTicketTvTimesCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1, so at least one practice ticket always stays selected.
                if (ticket_data > 1) {
                    ticket_data -= 1;
                    change_price();
                }
            }
        });


        //添加陪同票张数
        fragTrainingTicketBuyCompAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only while companions are on, since turning them on sets the count to 1.
                // The count cannot pass twice the practice count: with 2 practice tickets it stops
                // at 4.
                if (ticket_comp_datas > 0 && ticket_comp_datas < 2 * ticket_data) {

                    ticket_comp_datas += 1;
                    fragTrainingTicketTvBuyCompShow.setText("" + ticket_comp_datas);
                    change_price();
                } else {
                    Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //减少陪同票张数
        fragTrainingticketTvBuyCompCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1; unticking the checkbox is the only way back to 0 companions.
                if (ticket_comp_datas > 1) {
                    ticket_comp_datas -= 1;
                    fragTrainingTicketTvBuyCompShow.setText("" + ticket_comp_datas);
                    change_price();
                }
            }
        });


        //是否购买陪同票
        fragTrainingTicketCbBuyComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Turning companions off resets their count to 0 so that change_price drops their
                // cost. Turning them on starts at 1 and requires at least one company entry.
                if (is_comp) {
                    is_comp = false;
                    ticket_comp_datas = 0;
                    fragTrainingTicketAllPriceCompDataRl.setVisibility(View.GONE);
                    fragTrainingTicketAllPriceCompRl.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    change_price();

                } else {

                    if (list_company.size() > 0) {
                        is_comp = true;
                        ticket_comp_datas = 1;
                        fragTrainingTicketTvBuyCompShow.setText("" + ticket_comp_datas);

                        fragTrainingTicketAllPriceCompDataRl.setVisibility(View.VISIBLE);

                        fragTrainingTicketAllPriceCompRl.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);


                        change_price();


                    } else {
                        ToastUtils.showToast("暂无陪同票数据");


                    }
                }

            }
        });


        fragTrainingTicketTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a non-empty token the user is sent to login instead.
                if (AppConfig.authToken != null && !AppConfig.authToken.isEmpty()) {

                    // checkPracticeTicket(0) starts the purchase-eligibility check. Its outcome arrives as
                    // an ABLE_BUY_PRACTICE_TICKET_* event.
                    PaymentServiceImpl.getInstance().checkPracticeTicket(0);
                    // The button is greyed and disabled until one of the
                    // ABLE_BUY_PRACTICE_TICKET_* cases re-enables it, which blocks repeat checks
                    // while one is pending.
                    fragTrainingTicketTvPay.setBackgroundResource(R.drawable.orange_radius_gray);
                    fragTrainingTicketTvPay.setClickable(false);

                    return;
                }

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes null to the payment singleton, the counterpart of the init call in initView.
        PaymentServiceImpl.getInstance().init(null);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }


    /**
     * 处理购票相关事件
     */
    public void onEventMainThread(TicketEvent event) {

        // Named for greenrobot EventBus delivery on the main thread, so views can be updated here
        // directly.
        switch (event.getType()) {

            //订单生成
            case ORDER_TICKET_SUCCESS:
                // Only orders whose message matches the "3" passed to purchaseTickets open the
                // confirmation screen. The order is wrapped in a one-element list, and the items
                // go as a Serializable extra.
                if (event.getMessage().equals("3")) { //练习票

                    ArrayList<OrderDetailsBean.DataBean.OrderBean> jsonOrder = new ArrayList<OrderDetailsBean.DataBean.OrderBean>();
                    List<OrderDetailsBean.DataBean.ItemsBean> items_ = event.getOrderDetails().getData().getItems();
                    OrderDetailsBean.DataBean.OrderBean order = event.getOrderDetails().getData().getOrder();
                    jsonOrder.add(order);

                    startActivity(new Intent(getContext(), ConfirmTicketActivity.class)
                            .putExtra("josn_order", jsonOrder)
                            .putExtra("josn_items", (Serializable) items_)
                            .putExtra("ticketHour", "不限时间")
                            .putExtra("validity", "有效期：" + "当天有效")


                    );
                }
                break;


            // Eligibility passed: the ban image is hidden, the button is restored and the order is
            // submitted.
            case ABLE_BUY_PRACTICE_TICKET_SUCCESS:
                image_ban.setVisibility(View.GONE);

                fragTrainingTicketTvPay.setBackgroundResource(R.drawable.orange_radius);

                fragTrainingTicketTvPay.setClickable(true);

                buyTrainTicket();
                break;

            // Both the failure and the error case restore the button and show the ban image, but
            // they differ in the toast: the server message or a network error.
            case ABLE_BUY_PRACTICE_TICKET_FAILED:

                image_ban.setVisibility(View.VISIBLE);
                fragTrainingTicketTvPay.setBackgroundResource(R.drawable.orange_radius);

                fragTrainingTicketTvPay.setClickable(true);
                ToastUtils.showToast(event.getMessage());
                break;

            case ABLE_BUY_PRACTICE_TICKET_ERROR:

                image_ban.setVisibility(View.VISIBLE);
                fragTrainingTicketTvPay.setBackgroundResource(R.drawable.orange_radius);

                fragTrainingTicketTvPay.setClickable(true);
                ToastUtils.showNetworkErrorToast();

                break;

            case BUY_TRAINING_TICKET_PRICE_SUCCESS:
                change_price();


                // Prices of 1 or more are shown truncated to an integer, for example 30.0 as "30";
                // lower prices such as 0.5 are shown as "0.5".
                if (unit_price >= 1) fragTrainingTicketTvPrice.setText(String.valueOf((int) unit_price));
                else fragTrainingTicketTvPrice.setText(String.valueOf(unit_price));


                break;
            // Both cases toast the event message. For the error case that message is the
            // exception's toString.
            case BUY_TRAINING_TICKET_PRICE_FAILED:
            case BUY_TRAINING_TICKET_PRICE_ERROR:
                ToastUtils.showToast(event.getMessage());
                break;
            default:
                break;
        }
    }

}
