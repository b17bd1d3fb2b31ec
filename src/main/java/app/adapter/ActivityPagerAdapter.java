/*
 * Supplies a view pager with one page per entry of titles. getItem asks MyCardFragmentFactory for
 * the fragment at that index, and getPageTitle returns the title at the same index, so the titles
 * array sets both the page count and the tab labels.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.MyCardFragmentFactory;

public class ActivityPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private Context context;

    public ActivityPagerAdapter(FragmentManager fm, String[] titles, Activity context) {
        super(fm);
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment _fragment = MyCardFragmentFactory.getInstance().createFragment(i);
        return _fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
