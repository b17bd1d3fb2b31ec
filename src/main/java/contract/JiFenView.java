/*
 * Single callback through which the points screen receives its loaded data.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.DataBean;

/**
 * The points screen.
 */
public interface JiFenView extends BaseView {
    void showJifenData(DataBean dataBean);
}
