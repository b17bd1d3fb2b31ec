package app.ui.scroll;

import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ScrollingView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class ScrollViewUtils {

    /**
     * Whether the touch search stops at this view instead of looking into its children: a view
     * that scrolls its own content decides for everything inside it.
     */
    public static boolean isIgnored(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }
}
