/*
 * Supplies the course tab pages. The titles array sets the page count and labels, and
 * CourseFragmentFactory builds the fragment for each index whenever the pager asks for one.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.CourseFragmentFactory;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment _fragment = CourseFragmentFactory.getInstance().createFragment(i);
        return _fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
