/*
 * Declares event operations (detail, order creation, favorite toggle, list paging, purchase and
 * favorite check), each void, so nothing is returned directly.
 */
package app.pay;

import com.bravanix.iceworld.bean.home.buyForBean;

/**
 * 活动数据仓库接口
 */
public interface EventRepository extends Initializable {
    void getEventDetail(int eventId);
    void createOrder(buyForBean requestBean);
    void toggleFavorite(String type, int objId, int commentType);
    void loadEventPage(String page);
    void buyEvent(String categoryId, String eventId, String price, String number);
    void checkCollected(String id, String type);
}
