/*
 * Pages one new BuyClassPageFragment per title, each told its tab position through its arguments
 * under FRAGMENT_BUY_CLASS_POSITION. The titles array gives both the page count and the tab
 * labels.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bravanix.iceworld.fragment.home.BuyClassPageFragment;

/**
 * 购买课程的分类页
 * One BuyClassPageFragment per title; the page reads its tab position from its arguments.
 */
public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public CoursePagerAdapter(FragmentManager fm, Context context, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has to instantiate a page, restoring
        // any saved state into the returned fragment, so each call builds a new one.
        BuyClassPageFragment fragment = new BuyClassPageFragment();
        Bundle args = new Bundle();
        args.putInt(BuyClassPageFragment.FRAGMENT_BUY_CLASS_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
