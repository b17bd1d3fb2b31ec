/*
 * Backs a view pager of score pages whose count and tab titles come from the titles array, while
 * ScoreFragmentFactory builds each page's fragment from its position alone, so the array length
 * and the factory's cases have to agree.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bravanix.iceworld.activity.home.ScoreRecordActivity;

import app.util.ScoreFragmentFactory;

/**
 * 积分
 */

public class ScorePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private Context context;

    public ScorePagerAdapter(FragmentManager fm, String[] titles, ScoreRecordActivity context) {
        super(fm);
        this.titles=titles;
        this.context=context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is requested whenever the pager asks for a page; the state adapter may
        // have destroyed earlier ones.
        return ScoreFragmentFactory.getInstance().createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
