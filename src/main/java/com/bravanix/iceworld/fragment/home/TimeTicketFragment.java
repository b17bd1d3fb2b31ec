/*
 * Sells timed-period tickets inside BuyTicketActivity. The period entries come from the host
 * activity's ticket data and are shown in a carousel; the quantity buttons and change_price keep
 * the total labels up to date. Selecting a page copies that entry's price, id, name, hours and
 * validity into fields, and the submit button builds a one-item order from those fields for the
 * PaymentServiceImpl singleton. The singleton is given the activity in initView and cleared in
 * onDestroy. A successful order event with pay type "2" opens the confirmation screen using the
 * same fields.
 */
package com.bravanix.iceworld.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.CarouselPagerAdapter;
import app.pay.PaymentServiceImpl;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.BuyTicketActivity;
import com.bravanix.iceworld.activity.home.ConfirmTicketActivity;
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
import java.util.ArrayList;
import java.util.List;

import event.TicketEvent;

public class TimeTicketFragment extends BaseLazyFragment {

    @BindView(R.id.frag_time_ticket_tv_times_cancel)
    TextView fragTimeTicketTvTimesCancel;
    @BindView(R.id.frag_time_ticket_tv_times_show)
    TextView fragTimeTicketTvTimesShow;
    @BindView(R.id.frag_time_ticket_tv_times_add)
    TextView fragTimeTicketTvTimesAdd;
    @BindView(R.id.frag_time_ticket_all_price)
    TextView fragTimeTicketAllPrice;
    @BindView(R.id.frag_time_ticket_tv_pay)
    TextView fragTimeTicketTvPay;

    @BindView(R.id.frag_time_ticket_viewpager)
    CarouselViewPager fragTimeTicketViewpager;

    /**
     * Period entries from the host's ticket data; the carousel adapter and the page listener read
     * it by index.
     */
    private List<BuyTicketBean.DataBean.PeriodBean> lists;

    /**
     * Price, id and name of the period currently selected in the carousel; they start from the
     * first entry.
     */
    private double unit_price = 0d;
    private int time_id = 0;
    /**
     * Quantity to buy; it starts at 1 and the minus button never takes it below 1.
     */
    private int time_ticket = 1;
    Unbinder unbinder;

    DecimalFormat df = new DecimalFormat("######0.00");
    private String ticketHour = "";
    /**
     * Replaced once data loads, and also overwritten by the pager adapter each time it builds a
     * page.
     */
    private String validity = "有效期：当天有效";
    private String dataValidity = "";

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private String time_name;

    /**
     * Shows the quantity and the total, rounded half-up to two decimals; for example, 3 tickets at
     * 12.5 gives 37.5, displayed as "37.50".
     */
    private void change_price() {
        fragTimeTicketTvTimesShow.setText(String.valueOf(time_ticket));

        BigDecimal b1 = new BigDecimal(time_ticket * unit_price);
        double allpric = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        fragTimeTicketAllPrice.setText(df.format(allpric));
        fragTimeTicketTvPay.setText("提交订单¥" + df.format(allpric));

    }

    @Override
    public int getLayoutId() {
        return 2131493070;
    }



    private void initTimeTicketView() {

        // The host must be BuyTicketActivity or this cast throws; with no ticket data the method
        // returns and leaves the layout unchanged.
        BuyTicketBean ticketBean = ((BuyTicketActivity) getActivity()).getTicketBean();

        if (ticketBean == null) {
            return;
        }
        if (ticketBean.getData().getPeriod().size() > 0) {
            ll_root.setVisibility(View.VISIBLE);

            // Assumes the sales-day list has at least one entry whenever periods exist.
            time_day = ticketBean.getData().getSalesDay().get(0).getSaleDay();

            lists = ticketBean.getData().getPeriod();

            if (lists.size() > 0) {
                unit_price = lists.get(0).getPrice();
                time_id = lists.get(0).getId();
                time_name = lists.get(0).getName();
            }

            change_price();

            // Fills hours and validity from entry 0 so they match the first page before any page
            // change fires.
            ticketHour = lists.get(0).getPeriod() + "";
            dataValidity = lists.get(0).getValidity();
            validity = "有效期：" + lists.get(0).getValidity() + "天";

            ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), fragTimeTicketViewpager, lists);

            fragTimeTicketViewpager.setOffscreenPageLimit(3);
            fragTimeTicketViewpager.setAdapter(adapter);
            fragTimeTicketViewpager.setPageMargin(10);

            fragTimeTicketViewpager.setTimeOut(5);
            fragTimeTicketViewpager.setPageTransformer(true, new ScalePageTransformer());

            // Each selection copies the chosen entry into the shared fields and refreshes the
            // total; the quantity is kept.
            fragTimeTicketViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    int count = lists.size();
                    // Reduces the page position modulo the entry count; with 3 entries, position 4
                    // maps to entry 1.
                    int index = position % count;

