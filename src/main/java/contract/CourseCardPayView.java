package contract;

import com.bravanix.iceworld.base.BaseView;

/**
 * A list to pay or choose from (course cards to pay with, event codes).
 */
public interface CourseCardPayView<T> extends BaseView {
    void setData(T data);
}
