package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.fragment.CodeFra.CodeClassFragment;

/**
 * Pages of the QR code screens (QRCodeActivity, CodeFragment): one CodeClassFragment per ticket kind; position 0 is the course tickets.
 */
public class CourseFragmentFactory {

    private static final CourseFragmentFactory INSTANCE = new CourseFragmentFactory();

    public static CourseFragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(int position) {
        Fragment fragment = new CodeClassFragment();
        Bundle args = new Bundle();
        args.putInt(BaseLazyFragment.FRAGMENT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
