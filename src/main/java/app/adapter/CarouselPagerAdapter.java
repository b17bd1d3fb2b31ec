package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bravanix.iceworld.view.CarouselViewPager;

/**
 * 无限轮播的PagerAdapter
 * With more than one real page the pager is told there are LOOPS times as many pages, and each
 * position is handed to instantiateRealItem modulo the real count, so the carousel can be swiped
 * (and auto-scrolled) on in both directions. Subclasses only supply the real pages.
 */
public abstract class CarouselPagerAdapter<V extends CarouselViewPager> extends PagerAdapter {

    private static final int LOOPS = 1000;

    private V viewPager;

    public CarouselPagerAdapter(V viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 真实的页数
     */
    public abstract int getRealDataCount();

    /**
     * Builds the page for a real position, 0 to getRealDataCount() - 1, adds it to the container
     * and returns it.
     */
    public abstract Object instantiateRealItem(ViewGroup container, int position);

    @Override
    public int getCount() {
        int realCount = getRealDataCount();
        // The pager's timer only runs while it knows there is data to turn.
        viewPager.setHasData(realCount > 0);
        return realCount > 1 ? realCount * LOOPS : realCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateRealItem(container, position % getRealDataCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Moves the pager off either end to the middle copy of the same real page, so there is
     * always a page on both sides. The middle is a multiple of the real count, so the real
     * position the listeners see stays the same.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        int realCount = getRealDataCount();
        if (realCount <= 1) {
            return;
        }
        int position = viewPager.getCurrentItem();
        if (position == 0 || position == getCount() - 1) {
            viewPager.setCurrentItem(realCount * (LOOPS / 2) + position % realCount, false);
        }
    }
}
