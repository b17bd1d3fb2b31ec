package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.fragment.user.MyOrderCommonFragment;

/**
 * Pages of MyOrderActivity: one MyOrderCommonFragment per tab (all, unpaid, refund, finished).
 */
public class OrderFragmentFactory {

    private static final OrderFragmentFactory INSTANCE = new OrderFragmentFactory();

    public static OrderFragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(int position) {
        Fragment fragment = new MyOrderCommonFragment();
        Bundle args = new Bundle();
        args.putInt(MyOrderCommonFragment.MY_ORDER_COMMON_POSITION, position);
        // BaseLazyFragment reads its own position, which the fragment's refresh events are aimed by.
        args.putInt(BaseLazyFragment.FRAGMENT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
