package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.fragment.user.MyCardCommonFragment;

/**
 * Pages of MyCardVolumeActivity: one MyCardCommonFragment per coupon category tab.
 */
public class MyCardFragmentFactory {

    private static final MyCardFragmentFactory INSTANCE = new MyCardFragmentFactory();

    public static MyCardFragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(int position) {
        Fragment fragment = new MyCardCommonFragment();
        Bundle args = new Bundle();
        args.putInt(MyCardCommonFragment.MY_CARD_COMMON_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
