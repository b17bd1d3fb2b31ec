/*
 * Lets the user choose a sale day, a single-entry ticket and ticket counts, keeps a running total,
 * and submits the order to the payment service. initView binds the views and calls
 * initOnceTicketView, which reads the ticket data held by the host BuyTicketActivity, picks the
 * ticket list for the first sale day, builds the day list and carousel through showDataView, and
 * prices the result. The day list click, carousel page changes, quantity buttons and companion
 * checkbox all write shared selection fields (day_type, unit_price, ID_once, once_name, counts)
 * and then call change_price. The pay button turns those fields into OrderBean lines, and
 * onEventMainThread reacts to the TicketEvent by opening the confirmation screen or showing a
 * message.
 */
package com.bravanix.iceworld.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.CarouselPagerAdapter;
import app.pay.OrderView;
import app.pay.PaymentServiceImpl;
import app.util.AppConfig;
import app.util.ScalePageTransformer;
import app.util.ToastUtils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmTicketActivity;
import com.bravanix.iceworld.adapter.RecycVeiwAdapter;
import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.view.CarouselViewPager;

import event.TicketEvent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the day list's item-click callback so that tapping a sale day switches the ticket
 * list, price and pay-button state in onItemClick.
 */
public class OnceTicketFragment extends BaseLazyFragment implements RecycVeiwAdapter.ItemClickListener {
    @BindView(R.id.frag_once_ticket_recyc_show)
    RecyclerView fragOnceTicketRecycShow;
    @BindView(R.id.frag_once_ticket_viewpager)
    CarouselViewPager fragOnceTicketViewpager;
    @BindView(R.id.frag_once_ticket_one)
    CheckBox fragOnceTicketOne;
    @BindView(R.id.frag_once_ticket_two)
    CheckBox fragOnceTicketTwo;
    @BindView(R.id.frag_once_ticket_three)
    CheckBox fragOnceTicketThree;
    @BindView(R.id.frag_once_ticket_four)
    CheckBox fragOnceTicketFour;
    @BindView(R.id.frag_once_ticket_tv_times_cancel)
    TextView fragOnceTicketTvTimesCancel;
    @BindView(R.id.frag_once_ticket_tv_times_show)
    TextView fragOnceTicketTvTimesShow;
    @BindView(R.id.frag_once_ticket_tv_times_add)
    TextView fragOnceTicketTvTimesAdd;
    @BindView(R.id.frag_once_ticket_buy_comp_tv)
    TextView fragOnceTicketBuyCompTv;
    @BindView(R.id.frag_once_ticket_buy_comp_tv_price)
    TextView fragOnceTicketBuyCompTvPrice;
    @BindView(R.id.frag_once_ticket_cb_buy_comp)
    CheckBox fragOnceTicketCbBuyComp;
    @BindView(R.id.frag_once_ticket_tv_buy_comp_cancel)
    TextView fragOnceTicketTvBuyCompCancel;
    @BindView(R.id.frag_once_ticket_tv_buy_comp_show)
    TextView fragOnceTicketTvBuyCompShow;
    @BindView(R.id.frag_once_ticket_buy_comp_add)
    TextView fragOnceTicketBuyCompAdd;
    @BindView(R.id.frag_once_ticket_show_buy_rl)
    RelativeLayout fragOnceTicketShowBuyRl;
    @BindView(R.id.frag_once_ticket_all_price_comp)
    TextView fragOnceTicketAllPriceComp;
    @BindView(R.id.frag_once_ticket_show_comp_price_rl)
    RelativeLayout fragOnceTicketShowCompPriceRl;
    @BindView(R.id.frag_once_ticket_all_price)
    TextView fragOnceTicketAllPrice;
    @BindView(R.id.frag_once_ticket_tv_pay)
    TextView fragOnceTicketTvPay;

    @BindView(R.id.buy_once_line)
    View buy_once_line;
    private RecycVeiwAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rebuilt from scratch on every pay click, so it holds one main-ticket line and at most one
     * companion line.
     */
    private List<OrderBean> orderlist;
    Unbinder unbinder;

