/*
 * Builds the fragment for each tab by position and gives each one its position in its arguments.
 * The titles array sets both how many tabs there are and their labels.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.fragment.home.OnceTicketNewFragment;
import com.bravanix.iceworld.fragment.home.TimeTicketFragment;
import com.bravanix.iceworld.fragment.home.TrainingTicketFragment;

/**
 * 购票页的票种分页
 * Positions follow the ticket_tab_title array: 0 single-entry tickets, 1 time-period tickets,
 * 2 practice tickets. Every page reads the loaded tickets from the hosting BuyTicketActivity.
 */
public class TicketPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    /**
     * Only the titles are kept.
     */
    public TicketPagerAdapter(FragmentManager fm, String[] titles, Context context) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 0 and 1 each have their own fragment class, and every other position falls to
        // the default. For example, position 2 gives a TrainingTicketFragment, and so would
        // positions 3 and up if titles held more entries.
        switch (position) {
            case 0:
                fragment = new OnceTicketNewFragment();
                break;
            case 1:
                fragment = new TimeTicketFragment();
                break;
            default:
                fragment = new TrainingTicketFragment();
        }
        // BaseLazyFragment reads its position from the arguments.
        Bundle args = new Bundle();
        args.putInt(BaseLazyFragment.FRAGMENT_POSITION, position);
        fragment.setArguments(args);
        // FragmentPagerAdapter only asks for a position's fragment when none is already held in
        // the fragment manager, so a page normally keeps the arguments it was first given.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
