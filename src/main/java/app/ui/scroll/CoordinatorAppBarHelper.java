/*
 * Links a CoordinatorLayout's collapsing app bars to a scroll host. When the content view is a
 * CoordinatorLayout, the host's own scrolling is turned off and each direct AppBarLayout child
 * reports its offset to the callback as two flags: fully expanded and fully collapsed.
 */
package app.ui.scroll;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import app.layout.ScrollStateHost;
import app.listener.AppBarOffsetCallback;

public class CoordinatorAppBarHelper {

    /**
     * 尝试attach
     */
    public static void attach(View contentView, ScrollStateHost host, final AppBarOffsetCallback callback){
        try {
            if(contentView instanceof CoordinatorLayout){
                // The host stops scrolling itself, leaving the coordinator to drive scrolling.
                host.getScrollController().setScrollEnabled(false);
                addOffsetListeners((ViewGroup)contentView,callback);
            }
        }catch (Throwable e){}
    }

    private static void addOffsetListeners(ViewGroup contentLayout,final AppBarOffsetCallback callback) {
        // Every direct AppBarLayout child gets its own listener; nested ones are not searched.
        for(int i=contentLayout.getChildCount()-1;i>=0;i--){
            View child = contentLayout.getChildAt(i);
            if(child instanceof AppBarLayout){
                ((AppBarLayout)child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Offset is 0 when expanded and down to minus the scroll range when
                        // collapsed; with a range of 200, offset 0 gives (true, false) and -200
                        // gives (false, true).
                        callback.onOffsetStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }


}
