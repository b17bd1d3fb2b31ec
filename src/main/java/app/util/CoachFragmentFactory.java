package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.fragment.CoachCommonFragment;
import com.bravanix.iceworld.fragment.home.CoachChoiceFragment;

/**
 * Pages of CoachListActivity: tabs 0-2 list coaches sorted by grade, score and years of coaching (CoachCommonFragment); the last tab is the filter page (CoachChoiceFragment).
 */
public class CoachFragmentFactory {

    /** Tabs shown by CoachCommonFragment, one per sort order. */
    private static final int SORTED_TABS = 3;

    private static final CoachFragmentFactory INSTANCE = new CoachFragmentFactory();

    public static CoachFragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(int position) {
        if (position >= SORTED_TABS) {
            return new CoachChoiceFragment();
        }
        Fragment fragment = new CoachCommonFragment();
        Bundle args = new Bundle();
        args.putInt(CoachCommonFragment.COACH_COMMON_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
