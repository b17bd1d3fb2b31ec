package app.pay;

import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.order.NoPayBean;

/**
 * Order and login operations. Results are not returned by these void methods.
 */
public interface OrderPresenter  extends Initializable{

    /**
     * No range is enforced at this level. Values reach the implementation as given.
     */
    void setPagination(int currentPage, int amountPerPage);


    void queryOrderStatus(String orderNo, String type);


    void submitLogin(String mobile, String password, String pyLoginType, String area);

    void cancelPendingOrder(String orderNo, String orderStatus);

    void sendCheckCode(String mobile, final String type, String area);



    void loginWithCode(String mobile1, String code, String area);

    void queryStoreDetail(String storeId, int type);

    void createEventOrder(CreateEventOrderBean.DataBean.EventPayDtoBean eventPayDtoBean);

    void payUnpaidOrder(NoPayBean noPayBean, String paytType);

    void updateOrderStatus(String orderNo, String orderStatus);

    void payOrder(String orderNo, String payType, String promotionRecordId);

    /**
     * Unlike the password change in AuthServiceImpl, this takes no area argument.
     */
    void changeOrderPassword(String mobile, String loginPwd, String checkCode);
}
