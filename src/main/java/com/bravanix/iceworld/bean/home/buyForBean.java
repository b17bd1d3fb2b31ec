/*
 * Pairs one OrderObjectBean, held in field order and reached through getForbean/setForbean, with a
 * list of OrderBean held in field items and reached through getOrderlist/setOrderlist.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

public class buyForBean {


    private List<OrderBean> items;
    private OrderObjectBean order;

    public OrderObjectBean getForbean() {
        return order;
    }

    public List<OrderBean> getOrderlist() {
        return items;
    }

    public void setForbean(OrderObjectBean forbean) {
        this.order = forbean;
    }

    public void setOrderlist(List<OrderBean> orderlist) {
        this.items = orderlist;
    }
}
