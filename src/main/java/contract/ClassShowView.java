package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.ClassDetailBean;

/**
 * One class: its detail, the store phone, favourite toggling and saving its picture.
 */
public interface ClassShowView extends BaseView {
    void showErrorView();

    void setStorePhone(String storePhone);

    void showClassDetail(ClassDetailBean bean);

    void onFavoriteToggled();

    void onSaveImageSuccess();
}
