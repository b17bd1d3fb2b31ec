/*
 * Builds fragments for a course pager from one shared factory instance; each call creates a new
 * MyCourseFragment and stores the tab position in its arguments.
 */
package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.fragment.MyCourseFragment;

/**
 * Pages of MyCourseActivity: one MyCourseFragment per course tab.
 */
public class CourseFragmentFactory2 {

    private static final CourseFragmentFactory2 INSTANCE = new CourseFragmentFactory2();

    public static CourseFragmentFactory2 getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is cached, so asking twice for one position returns two separate fragments.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        // Arguments are kept when the system recreates the fragment, so the position is not lost.
        args.putInt(MyCourseFragment.FRAGMENT_BUY_CLASS_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
