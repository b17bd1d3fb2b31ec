package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages the given fragments, in order, under the given tab titles (one title per fragment). A page
 * without arguments is told its position as "FRAGMENT_INDEX", so like fragments can tell their tabs apart.
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final String[] titles;
    private final List<T> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<T> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        T fragment = fragments.get(position);
        if (fragment.getArguments() == null) {
            Bundle args = new Bundle();
            args.putInt("FRAGMENT_INDEX", position);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
