/*
 * Backs a view pager of course pages whose count and tab titles come from the titles array, while
 * CourseFragmentFactory2 builds each page's fragment from its position alone, so the array length
 * and the factory's cases have to agree.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.CourseFragmentFactory2;

import com.bravanix.iceworld.activity.user.MyCourseActivity;

/**
 * 课程列表
 */


public class CoursePagerAdapter2 extends FragmentStatePagerAdapter {

    private String[] titles;
    private Context context;

    public CoursePagerAdapter2(FragmentManager fm, String[] titles, MyCourseActivity context) {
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
        return CourseFragmentFactory2.getInstance().createFragment(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