    private double unit_price = 0;  //定义全局单次价格
    private double all_price = 0;    //定义全局总价格

    private int ID_once = 0;        //对应后台数据ID
    private String once_name;        //对应后台数据ID对应的名字
    private int once_day = 0;       // 选中的售票日在salesDayList中的位置

    private double comp_price = 0;  //陪同票单价
    private int day_type = 1;    //定义票种，1:平日，2:周末，3:节假日，4:不可售，5:活动

    /**
     * Number of main tickets. It starts at 1, and the minus button never takes it below 1.
     */
    private int ticket_data = 1;
    /**
     * Number of companion tickets. change_price clamps it so that it never exceeds ticket_data.
     */
    private int ticket_comp_data = 0;
    /**
     * Last quick-pick button tapped (1–4). It is only passed straight to setTicket_choice.
     */
    private int ticket_choice = 0;

    private boolean is_comp = false;//是否加购陪同票

    /**
     * Hours of the selected ticket. It is set in initOnceTicketView and onPageSelected and is
     * forwarded to the confirmation screen.
     */
    private String ticketHour = "";
    /**
     * Shown on every carousel card and forwarded unchanged to the confirmation screen.
     */
    private String validity = "有效期：当天有效";

    /**
     * Starts empty in initView and is replaced by the bean's lists when ticket data exists. Index
     * once_day supplies the order's use date.
     */
    private List<BuyTicketBean.DataBean.SalesDayBean> salesDayList;

    /**
     * One list per day category. The carousel and the selection handlers index into whichever list
     * matches day_type.
     */
    private List<BuyTicketBean.DataBean.OnceOrdinaryBean> lists_ordinary;
    private List<BuyTicketBean.DataBean.OnceWeekendBean> lists_week;
    private List<BuyTicketBean.DataBean.OnceHolydayBean> lists_holyday;

