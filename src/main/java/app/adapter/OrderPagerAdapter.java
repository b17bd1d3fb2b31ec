/*
 * Backs a view pager of order pages whose count and tab titles come from the titles array, while
 * OrderFragmentFactory builds each page's fragment from its position alone, so the array length
 * and the factory's cases have to agree.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.OrderFragmentFactory;

import com.bravanix.iceworld.activity.user.MyOrderActivity;

/***
 * 我的订单
 */

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private String[] titles;

    public OrderPagerAdapter(FragmentManager fm, MyOrderActivity context,String[] titles) {
        super(fm);
        this.context=context;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is requested whenever the pager asks for a page; the state adapter may
        // have destroyed earlier ones.
        return OrderFragmentFactory.getInstance().createFragment(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
