/*
 * Feeds a ViewPager with one fragment per drawable in PAGES. getItem builds a GuidePageFragment
 * for the position and passes the drawable id through the fragment's arguments. getCount reports
 * the array length, so adding or removing an entry changes the page count with no other edit.
 */
package guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravanix.iceworld.R;

/**
 * 引导页: four full-screen pictures, one per page, matching the four dots of AppGuideActivity.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order is swipe order: the index equals the pager position.
     */
    private static final int[] PAGES = {
            R.mipmap.greeting_01, R.mipmap.greeting_02, R.mipmap.greeting_03, R.mipmap.greeting_04
    };

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for pages it has not already created. The page's
        // content therefore lives entirely in the arguments set by newInstance.
        return GuidePageFragment.newInstance(PAGES[position]);
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    /**
     * One guide picture. The image id travels in the arguments, so a page restored by the
     * FragmentManager shows the same picture.
     */
    public static class GuidePageFragment extends Fragment {

        private static final String KEY_IMAGE = "guide_image";

        static GuidePageFragment newInstance(int imageRes) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle args = new Bundle();
            // Arguments are kept by the FragmentManager, so a re-created fragment reads the same
            // id in onCreateView.
            args.putInt(KEY_IMAGE, imageRes);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Builds the view in code with no layout file. Match-parent size with CENTER_CROP
            // fills the whole page and crops the overflow instead of leaving bars.
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Needs arguments, which newInstance always sets; a GuidePageFragment created any
            // other way has none to read here.
            imageView.setImageResource(getArguments().getInt(KEY_IMAGE));
            return imageView;
        }
    }
}
