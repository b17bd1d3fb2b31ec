/*
 * Callback through which a coupon detail screen receives its loaded detail.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.CardDetailBean;

/**
 * One coupon's detail.
 */
public interface CardDetailView extends BaseView {
    void showCardDetail(CardDetailBean data);
}
