/*
 * Declares order and payment requests: paying event and unpaid orders, event sign-up, course and
 * ticket orders, payment prepay requests, coupon use and unlinking, and discount, ticket and card
 * lookups.
 */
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
     * Extends Initializable, so every implementation can also be given a Context. Amounts arrive
     * in mixed types: strings in signUpEvent, requestWxPrepayInfo and the two Alipay requests, and
     * double in createExpCourseOrder and loadVipDiscount. Results arrive only as EventBus events.
     */
    void payEventOrder(CreateEventOrderBean.DataBean.EventPayDtoBean bean);
    /**
     * channel is the only int argument; money, points and sign-up type are all passed as strings.
     */
    void signUpEvent(String eventId, String orderId, String payType, String signMoney, String signPoint, String signType, int channel);
    /**
     * Combines booking time, price and both optional discount beans in one call, so the
     * implementation receives every price input at once.
     */
    void createExpCourseOrder(int coachId, String day, String timeOfDay, double price, CreateExpOrderBean.CashCouponDiscountBean cashCouponDiscountBean, CreateExpOrderBean.CourseCouponDiscountBean courseCouponDiscountBean, String courseId);
    /**
     * Takes the whole order line list plus buyer, source and message details as plain strings in
     * one call.
     */
    void purchaseTickets(List<OrderBean> orderlist, String type, String createBy, String name, String saleSource, String code, String userId, String ticketMessage);
    void addExpCourseRecord(ExpCourseOrderBean expCourseOrderBean, List<OrderShowBean.DataBean.PaymentsBean> payments);
    void loadVipDiscount(String item, double orderPrice, String storeId, String memberId);
    /**
     * Every value here, including totalFee, arrives as a string, so the implementation receives
     * the amount already formatted as text.
     */
    void requestWxPrepayInfo(String body, String orderNo, String totalFee, String tradType, String openId);
    void requestTicketAlipayOrder(String OutTradeNo, String amount, String subject);
    void requestExpCourseAlipayOrder(String OutTradeNo, String amount, String subject);
    void useOrderCoupon(CardListBean.DataBean.Card card, String orderId);
    /**
     * type is a bare int code whose accepted values are set by the implementation.
     */
    void checkPracticeTicket(int type);
    void loadCourseCardPayList(double courseNum);
    void payUnpaidOrder(NoPayBean bean);
    void loadTicketTips(String storeId);
    void loadAllTickets();
    void unlinkCoupon(CouponBean bean);
}
