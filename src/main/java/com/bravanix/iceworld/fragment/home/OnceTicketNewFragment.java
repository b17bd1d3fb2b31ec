/*
 * Lets a user pick a sale date, a single-entry ticket and ticket counts, shows the running total,
 * and submits the order for payment. initView binds the views and reads the ticket data held by
 * the hosting BuyTicketActivity. initOnceTicketView takes the first sale day and the first
 * matching ticket as defaults, and showDataView builds the date list, three carousel adapters
 * (weekday, weekend, holiday) and the click listeners. The listeners and the date and page
 * callbacks update shared fields (day_type, unit_price, ID_once, once_name, ticketHour, the
 * counts) and then call change_price, which redraws the totals and turns the pay button on or off.
 * Submitting hands OrderBean lists to PaymentServiceImpl, and its result comes back through
 * onEventMainThread.
 */
package com.bravanix.iceworld.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmOrderTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmTicketActivity;
import com.bravanix.iceworld.adapter.RecycVeiwAdapter;
import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.view.CarouselViewPager;

import app.util.AppConfig;
import app.util.ToastUtils;
import app.util.ScalePageTransformer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import event.TicketEvent;

/**
 * Also acts as the click listener for the sale-date list; onItemClick receives the tapped date's
 * position.
 */
public class OnceTicketNewFragment extends BaseLazyFragment implements RecycVeiwAdapter.ItemClickListener {

    /**
     * Set by ButterKnife.bind in initView and released in onDestroy. The bound view fields below
     * are null until that bind runs, so no method that touches them may be called before initView.
     */
    Unbinder unbinder;
    @BindView(R.id.frag_once_ticket_recyc_show)
    RecyclerView fragOnceTicketRecycShow;
    @BindView(R.id.frag_once_ticket_viewpager)
    CarouselViewPager fragOnceTicketViewpager;
    @BindView(R.id.frag_once_ticket_all_price)
    TextView fragOnceTicketAllPrice;
    @BindView(R.id.frag_once_ticket_tv_pay)
    TextView fragOnceTicketTvPay;
    @BindView(R.id.frag_once_ticket_tv_times_cancel)
    TextView fragOnceTicketTvTimesCancel;
    @BindView(R.id.frag_once_ticket_tv_times_add)
    TextView fragOnceTicketTvTimesAdd;
    @BindView(R.id.frag_once_ticket_tv_times_show)
    TextView fragOnceTicketTvTimesShow;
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
    @BindView(R.id.frag_once_ticket_all_price_comp)
    TextView fragOnceTicketAllPriceComp;
    @BindView(R.id.frag_once_ticket_show_comp_price_rl)
    RelativeLayout fragOnceTicketShowCompPriceRl;
    @BindView(R.id.frag_once_ticket_one)
    CheckBox fragOnceTicketOne;
    @BindView(R.id.frag_once_ticket_two)
    CheckBox fragOnceTicketTwo;
    @BindView(R.id.frag_once_ticket_three)
    CheckBox fragOnceTicketThree;
    @BindView(R.id.frag_once_ticket_four)
    CheckBox fragOnceTicketFour;
    @BindView(R.id.frag_once_ticket_show_buy_rl)
    RelativeLayout fragOnceTicketShowBuyRl;
    @BindView(R.id.buy_once_line)
    View buy_once_line;
    /**
     * Price of one ticket of the currently shown carousel card. It is replaced whenever a date is
     * tapped or a page is selected.
     */
    private double unit_price = 0;
    /**
     * Running total rebuilt from scratch by change_price on every call, so its value only matters
     * right after that call.
     */
    private double all_price = 0;
    /**
     * Id of the selected ticket, sent as the order's item id.
     */
    private int ID_once = 0;
    /**
     * Index into salesDayList of the tapped date. It picks the use date at submit time and stays
     * 0, the first sale day, until a date is tapped.
     */
    private int once_day = 0;
    /**
     * Price of one companion ticket, taken from the first company entry in initOnceTicketView. It
     * stays 0 when there is none.
     */
    private double comp_price = 0;
    private int day_type = 1;//1:平日，2:周末，3:节假日，4:其他（不可提交）
    /**
     * Lowered only down to 1 by the minus button. change_price caps the companion count at this
     * value.
     */
    private int ticket_data = 1;//张票数
    /**
     * Zero while companions are not chosen. Checking the companion box starts it at 1, and the
     * minus button does not lower it below 1.
     */
    private int ticket_comp_data = 0;//陪同票票数
    /**
     * Records which of the four quick-count boxes was tapped last. The count itself lives in
     * ticket_data.
     */
    private int ticket_choice = 0;//张票数
    private boolean is_comp = false;//是否选择陪同票
    private String ticketHour = "";
    /**
     * Shown on every carousel card and passed to the confirmation screen.
     */
    private String validity = "有效期：当天有效";
    private RecycVeiwAdapter adapter;
    private ImagePagerAdapter adaptershow;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rebuilt as a new list on each pay click, so earlier submissions do not carry over.
     */
    private List<OrderBean> orderlist;
    private List<BuyTicketBean.DataBean.SalesDayBean> salesDayList;
    private List<BuyTicketBean.DataBean.OnceOrdinaryBean> lists_ordinary;
    private List<BuyTicketBean.DataBean.OnceWeekendBean> lists_week;
    private List<BuyTicketBean.DataBean.OnceHolydayBean> lists_holyday;
    private List<BuyTicketBean.DataBean.CompanyBean> list_company;
    private ImagePagerAdapter adaptershow_week;
    private ImagePagerAdapter adaptershow_hol;
    private String once_name;
    /**
     * With this pattern, 5 becomes "5.00" and 12.3 becomes "12.30". Callers round half-up with
     * BigDecimal first, so the format only pads the result to two decimals.
     */
    DecimalFormat df = new DecimalFormat("######0.00");//保留两位小数