                    unit_price = lists.get(index).getPrice();
                    time_id = lists.get(index).getId();
                    time_name = lists.get(index).getName();
                    ticketHour = lists.get(index).getPeriod() + "";
                    validity = "有效期：" + lists.get(index).getValidity() + "天";
                    dataValidity = lists.get(index).getValidity();
                    change_price();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });


        } else {
            ll_root.setVisibility(View.GONE);
            ToastUtils.showToast("没有时段票数据");
        }

    }


    private Long time_day;

    @Override
    public void initView() {

        // Views are bound here rather than by the base class; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, getContentView());
        PaymentServiceImpl.getInstance().init(getActivity());
        // An empty list is assigned before loading, so lists is non-null even when the host has no
        // ticket data.
        lists = new ArrayList<>();

        initTimeTicketView();

        fragTimeTicketTvTimesAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit on the quantity.
                if (time_ticket >= 0) {
                    time_ticket = time_ticket + 1;

                    change_price();
                }
            }
        });

        fragTimeTicketTvTimesCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (time_ticket > 1) {
                    time_ticket = time_ticket - 1;
                    change_price();
                }
            }
        });

        fragTimeTicketTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (time_ticket <= 0) {
                    Toast.makeText(getContext(), "请选择购买张数", Toast.LENGTH_SHORT).show();
                } else {
                    // The order holds one item built from the currently selected period, with
                    // every value stored as a string.
                    orderlist = new ArrayList<>();
                    OrderBean bean = new OrderBean();
                    bean.setItemDefId(time_id + "");
                    bean.setItemDefName(time_name + "");
                    bean.setItemType("时段票实例");
                    bean.setPrice(unit_price + "");
                    bean.setQuantity(time_ticket + "");
                    bean.setValidity(dataValidity);
                    bean.setUseDate("");

                    orderlist.add(bean);
                    // The pay type "2" passed here is the value the event handler checks for.
                    PaymentServiceImpl.getInstance().purchaseTickets(orderlist, AppConfig.userId, AppConfig.userId, "时段票", "android app", "", AppConfig.userId, "2");

                }

            }
        });
    }

    private List<OrderBean> orderlist;

    /**
     * Removes the activity from the payment singleton and releases the view bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentServiceImpl.getInstance().init(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Acts only on a successful order with pay type "2", the value passed to purchaseTickets on
     * submit. It opens the confirmation screen with the order, its items, and this fragment's
     * current hour and validity.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            case ORDER_TICKET_SUCCESS:
                if (event.getPayType().equals("2")) {
                    List<OrderBean> orderBean = new ArrayList<>();
                    OrderDetailsBean.DataBean.OrderBean orderlist = new OrderDetailsBean.DataBean.OrderBean();
                    List<OrderDetailsBean.DataBean.ItemsBean> items = event.getOrderDetails().getData().getItems();//订单详情中商品信息
                    orderlist = event.getOrderDetails().getData().getOrder();

                    Intent intent = new Intent(getContext(), ConfirmTicketActivity.class);
                    ArrayList<OrderDetailsBean.DataBean.OrderBean> list_order = new ArrayList<>();
                    list_order.add(orderlist);
                    // The order is wrapped in an ArrayList so it can go in as a Serializable
                    // extra; the items list is cast, so its runtime type must be serializable.
                    intent.putExtra("josn_order", list_order);
                    intent.putExtra("josn_items", (Serializable) items);

                    intent.putExtra("ticketHour", ticketHour);
                    // Built from dataValidity rather than the validity field, because the pager
                    // adapter overwrites that field whenever it builds a page.
                    intent.putExtra("validity", "有效期：" + dataValidity + "天");

                    startActivity(intent);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Builds one carousel page per period entry; getRealDataCount gives the number of real entries
     * to CarouselPagerAdapter.
     */
    public class ImagePagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {
        private LayoutInflater inflater;
        int[] imgRes = {2131558403, 2131558413, 2131558407};
        private List<BuyTicketBean.DataBean.PeriodBean> lists;

        public ImagePagerAdapter(Context context, CarouselViewPager carouselViewPager, List<BuyTicketBean.DataBean.PeriodBean> lists) {
            super(carouselViewPager);
            this.inflater = LayoutInflater.from(context);
            this.lists = lists;
        }

        @Override
        public Object instantiateRealItem(ViewGroup container, int position) {
            View view = inflater.inflate(2131493189, container, false);
            TextView item_ticket_price = (TextView) view.findViewById(R.id.item_ticket_price);

            // Prices of 1 or more are shown with the fraction truncated, so 12.9 shows "12";
            // prices below 1 are shown as they are, so 0.5 shows "0.5".
            if ((lists.get(position).getPrice()) >= 1) {
                int price = (int) (lists.get(position).getPrice());
                item_ticket_price.setText(String.valueOf(price));
            } else {
                item_ticket_price.setText(String.valueOf(lists.get(position).getPrice()));
            }

            TextView tv_ticket_time = (TextView) view.findViewById(R.id.tv_ticket_time);
            int valindex = position % lists.size();
            // This writes the fragment's shared validity field as a side effect of building a
            // page.
            validity = "有效期：" + lists.get(valindex).getValidity() + "天";
            tv_ticket_time.setText(validity);
            TextView tv_ticket_hour = (TextView) view.findViewById(R.id.tv_ticket_hour);
            tv_ticket_hour.setText(lists.get(position).getPeriod() + "小时");
            ImageView img = (ImageView) view.findViewById(R.id.img);
            img.setImageDrawable(getResources().getDrawable(2131558703));

            // The inflated page is added to the container and returned as its key, as ViewPager
            // adapters require.
            container.addView(view);

            return view;
        }

        @Override
        public int getRealDataCount() {
            // A null list counts as zero pages.
            if (lists != null) {
                return lists.size();
            }
            return 0;
        }
    }

}