    /**
     * Only entry 0 is used, for the companion price, id and name.
     */
    private List<BuyTicketBean.DataBean.CompanyBean> list_company;

    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 5.5 becomes "5.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    //根据所选票数和陪同票数更新总价
    private void change_price() {
        // Clamps the companion count first, so a lowered ticket count also lowers the companion
        // count, e.g. 3 companions with 2 tickets becomes 2.
        if (ticket_comp_data > ticket_data) {
            ticket_comp_data = ticket_data;
        }
        fragOnceTicketTvTimesShow.setText(String.valueOf(ticket_data));
        // Main-ticket subtotal. For example, 3 tickets at 58.5 give 175.5, which is shown as
        // "175.50".
        all_price = ticket_data * unit_price;

        fragOnceTicketTvBuyCompShow.setText(String.valueOf(ticket_comp_data));

        // BigDecimal with ROUND_HALF_UP rounds the double to cents before display, so binary
        // rounding noise like 175.49999 still shows as 175.50.
        double ticket_all = new BigDecimal(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragOnceTicketAllPrice.setText(df.format(ticket_all));
        // When companions are on, their rounded subtotal is shown and added. For example, 2
        // companions at 20 add 40, so 175.5 becomes 215.5 on the pay button.
        if (is_comp) {
            double temp_all = ticket_comp_data * comp_price;
            double results_all = new BigDecimal(temp_all).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fragOnceTicketAllPriceComp.setText(String.valueOf(df.format(results_all)));
            all_price = all_price + results_all;
        } else {
            // When companions are off, the companion cost computed from ticket_comp_data is
            // subtracted instead. Turning companions off resets that count to 0, which makes this
            // subtract zero.
            double temp_all = ticket_comp_data * comp_price;
            double results_all = new BigDecimal(temp_all).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            all_price = all_price - results_all;
        }

        // The pay-button text always shows the combined total, and it overwrites any text set
        // earlier by showDataView or onPageSelected.
        ticket_all = new BigDecimal(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        fragOnceTicketTvPay.setText("提交订单" + "¥" + df.format(ticket_all));
        // This method only ever disables the button. Re-enabling happens in the onItemClick
        // branches.
        if (day_type == 4) { //不可售的日期
            fragOnceTicketTvPay.setClickable(false);
            fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
        }
    }

    /**
     * Treats timeStamp as seconds, hence the multiply by 1000. A zero timestamp returns an empty
     * string. Formatting uses the device's default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp = timeStamp * 1000;
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp));
        return result;
    }

    /**
     * Requires the views to be bound, because it writes to them and showDataView attaches
     * listeners. If the host has no ticket data yet, it returns before building any adapters.
     */
    private void initOnceTicketView() {
        // Casts the host to BuyTicketActivity, so this fragment only works inside that activity.
        BuyTicketBean ticketBean = ((BuyTicketActivity) getActivity()).getTicketBean();
        if (ticketBean == null) {
            return;
        }
        salesDayList = ticketBean.getData().getSalesDay();

        lists_ordinary = ticketBean.getData().getOnceOrdinary();
        lists_week = ticketBean.getData().getOnceWeekend();
        lists_holyday = ticketBean.getData().getOnceHolyday();
        list_company = ticketBean.getData().getCompany();

        // Only the first sale day decides the initial category. If the first day has no tickets,
        // the pay button is greyed out. With no sale days at all, day_type keeps its default of 1.
        if (salesDayList.size() > 0) {
            if (salesDayList.get(0).getDayType().equals("平日")) {
                day_type = 1;//平日
                if (lists_ordinary.size() > 0) {
                    unit_price = lists_ordinary.get(0).getPrice();
                    ID_once = lists_ordinary.get(0).getId();
                    once_name = lists_ordinary.get(0).getName();
                    ticketHour = lists_ordinary.get(0).getHours() + "";
                } else {
                    fragOnceTicketTvPay.setClickable(false);
                    fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
                }
            } else if (salesDayList.get(0).getDayType().equals("周末")) {
                day_type = 2;
                if (lists_week.size() > 0) {
                    unit_price = lists_week.get(0).getPrice();
                    ID_once = lists_week.get(0).getId();
                    once_name = lists_week.get(0).getName();
                    ticketHour = lists_week.get(0).getHours() + "";
                } else {
                    fragOnceTicketTvPay.setClickable(false);
                    fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
                }
            } else if (salesDayList.get(0).getDayType().equals("节假日")) {
                day_type = 3;
                if (lists_holyday.size() > 0) {
                    unit_price = lists_holyday.get(0).getPrice();
                    ID_once = lists_holyday.get(0).getId();
                    once_name = lists_holyday.get(0).getName();
                    ticketHour = lists_holyday.get(0).getHours() + "";
                } else {
                    fragOnceTicketTvPay.setClickable(false);
                    fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
                }
            } else if (salesDayList.get(0).getDayType().equals("活动")) {
                // An activity day reuses the holiday ticket list. The pay button later refuses to
                // order for it.
                day_type = 5;
                if (lists_holyday.size() > 0) {
                    unit_price = lists_holyday.get(0).getPrice();
                    ID_once = lists_holyday.get(0).getId();
                    once_name = lists_holyday.get(0).getName();
                    ticketHour = lists_holyday.get(0).getHours() + "";
                } else {
                    fragOnceTicketTvPay.setClickable(false);
                    fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
                }
            } else {
                // Any day-type string other than the four known ones is treated as not for sale.
                // change_price at the end then disables the pay button.
                day_type = 4;
            }
        }

        showDataView();

        // Setting the pay listener makes the button clickable, so an empty ticket list for the
        // first sales day turns it off again here.
        if (salesDayList.size() > 0 && ((day_type == 1 && lists_ordinary.isEmpty()) || (day_type == 2 && lists_week.isEmpty())
                || ((day_type == 3 || day_type == 5) && lists_holyday.isEmpty()))) {
            fragOnceTicketTvPay.setClickable(false);
        }

        // Must run after showDataView, because adapter and adaptershow are created there.
        if (salesDayList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
        if (lists_ordinary.size() > 0) {
            adaptershow.notifyDataSetChanged();
        }

        // Reads the companion list from the bean again, which is the same source as list_company.
        // The price label shows two decimals, e.g. "(¥ 20.00/张)".
        if (ticketBean.getData().getCompany().size() > 0) {
            comp_price = ticketBean.getData().getCompany().get(0).getPrice();
            double price = new BigDecimal(comp_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fragOnceTicketBuyCompTvPrice.setText("(¥ " + df.format(price) + "/张)");
        }

        // Computes the initial totals from the chosen unit price and the counts.
        change_price();
    }

    /**
     * Highlights exactly the quick-pick box whose number equals choice and resets the others. A
     * choice outside 1–4, e.g. 5 after the plus button, leaves all four unchecked but still
     * becomes the ticket count, because any positive choice is applied.
     */
    private void setTicket_choice(int choice) {
        if (choice == 1) {
            fragOnceTicketOne.setChecked(true);
            fragOnceTicketOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_3c83f9));
        } else {
            fragOnceTicketOne.setChecked(false);
            fragOnceTicketOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_222));
        }
        if (choice == 2) {
            fragOnceTicketTwo.setChecked(true);
            fragOnceTicketTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_3c83f9));
        } else {
            fragOnceTicketTwo.setChecked(false);
            fragOnceTicketTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_222));
        }
        if (choice == 3) {
            fragOnceTicketThree.setChecked(true);
            fragOnceTicketThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_3c83f9));
        } else {
            fragOnceTicketThree.setChecked(false);
            fragOnceTicketThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_222));
        }
        if (choice == 4) {
            fragOnceTicketFour.setChecked(true);
            fragOnceTicketFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_3c83f9));
        } else {
            fragOnceTicketFour.setChecked(false);
            fragOnceTicketFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_222));
        }
        if (choice > 0) {
            ticket_data = choice;
            change_price();
        }
    }

    /**
     * Three carousel adapters over the same three lists, differing only in the type key that
     * selects which list they show. They are swapped into the single ViewPager when the day
     * category changes.
     */
    private ImagePagerAdapter adaptershow;
    private ImagePagerAdapter adaptershow_week;
    private ImagePagerAdapter adaptershow_hol;

    /**
     * Builds the day list and the carousels and attaches every click handler. It is called once
     * from initOnceTicketView, after the prices and lists for the first day are known.
     */
    private void showDataView() {
        double price = new BigDecimal(unit_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragOnceTicketTvPay.setText("提交订单" + "¥" + df.format(price));

        // The day list adapter wraps salesDayList directly, so initOnceTicketView's
        // notifyDataSetChanged refreshes it.
        adapter = new RecycVeiwAdapter(getContext(), salesDayList);
        adapter.setOnItemClickListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);     // 设置为横向滑动，默认是VERTICAL（纵向）
        fragOnceTicketRecycShow.setLayoutManager(mLayoutManager);
        fragOnceTicketRecycShow.setAdapter(adapter);

        adaptershow = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "1");
        adaptershow_week = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "2");
        adaptershow_hol = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "3");

        // Keeps up to three pages on each side alive, which allows the scaled side cards of
        // ScalePageTransformer to stay visible.
        fragOnceTicketViewpager.setOffscreenPageLimit(3);
        if (day_type == 1) {
            fragOnceTicketViewpager.setAdapter(adaptershow);
        } else if (day_type == 2) {
            fragOnceTicketViewpager.setAdapter(adaptershow_week);
        } else {
            // Holiday, activity and not-for-sale days all fall into this branch and show the
            // holiday list.
            fragOnceTicketViewpager.setAdapter(adaptershow_hol);
        }
        fragOnceTicketViewpager.setPageMargin(10);
        fragOnceTicketViewpager.setTimeOut(5);
        fragOnceTicketViewpager.setPageTransformer(true, new ScalePageTransformer());
        // Page changes drive the ticket selection: the visible card becomes the chosen ticket.
        fragOnceTicketViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (day_type == 1) {
                    // The modulo maps the pager position onto a list index, e.g. position 7 over 3
                    // tickets selects index 1. For a not-for-sale day (type 4) no branch runs and
                    // the previous selection stays.
                    int tempPosition = position % lists_ordinary.size();
                    unit_price = lists_ordinary.get(tempPosition).getPrice();
                    ID_once = lists_ordinary.get(tempPosition).getId();
                    once_name = lists_ordinary.get(tempPosition).getName();
                    ticketHour = lists_ordinary.get(tempPosition).getHours() + "";
                } else if (day_type == 2) {
                    int tempPosition = position % lists_week.size();
                    unit_price = lists_week.get(tempPosition).getPrice();
                    ID_once = lists_week.get(tempPosition).getId();
                    once_name = lists_week.get(tempPosition).getName();
                    ticketHour = lists_week.get(tempPosition).getHours() + "";
                } else if (day_type == 3 || day_type == 5) {
                    int tempPosition = position % lists_holyday.size();
                    unit_price = lists_holyday.get(tempPosition).getPrice();
                    ID_once = lists_holyday.get(tempPosition).getId();
                    once_name = lists_holyday.get(tempPosition).getName();
                    ticketHour = lists_holyday.get(tempPosition).getHours() + "";
                }
                // This text is short-lived, because change_price on the next line rewrites it with
                // the companion amount included.
                double price = new BigDecimal(unit_price * ticket_data).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                fragOnceTicketTvPay.setText("提交订单" + "¥" + df.format(price));
                change_price();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        fragOnceTicketTvTimesCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps at least one ticket. Both change_price and setTicket_choice run, so the
                // quick-pick highlight follows the new count, e.g. going from 3 to 2 checks box
                // two.
                if (ticket_data > 1) {
                    ticket_data--;
                    change_price();
                    setTicket_choice(ticket_data);
                }
            }
        });
        fragOnceTicketTvTimesAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count starts at 1 and is never negative, so this always increments. There is
                // no upper limit, and counts above 4 simply clear all quick-pick highlights.
                if (ticket_data >= 0) {
                    ticket_data++;
                    change_price();
                    setTicket_choice(ticket_data);
                }
            }
        });
        fragOnceTicketTvBuyCompCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1, so companions can only be switched off through the checkbox, which
                // resets the count to 0.
                if (ticket_comp_data > 1) {
                    ticket_comp_data--;
                    change_price();
                }
            }
        });
        fragOnceTicketBuyCompAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Companions are capped at the main-ticket count. For example, with 2 tickets the
                // third tap shows the limit toast instead of incrementing.
                if (ticket_comp_data >= 0 && ticket_comp_data < ticket_data) {
                    ticket_comp_data++;
                    change_price();
                } else {
                    Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The four quick-pick buttons set the ticket count directly to 1–4. change_price then
        // clamps the companion count if it now exceeds that.
        fragOnceTicketOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket_choice = 1;
                setTicket_choice(ticket_choice);
            }
        });
        fragOnceTicketTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket_choice = 2;
                setTicket_choice(ticket_choice);
            }
        });
        fragOnceTicketThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket_choice = 3;
                setTicket_choice(ticket_choice);
            }
        });
        fragOnceTicketFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket_choice = 4;
                setTicket_choice(ticket_choice);
            }
        });

        // Drives the companion state from is_comp rather than from the box's own checked state.
        // setChecked is called explicitly so the box matches is_comp after the click.
        fragOnceTicketCbBuyComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning companions off zeroes their count and hides the companion rows and
                // divider before repricing.
                if (is_comp) {
                    is_comp = false;
                    ticket_comp_data = 0;
                    fragOnceTicketShowBuyRl.setVisibility(View.GONE);
                    fragOnceTicketShowCompPriceRl.setVisibility(View.GONE);
                    buy_once_line.setVisibility(View.GONE);
                    fragOnceTicketCbBuyComp.setChecked(false);
                    change_price();
                } else {
                    // Companions can only be turned on when companion ticket data exists. They
                    // start at 1, which the clamp in change_price keeps within the ticket count.
                    if (list_company.size() > 0) {
                        is_comp = true;
                        ticket_comp_data = 1;
                        fragOnceTicketShowBuyRl.setVisibility(View.VISIBLE);
                        fragOnceTicketShowCompPriceRl.setVisibility(View.VISIBLE);
                        buy_once_line.setVisibility(View.VISIBLE);
                        fragOnceTicketCbBuyComp.setChecked(true);
                        change_price();
                    } else {
                        ToastUtils.showToast("暂无陪同票数据");
                    }
                }
            }
        });

        // This listener also makes the view clickable again, which is why initOnceTicketView turns
        // clickability off afterwards for an empty first-day list.
        fragOnceTicketTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity days never reach ordering and only show a notice to ask staff.
                if (day_type == 5) {
                    ToastUtils.showToast("冰场正在举办活动，详情请咨询工作人员！");
                } else {
                    if (ticket_data > 0) {
                        if (ticket_comp_data > ticket_data) {
                            Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
                        } else {
                            // Quantities, prices and ids are converted to strings with + ""
                            // because OrderBean takes string values.
                            orderlist = new ArrayList<>();

                            OrderBean order_once = new OrderBean();
                            order_once.setItemDefId(ID_once + "");
                            order_once.setItemDefName(once_name + "");
                            order_once.setItemType("单次票实例");
                            order_once.setPrice(unit_price + "");
                            order_once.setQuantity(ticket_data + "");
                            // The sale-day value is passed to Date as milliseconds and formatted
                            // in Locale.CHINA. The same string is reused as the companion line's
                            // use date, so both lines share the selected day.
                            Date date = new Date(salesDayList.get(once_day).getSaleDay());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                            String str = simpleDateFormat.format(date);
                            order_once.setUseDate(str + "");
                            orderlist.add(order_once);

                            // The companion line is added only when companions are on and their
                            // count is positive. It uses entry 0 of list_company for id, name and
                            // price.
                            if (is_comp && ticket_comp_data > 0) {
                                OrderBean order_comp = new OrderBean();
                                order_comp.setItemDefId(list_company.get(0).getId() + "");
                                order_comp.setItemDefName(list_company.get(0).getName() + "");
                                order_comp.setItemType("陪同票实例");
                                order_comp.setPrice(list_company.get(0).getPrice() + "");
                                order_comp.setQuantity(ticket_comp_data + "");
                                order_comp.setUseDate(str + "");
                                orderlist.add(order_comp);
                            }

                            // No result is returned to this handler. The order outcome arrives as
                            // a TicketEvent that onEventMainThread handles.
                            OrderView orderView = PaymentServiceImpl.getInstance();
                            orderView.purchaseTickets(orderlist, AppConfig.userId, AppConfig.userId, "单次票", "android app", "", AppConfig.userId, "1");
                        }
                    } else {
                        Toast.makeText(getContext(), "请选择购买张数", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_once_ticket;
    }

    @Override
    public void initView() {
        // The lists start empty so that they are non-null even when the host has no ticket data
        // and initOnceTicketView returns early.
        salesDayList = new ArrayList<>();
        lists_ordinary = new ArrayList<>();
        lists_week = new ArrayList<>();
        lists_holyday = new ArrayList<>();
        list_company = new ArrayList<>();
        // Binding must come before setTicket_choice and initOnceTicketView, because both write to
        // the bound views.
        unbinder = ButterKnife.bind(this, getContentView());

        // Checks quick-pick box one for the initial count of 1 and computes a first total before
        // the ticket data is loaded.
        setTicket_choice(ticket_data);

        // The shared payment service receives the host activity here. onDestroy passes it null, so
        // the two calls form a pair.
        PaymentServiceImpl.getInstance().init(getActivity());

        initOnceTicketView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes null to the shared payment instance, undoing the init from initView, before the
        // views are unbound.
        PaymentServiceImpl.getInstance().init(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Carousel adapter that shows one ticket card per entry of the list chosen by type: "1"
     * ordinary, "2" weekend, "3" holiday. It is an inner class, so it reads the fragment's
     * validity field and resources.
     */
    public class ImagePagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {
        int[] imgRes = new int[]{R.mipmap.iv_first_ticket, R.mipmap.iv_second_ticket, R.mipmap.iv_third_ticket};
        private LayoutInflater inflater;
        private String type;
        private List<BuyTicketBean.DataBean.OnceOrdinaryBean> list_o;
        private List<BuyTicketBean.DataBean.OnceWeekendBean> list_w;
        private List<BuyTicketBean.DataBean.OnceHolydayBean> list_h;

        public ImagePagerAdapter(Context context, CarouselViewPager viewPager, List<BuyTicketBean.DataBean.OnceOrdinaryBean> list_o,
                                 List<BuyTicketBean.DataBean.OnceWeekendBean> list_w, List<BuyTicketBean.DataBean.OnceHolydayBean> list_h, String type) {
            super(viewPager);
            inflater = LayoutInflater.from(context);
            this.type = type;
            this.list_o = list_o;
            this.list_w = list_w;
            this.list_h = list_h;
        }

        @Override
        public int getRealDataCount() {
            // An unknown type or a null list gives a count of 0, which means no cards are shown.
            int last = 0;
            if (type.equals("1")) {
                if (list_o != null) {
                    last = list_o.size();
                }
            } else if (type.equals("2")) {
                if (list_w != null) {
                    last = list_w.size();
                }
            } else if (type.equals("3")) {
                if (list_h != null) {
                    last = list_h.size();
                }
            }
            return last;
        }

        @Override
        public Object instantiateRealItem(ViewGroup container, int position) {
            // The position is treated as a real list index, unlike the carousel position that
            // onPageSelected reduces with a modulo.
            View view = inflater.inflate(R.layout.item_ticket_img, container, false);
            TextView price = (TextView) view.findViewById(R.id.tv_unit_price);
            TextView valid_time = (TextView) view.findViewById(R.id.tv_valid_time);
            TextView tv_ticket_time = (TextView) view.findViewById(R.id.tv_ticket_time);
            double souse_price = 0;
            // This local ticketHour shadows the fragment's field, so building a card never changes
            // the hours sent with the order.
            String ticketHour = "";

            if (type.equals("1")) {
                souse_price = list_o.get(position).getPrice();
                ticketHour = list_o.get(position).getHours() + "";
            } else if (type.equals("2")) {
                souse_price = list_w.get(position).getPrice();
                ticketHour = list_w.get(position).getHours() + "";
            } else if (type.equals("3")) {
                souse_price = list_h.get(position).getPrice();
                ticketHour = list_h.get(position).getHours() + "";
            }

            // Prices of 1 or more are shown truncated to whole units (58.5 shows "58"). Smaller
            // prices are shown as the raw double, e.g. "0.5".
            if (souse_price >= 1) {
                price.setText(String.valueOf((int) souse_price));
            } else {
                price.setText(String.valueOf(souse_price));
            }
            valid_time.setText(validity);
            tv_ticket_time.setText(ticketHour + "小时");

            ImageView iv_ticket_list = (ImageView) view.findViewById(R.id.iv_ticket_list);

            // Every card uses the same background image whatever its position.
            iv_ticket_list.setImageDrawable(getResources().getDrawable(R.mipmap.bg_ticket));
            container.addView(view);
            return view;
        }
    }

    // 下单结果回调
    public void onEventMainThread(TicketEvent logEvent) {
        // Handles the three order outcomes: success opens the confirmation screen, failure shows
        // the server's message, and an error shows a fixed network hint.
        switch (logEvent.getType()) {
            case ORDER_TICKET_SUCCESS:
                // Only a success message of "1" opens the confirmation screen. Any other message
                // on success does nothing.
                if (logEvent.getMessage().equals("1")) {
                    List<OrderDetailsBean.DataBean.ItemsBean> order_items = new ArrayList<>();
                    ArrayList<OrderDetailsBean.DataBean.OrderBean> order_info = new ArrayList<>();
                    OrderDetailsBean.DataBean.OrderBean order = new OrderDetailsBean.DataBean.OrderBean();

                    // The empty list and bean created above are replaced by the event's data, so
                    // only these assignments matter.
                    order_items = logEvent.getOrderDetails().getData().getItems();

                    order = logEvent.getOrderDetails().getData().getOrder();
                    order_info.add(order);

                    order_info.get(0).getPaid();

                    // The order is wrapped in a one-element ArrayList so it can travel as a
                    // Serializable extra. ticketHour and validity come from the fragment's current
                    // selection.
                    startActivity(new Intent(getContext(), ConfirmTicketActivity.class)
                            .putExtra("josn_order", order_info)
                            .putExtra("josn_items", (Serializable) order_items)
                            .putExtra("ticketHour", ticketHour)
                            .putExtra("validity", validity));
                }
                break;
            // A failure shows the message text the event carries.
            case ORDER_TICKET_FALED:
                ToastUtils.showToast(logEvent.getMessage());
                break;
            case ORDER_TICKET_ERROR:
                ToastUtils.showToast("网络不通，请刷新再试");
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        // Refreshes the day list first so it can redraw the selected day.
        adapter.notifyDataSetChanged();
        // Each known category swaps its adapter into the carousel and takes entry 0 of the
        // matching list as the selection. If that list is empty, the pay button is disabled.
        String day_type_recyc = salesDayList.get(position).getDayType();
        if (day_type_recyc.equals("周末")) {
            day_type = 2;
            fragOnceTicketViewpager.setAdapter(adaptershow_week);
            adaptershow_week.notifyDataSetChanged();
            if (lists_week.size() > 0) {
                unit_price = lists_week.get(0).getPrice();
                ID_once = lists_week.get(0).getId();
                once_name = lists_week.get(0).getName();
                // These branches are the only place that turns the pay button back on after
                // change_price or an empty list has disabled it.
                fragOnceTicketTvPay.setClickable(true);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_shape);
            } else {
                fragOnceTicketTvPay.setClickable(false);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
            }
        } else if (day_type_recyc.equals("节假日")) {
            day_type = 3;
            fragOnceTicketViewpager.setAdapter(adaptershow_hol);
            adaptershow_hol.notifyDataSetChanged();
            if (lists_holyday.size() > 0) {
                unit_price = lists_holyday.get(0).getPrice();
                ID_once = lists_holyday.get(0).getId();
                once_name = lists_holyday.get(0).getName();
                fragOnceTicketTvPay.setClickable(true);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_shape);
            } else {
                fragOnceTicketTvPay.setClickable(false);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
            }
        } else if (day_type_recyc.equals("平日")) {
            day_type = 1;//平日
            fragOnceTicketViewpager.setAdapter(adaptershow);
            adaptershow.notifyDataSetChanged();
            if (lists_ordinary.size() > 0) {
                unit_price = lists_ordinary.get(0).getPrice();
                ID_once = lists_ordinary.get(0).getId();
                once_name = lists_ordinary.get(0).getName();
                fragOnceTicketTvPay.setClickable(true);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_shape);
            } else {
                fragOnceTicketTvPay.setClickable(false);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
            }
        } else if (day_type_recyc.equals("活动")) {
            day_type = 5;
            fragOnceTicketViewpager.setAdapter(adaptershow_hol);
            adaptershow_hol.notifyDataSetChanged();
            if (lists_holyday.size() > 0) {
                unit_price = lists_holyday.get(0).getPrice();
                ID_once = lists_holyday.get(0).getId();
                once_name = lists_holyday.get(0).getName();
                fragOnceTicketTvPay.setClickable(true);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_shape);
            } else {
                fragOnceTicketTvPay.setClickable(false);
                fragOnceTicketTvPay.setBackgroundResource(R.drawable.btn_no_shape);
            }
        } else {
            // An unknown day type changes only day_type. change_price below then disables the pay
            // button, and the previous ticket selection stays.
            day_type = 4;
        }
        // Remembered so the pay handler takes this day's date as the order's use date.
        once_day = position;
        change_price();
    }
}