    /**
     * Recomputes both totals from the counts and prices and writes them to the views. Example: 3
     * tickets at 45.5 with companions on, 2 at 20, gives 136.5 + 40 = 176.5 and the text
     * "提交订单¥176.50".
     */
    private void change_price() {
        // Keeps the companions at or below the tickets. Cutting tickets from 3 to 2 while 3
        // companions are chosen drops the companions to 2.
        if (ticket_comp_data > ticket_data) {
            ticket_comp_data = ticket_data;
        }
        fragOnceTicketTvTimesShow.setText(String.valueOf(ticket_data));
        all_price = ticket_data * (unit_price);
        fragOnceTicketTvBuyCompShow.setText(String.valueOf(ticket_comp_data));
        double finalPay = new BigDecimal(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // This label shows only the main tickets. The pay button below shows the total including
        // companions.
        fragOnceTicketAllPrice.setText(df.format(finalPay));
        if (is_comp) {
            double finalPrice = ticket_comp_data * comp_price;
            finalPrice = new BigDecimal(finalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fragOnceTicketAllPriceComp.setText(String.valueOf(df.format(finalPrice)));
            all_price += finalPrice;
        } else {
            double finalPrice = ticket_comp_data * comp_price;
            finalPrice = new BigDecimal(finalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            all_price -= finalPrice;
        }
        double finalPay2 = new BigDecimal(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragOnceTicketTvPay.setText("提交订单¥" + df.format(finalPay2));
        // Day type 4 is a date whose type matched none of the three known names, or whose ticket
        // list is empty. The button stays visible but cannot be clicked until another date is picked.
        if (day_type == 4) {
            fragOnceTicketTvPay.setClickable(false);
            fragOnceTicketTvPay.setBackgroundResource(R.drawable.bg_round_cansetle);
        } else {
            fragOnceTicketTvPay.setClickable(true);
            fragOnceTicketTvPay.setBackgroundResource(R.drawable.bg_round_stroke_fill_maincolor);
        }
    }

    /**
     * Formats a time given in seconds; 0 gives an empty string.
     */
    public static String formatData(String formatString, long millis) {
        if (millis == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        // Date takes milliseconds, hence the multiplication by 1000.
        return sdf.format(new Date(millis * 1000));
    }

    @Override
    public void initView() {
        // The lists start empty so that size checks elsewhere see empty lists, not null, when the
        // host has no ticket data.
        salesDayList = new ArrayList<>();
        lists_ordinary = new ArrayList<>();
        lists_week = new ArrayList<>();
        lists_holyday = new ArrayList<>();
        list_company = new ArrayList<>();
        // Must come before setTicket_choice, which writes to the bound checkboxes.
        unbinder = ButterKnife.bind(this, getContentView());
        // Marks the "1" quick-count box and draws the first totals from the default count of 1.
        setTicket_choice(ticket_data);
        // Hands the activity to the payment service. onDestroy clears it again with init(null).
        PaymentServiceImpl.getInstance().init(getActivity());
        initOnceTicketView();
    }

    /**
     * Checks exactly the box whose number equals ticket_num, in white, and shows the other three
     * in blue. A count above 4, such as 5 reached with the plus button, leaves all four unchecked.
     * Counts of 1 or more also become ticket_data and trigger a total refresh, while 0 or less
     * only changes the boxes.
     */
    private void setTicket_choice(int ticket_num) {
        if (ticket_num == 1) {
            fragOnceTicketOne.setChecked(true);
            fragOnceTicketOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        } else {
            fragOnceTicketOne.setChecked(false);
            fragOnceTicketOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.hello_blue));
        }
        if (ticket_num == 2) {
            fragOnceTicketTwo.setChecked(true);
            fragOnceTicketTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        } else {
            fragOnceTicketTwo.setChecked(false);
            fragOnceTicketTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.hello_blue));
        }
        if (ticket_num == 3) {
            fragOnceTicketThree.setChecked(true);
            fragOnceTicketThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        } else {
            fragOnceTicketThree.setChecked(false);
            fragOnceTicketThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.hello_blue));
        }
        if (ticket_num == 4) {
            fragOnceTicketFour.setChecked(true);
            fragOnceTicketFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        } else {
            fragOnceTicketFour.setChecked(false);
            fragOnceTicketFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.hello_blue));
        }

        if (ticket_num > 0) {
            ticket_data = ticket_num;
            change_price();
        }
    }

    private void initOnceTicketView() {
        // Requires the fragment to be hosted by BuyTicketActivity, because of the cast. A null
        // bean leaves the views unfilled and no listeners attached.
        BuyTicketActivity activity = (BuyTicketActivity) getActivity();
        BuyTicketBean bean = activity.getTicketBean();
        if (bean == null) {
            return;
        }
        salesDayList = bean.getData().getSalesDay();
        lists_ordinary = bean.getData().getOnceOrdinary();
        lists_week = bean.getData().getOnceWeekend();
        lists_holyday = bean.getData().getOnceHolyday();
        list_company = bean.getData().getCompany();

        // Only the first sale day decides the initial day type, and only the first ticket of the
        // matching list gives the initial price, id, name and hours. If that list is empty, day
        // type 4 keeps the pay button off.
        if (salesDayList.size() > 0) {
            String day_type_str = salesDayList.get(0).getDayType();
            if (day_type_str.equals("平日")) {
                if (lists_ordinary.size() > 0) {
                    unit_price = lists_ordinary.get(0).getPrice();
                    ID_once = lists_ordinary.get(0).getId();
                    once_name = lists_ordinary.get(0).getName();
                    day_type = 1;
                    ticketHour = "" + lists_ordinary.get(0).getHours();
                } else {
                    day_type = 4;
                }

            } else if (day_type_str.equals("周末")) {
                if (lists_week.size() > 0) {
                    unit_price = lists_week.get(0).getPrice();
                    ID_once = lists_week.get(0).getId();
                    once_name = lists_week.get(0).getName();
                    day_type = 2;
                    ticketHour = "" + lists_week.get(0).getHours();
                } else {
                    day_type = 4;
                }
            } else if (day_type_str.equals("节假日")) {
                if (lists_holyday.size() > 0) {
                    unit_price = lists_holyday.get(0).getPrice();
                    ID_once = lists_holyday.get(0).getId();
                    once_name = lists_holyday.get(0).getName();
                    day_type = 3;
                    ticketHour = "" + lists_holyday.get(0).getHours();
                } else {
                    day_type = 4;
                }
            } else {
                day_type = 4;
            }
        }

        // Creates the adapters, so it has to run before the notifyDataSetChanged calls below.
        showDataView();

        if (salesDayList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
        if (lists_ordinary.size() > 0) {
            adaptershow.notifyDataSetChanged();
        }
        // Only the first company entry sets the companion price, shown as the per-ticket label "(¥
        // 20.00/张)" for a price of 20.
        if (bean.getData().getCompany().size() > 0) {
            comp_price = bean.getData().getCompany().get(0).getPrice();
            double finalPrice = new BigDecimal(comp_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fragOnceTicketBuyCompTvPrice.setText("(¥ " + df.format(finalPrice) + "/张)");
        }
        // Runs once more now that the day type and both prices are known, which also sets the pay
        // button's clickable state.
        change_price();

    }


    /**
     * Builds the date list, the three carousels and every click listener. It must run once, after
     * the lists and day_type are set, because it creates the adapters that the other methods
     * notify.
     */
    private void showDataView() {
        double finalPay = new BigDecimal(unit_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        fragOnceTicketTvPay.setText("提交订单¥" + df.format(finalPay));
        adapter = new RecycVeiwAdapter(getContext(), salesDayList);
        adapter.setOnItemClickListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragOnceTicketRecycShow.setLayoutManager(mLayoutManager);
        fragOnceTicketRecycShow.setAdapter(adapter);
        // All three adapters share the same three lists. The type string "1", "2" or "3" picks
        // which list each one pages through.
        adaptershow = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "1");
        adaptershow_week = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "2");
        adaptershow_hol = new ImagePagerAdapter(getContext(), fragOnceTicketViewpager, lists_ordinary, lists_week, lists_holyday, "3");

        fragOnceTicketViewpager.setOffscreenPageLimit(3);
        // Day type 4 falls through to the holiday carousel here.
        if (day_type == 1) {
            fragOnceTicketViewpager.setAdapter(adaptershow);
        } else if (day_type == 2) {
            fragOnceTicketViewpager.setAdapter(adaptershow_week);
        } else {
            fragOnceTicketViewpager.setAdapter(adaptershow_hol);
        }
        fragOnceTicketViewpager.setPageMargin(10);
        fragOnceTicketViewpager.setTimeOut(5);
        fragOnceTicketViewpager.setPageTransformer(true, new ScalePageTransformer());
        fragOnceTicketViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (day_type == 1) {
                    int RealCount = lists_ordinary.size();
                    unit_price = lists_ordinary.get(position % RealCount).getPrice();
                    ID_once = lists_ordinary.get(position % RealCount).getId();
                    once_name = lists_ordinary.get(position % RealCount).getName();
                    ticketHour = "" + lists_ordinary.get(position % RealCount).getHours();
                } else if (day_type == 2) {
                    int RealCount = lists_week.size();
                    unit_price = lists_week.get(position % RealCount).getPrice();
                    ID_once = lists_week.get(position % RealCount).getId();
                    once_name = lists_week.get(position % RealCount).getName();
                    ticketHour = "" + lists_week.get(position % RealCount).getHours();
                } else if (day_type == 3) {
                    int RealCount = lists_holyday.size();
                    unit_price = lists_holyday.get(position % RealCount).getPrice();
                    ID_once = lists_holyday.get(position % RealCount).getId();
                    once_name = lists_holyday.get(position % RealCount).getName();
                    ticketHour = "" + lists_holyday.get(position % RealCount).getHours();
                }

                // Shows tickets times price at once. The change_price call just after it then
                // redraws the text with companions included.
                double finalPay = new BigDecimal(unit_price * ticket_data).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                fragOnceTicketTvPay.setText("提交订单¥" + df.format(finalPay));
                change_price();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragOnceTicketTvTimesCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1 ticket. The second recompute inside setTicket_choice
                // also updates the quick-count boxes.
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
                // ticket_data is never negative, so each tap adds one with no upper bound. Past 4,
                // no quick-count box stays checked.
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
                if (ticket_comp_data > 1) {
                    ticket_comp_data--;
                    change_price();
                }
            }
        });
        fragOnceTicketBuyCompAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Companions may go up to the ticket count. At that limit a toast is shown instead
                // of adding one.
                if (ticket_comp_data >= 0 && ticket_comp_data < ticket_data) {
                    ticket_comp_data++;
                    change_price();
                } else {
                    Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
                }
            }
        });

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
        fragOnceTicketCbBuyComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking hides the companion rows and zeroes the count. Checking starts at 1
                // companion, but only when companion data exists; otherwise the box is set back
                // to unchecked and a toast is shown.
                if (is_comp) {
                    is_comp = false;
                    ticket_comp_data = 0;
                    fragOnceTicketShowBuyRl.setVisibility(View.GONE);
                    fragOnceTicketShowCompPriceRl.setVisibility(View.GONE);
                    buy_once_line.setVisibility(View.GONE);
                    fragOnceTicketCbBuyComp.setChecked(false);
                    change_price();
                } else {
                    if (list_company.size() > 0) {
                        is_comp = true;
                        ticket_comp_data = 1;
                        fragOnceTicketShowBuyRl.setVisibility(View.VISIBLE);
                        fragOnceTicketShowCompPriceRl.setVisibility(View.VISIBLE);
                        buy_once_line.setVisibility(View.VISIBLE);
                        fragOnceTicketCbBuyComp.setChecked(true);
                        change_price();

                    } else {
                        fragOnceTicketCbBuyComp.setChecked(false);
                        ToastUtils.showToast("暂无陪同票数据");

                    }
                }
            }
        });

        fragOnceTicketTvPay.setOnClickListener(new View.OnClickListener() {
            // Needs at least one ticket. The first OrderBean carries the chosen ticket's id, name,
            // unit price and count, and the companion line is added only when companions are on
            // and counted.
            @Override
            public void onClick(View v) {
                if (ticket_data > 0) {
                    if (ticket_comp_data > ticket_data) {
                        Toast.makeText(getContext(), "陪同票达到购买张数上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    orderlist = new ArrayList<>();
                    OrderBean order = new OrderBean();
                    order.setItemDefId(ID_once + "");
                    order.setItemDefName(once_name + "");
                    order.setItemType("单次票实例");
                    order.setPrice(unit_price + "");
                    order.setQuantity(ticket_data + "");
                    // With no sale days there is no use date to send, so nothing is submitted.
                    if (salesDayList.isEmpty()) {
                        return;
                    }
                    // The use date is the sale day at once_day, formatted as yyyy-MM-dd HH:mm:ss
                    // in the China locale. The same string is used for the companion line.
                    Date d = new Date(salesDayList.get(once_day).getSaleDay());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    order.setUseDate(sdf.format(d) + "");
                    orderlist.add(order);
                    if (is_comp && ticket_comp_data > 0) {
                        OrderBean comp_order = new OrderBean();
                        // The companion line always uses the first company entry, matching the
                        // price shown and used in change_price.
                        comp_order.setItemDefId(list_company.get(0).getId() + "");
                        comp_order.setItemDefName(list_company.get(0).getName() + "");
                        comp_order.setItemType("陪同票实例");
                        comp_order.setPrice(list_company.get(0).getPrice() + "");
                        comp_order.setQuantity(ticket_comp_data + "");
                        comp_order.setUseDate(sdf.format(d) + "");
                        orderlist.add(comp_order);
                    }
                    // Passes the list to the payment service, which creates the order. The success
                    // event handled in onEventMainThread then opens the confirmation screen.
                    OrderView view = PaymentServiceImpl.getInstance();
                    view.purchaseTickets(orderlist, AppConfig.userId, AppConfig.userId, "单次票", "android app", "", AppConfig.userId, "1");


                } else {
                    Toast.makeText(getContext(), "请选择购买张数", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_once_ticket;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentServiceImpl.getInstance().init(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles the outcome of purchaseTickets. On success, only the message "1" opens
     * ConfirmOrderTicketActivity, and other messages do nothing. A failure shows the server's
     * message, and an error shows a network toast.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getEventType()) {
            case ORDER_TICKET_SUCCESS:
                if (event.getMessage().equals("1")) {
                    // The order object is wrapped in a one-element ArrayList so that it can go
                    // into the intent as a Serializable extra.
                    ArrayList<OrderDetailsBean.DataBean.OrderBean> orderBean = new ArrayList<>();
                    List<OrderDetailsBean.DataBean.ItemsBean> itemLists = event.getOrderDetails().getData().getItems();
                    OrderDetailsBean.DataBean.OrderBean orderObj = event.getOrderDetails().getData().getOrder();
                    orderBean.add(orderObj);

                    Intent intent = new Intent(getContext(),ConfirmOrderTicketActivity.class);
                    // The extras carry the order, its items, the hours of the last selected ticket
                    // and the validity text. The receiving screen reads them by these exact keys.
                    intent.putExtra("josn_order",orderBean).putExtra("josn_items",(Serializable) itemLists).putExtra("ticketHour",ticketHour).putExtra("validity",validity);
                    startActivity(intent);
                }

                break;
            case ORDER_TICKET_FALED:
                ToastUtils.showToast(event.getMessage());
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
        adapter.notifyDataSetChanged();
        String day_type_str = salesDayList.get(position).getDayType();
        if (day_type_str.equals("周末")) {
            day_type = 2;
            fragOnceTicketViewpager.setAdapter(adaptershow_week);
            adaptershow_week.notifyDataSetChanged();
            if (lists_week.size() > 0) {
                unit_price = lists_week.get(0).getPrice();
                ID_once = lists_week.get(0).getId();
                once_name = lists_week.get(0).getName();
                ticketHour = "" + lists_week.get(0).getHours();
            } else {
                day_type = 4;
            }

        } else if (day_type_str.equals("节假日")) {
            day_type = 3;
            fragOnceTicketViewpager.setAdapter(adaptershow_hol);
            adaptershow_hol.notifyDataSetChanged();
            if (lists_holyday.size() > 0) {
                unit_price = lists_holyday.get(0).getPrice();
                ID_once = lists_holyday.get(0).getId();
                once_name = lists_holyday.get(0).getName();
                ticketHour = "" + lists_holyday.get(0).getHours();
            } else {
                day_type = 4;
            }

        } else if (day_type_str.equals("平日")) {
            day_type = 1;
            fragOnceTicketViewpager.setAdapter(adaptershow);
            adaptershow.notifyDataSetChanged();
            if (lists_ordinary.size() > 0) {
                unit_price = lists_ordinary.get(0).getPrice();
                ID_once = lists_ordinary.get(0).getId();
                once_name = lists_ordinary.get(0).getName();
                ticketHour = "" + lists_ordinary.get(0).getHours();
            } else {
                day_type = 4;
            }
        } else {
            day_type = 4;
        }
        // Recorded after the type switch and used at submit time to pick the order's use date.
        once_day = position;
        change_price();

    }

    /**
     * Carousel adapter that shows one card per ticket of the list picked by its type string.
     */
    public class ImagePagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {

        private LayoutInflater inflater;

        private String type;
        private List<BuyTicketBean.DataBean.OnceOrdinaryBean> list_o;
        private List<BuyTicketBean.DataBean.OnceWeekendBean> list_w;
        private List<BuyTicketBean.DataBean.OnceHolydayBean> list_h;

        int[] imgRes = {2131558403, 2131558413, 2131558407};

        /**
         * The adapter keeps references to the passed lists. The type string must be "1", "2" or
         * "3" for it to show any cards.
         */
        public ImagePagerAdapter(Context context, CarouselViewPager viewPager, List<BuyTicketBean.DataBean.OnceOrdinaryBean> list_o, List<BuyTicketBean.DataBean.OnceWeekendBean> list_w, List<BuyTicketBean.DataBean.OnceHolydayBean> list_h, String type) {
            super(viewPager);
            this.inflater = LayoutInflater.from(context);
            this.type = type;
            this.list_o = list_o;
            this.list_w = list_w;
            this.list_h = list_h;
        }

        @Override
        public int getRealDataCount() {
            if (type.equals("1")) {
                return list_o == null ? 0 : list_o.size();
            } else if (type.equals("2")) {
                return list_w == null ? 0 : list_w.size();
            } else if (type.equals("3")) {
                return list_h == null ? 0 : list_h.size();
            }
            return 0;
        }

        @Override
        public Object instantiateRealItem(ViewGroup container, final int position) {
            View contentView = inflater.inflate(R.layout.q_layout_vp_item_once_ticket, container, false);

            TextView price = (TextView) contentView.findViewById(R.id.img_price);
            double price_show = 0;
            String real_hours = "";
            if (type.equals("1")) {
                price_show = list_o.get(position).getPrice();
                real_hours += list_o.get(position).getHours();
            } else if (type.equals("2")) {
                price_show = list_w.get(position).getPrice();
                real_hours += list_w.get(position).getHours();
            } else if (type.equals("3")) {
                price_show = list_h.get(position).getPrice();
                real_hours += list_h.get(position).getHours();
            }
            // Prices of 1 or more are shown truncated to whole units, so 45.9 shows as "45".
            // Prices below 1, such as 0.5, are shown as they are.
            if (price_show >= 1) {
                price.setText(String.valueOf((int) price_show));
            } else {
                price.setText(String.valueOf(price_show));
            }

            TextView validity_tv = (TextView) contentView.findViewById(R.id.img_validity);
            validity_tv.setText(validity);
            TextView hours_tv = (TextView) contentView.findViewById(R.id.img_hour);
            hours_tv.setText(real_hours + "小时");

            ImageView img = (ImageView) contentView.findViewById(R.id.img_item);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_single_ticket_background);
            img.setImageDrawable(drawable);
            container.addView(contentView);
            return contentView;
        }

    }

}
