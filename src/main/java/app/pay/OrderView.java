package app.pay;

import com.bravanix.iceworld.bean.CouponBean;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.CreateExpOrderBean;
import com.bravanix.iceworld.bean.ExpCourseOrderBean;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.bean.order.NoPayBean;

import java.util.List;

/**
 * 订单视图接口
 */
public interface OrderView extends Initializable {
    /**
     * Extends Initializable, so every view can also be given a Context. Amounts arrive in mixed
     * types: strings in showOrderDetail, showOrderList and showCouponResult, int and double in
     * showExpOrder, and double in showBalance and showPayAmount. Callers format them themselves
     * before display.
     */
    void showEventPayment(CreateEventOrderBean.DataBean.EventPayDtoBean eventPayDto);
    void showOrderDetail(String totalAmount, String discountAmount, String realAmount, String payMethod, String payTime, String orderId, int status);
    void showExpOrder(int orderAmount, String consignee, String address, double amount, CreateExpOrderBean.CashCouponDiscountBean cashCouponDiscount, CreateExpOrderBean.CourseCouponDiscountBean courseCouponDiscount, String consigneePhone);
    void showOrderList(List<OrderBean> orders, String exportStatus, String integralSwitch, String orderAmount, String phone, String preferentialAmount, String serviceAmount, String totalAmount);
    void showPayments(ExpCourseOrderBean expCourseOrderBean, List<OrderShowBean.DataBean.PaymentsBean> payments);
    void showPayAmount(String orderAmount, double rechargeAmount, String amount, String couponInfo);
    void showOrderInfo(String orderId, String orderStatus, String createTime, String refundStatus, String orderType);
    void showOrderStatus(String amount, String isVerification, String isBuyAgain);
    void showCouponResult(String realAmount, String discountAmount, String chooseCouponPrompt);
    void showCard(CardListBean.DataBean.Card card, String balance);
    void showCount(int allCount);
    void showBalance(double balance);
    void showNoPayOrder(NoPayBean bean);
    void showMessage(String msg);
    void hideLoading();
    void showCoupon(CouponBean couponBean);
}
