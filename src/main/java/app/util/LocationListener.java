package app.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Receives fixes from the location client and hands the first usable one to the callback set
 * by the screen; a failed fix is reported with a text the screen can show.
 */
public class LocationListener extends BDAbstractLocationListener {

    public interface LocationCallback {
        void onLocationSuccess(double latitude, double longitude);

        void onLocationError(String error);
    }

    private LocationCallback callback;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (callback == null) {
            return;
        }
        if (location == null) {
            callback.onLocationError("定位失败：未获取到位置");
            return;
        }
        int type = location.getLocType();
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation) {
            callback.onLocationSuccess(location.getLatitude(), location.getLongitude());
        } else if (type == BDLocation.TypeNetWorkException) {
            callback.onLocationError("定位失败：网络不通，请检查网络");
        } else if (type == BDLocation.TypeCriteriaException) {
            callback.onLocationError("定位失败：请打开定位服务或检查定位权限");
        } else {
            callback.onLocationError("定位失败：错误码 " + type);
        }
    }
}
