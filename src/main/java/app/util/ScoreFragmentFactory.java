package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bravanix.iceworld.fragment.home.ScoreRecordFragment;

/**
 * Pages of ScoreRecordActivity: one ScoreRecordFragment per record type. Types count from 1 (the fragment's default), so tab i shows type i + 1.
 */
public class ScoreFragmentFactory {

    private static final ScoreFragmentFactory INSTANCE = new ScoreFragmentFactory();

    public static ScoreFragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(int position) {
        Fragment fragment = new ScoreRecordFragment();
        Bundle args = new Bundle();
        args.putInt("position", position + 1);
        fragment.setArguments(args);
        return fragment;
    }
}
