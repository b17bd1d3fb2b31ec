/*
 * Supplies the coach list pager with one page per entry of titles. getItem has
 * CoachFragmentFactory build the fragment for that index when the pager asks for it, and
 * getPageTitle returns the title at the same index, so the titles array sets both the page count
 * and the labels.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.CoachFragmentFactory;

import com.bravanix.iceworld.activity.home.CoachListActivity;

public class CoachListPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private Context context;

    public CoachListPagerAdapter(FragmentManager fm, CoachListActivity context, String[] titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        return CoachFragmentFactory.getInstance().createFragment(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
