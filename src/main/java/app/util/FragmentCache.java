package app.util;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.bravanix.iceworld.fragment.CourseCardFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCoachFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCourseFragment;

/**
 * The pages of MyCollectActivity, one instance per position, so that the pager and the activity's
 * edit button reach the same fragments: 0 coaches, 1 course cards, 2 courses. A fragment whose
 * screen was destroyed is replaced by a new one.
 */
public class FragmentCache {

    private static final FragmentCache INSTANCE = new FragmentCache();

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public static FragmentCache getInstance() {
        return INSTANCE;
    }

    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MyCollectCoachFragment();
            case 1:
                return new CourseCardFragment();
            default:
                return new MyCollectCourseFragment();
        }
    }
}
