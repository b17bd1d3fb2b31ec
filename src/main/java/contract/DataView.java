package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * A screen that shows one answer of type T.
 */
public interface DataView<T> extends BaseView {
    void setData(T data);
}
