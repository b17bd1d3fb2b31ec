package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.ChangeCityBean;
import com.bravanix.iceworld.http.response.LocationStoreBean;
import java.util.List;

/**
 * Store choice: the store list and the store nearest to the device.
 */
public interface CityView extends BaseView {
    void showLocationStore(LocationStoreBean bean);

    void showCityList(List<ChangeCityBean> list);
}
