/*
 * Declares the order, payment, refund, store-detail and refundability operations that a presenter
 * offers, on top of what it inherits from Initializable; any outcome has to reach callers by some
 * path other than a return value.
 */
package app.pay;

import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.order.NoPayBean;

/**
 * Order, payment and refund operations. Results are not returned by these void methods.
 */
public interface OrderPresenter  extends Initializable{

    void deleteOrder(int orderId, int deleteFlag);


    void queryOrderStatus(String status, String pageNum);


    /**
     * Amounts, order numbers and the page number all travel as Strings, so callers format numeric
     * values before calling.
     */
    void requestWxPrepayInfo(String body, String orderNo, String tatolFree, String tradType);

    void loadOrder(String orderId, String type);

    void refundOfficialAccountOrder(String outTradeNo, String refundFee, String totalFee);



    void refundWxOrder(String outTradeNo, String refundFee, String totalFee);

    void queryStoreDetail(String storeId, int type);

    void createEventOrder(CreateEventOrderBean.DataBean.EventPayDtoBean eventPayDtoBean);

    void payUnpaidOrder(NoPayBean noPayBean, String orderNo);

    void checkRefundable(String ids, String status);

    void payOrder(String orderNo, String amount, String subject);

    /**
     * Alipay refund through AppConfig.refundAmountUrl.
     */
    void refundAlipayOrder(String outTradeNo, String refundAmount, String totalFee);
}
