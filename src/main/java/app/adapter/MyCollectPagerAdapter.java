/*
 * Feeds a view pager with one page per entry of titles. Each page's fragment comes from
 * FragmentCache by index, and its label is the title at the same index, so the length of titles
 * sets the page count.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.FragmentCache;

import com.bravanix.iceworld.activity.user.MyCollectActivity;

public class MyCollectPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private Context context;

    public MyCollectPagerAdapter(FragmentManager fm, String[] titles, MyCollectActivity context) {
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
        Fragment _fragment = FragmentCache.getInstance().getFragment(i);
        return _fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
