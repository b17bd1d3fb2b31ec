/*
 * Decides whether a touch at a given point may start a pull by walking down the view tree to the
 * deepest visible view under that point. canScrollAt and canScrollDownAt mirror each other: one
 * checks toward the top edge and one toward the bottom. Both use isPointInChild to turn the point
 * into each child's coordinates. The point object is shifted while recursing and shifted back
 * before returning, so callers get it unchanged.
 */
package app.ui.scroll;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public class NestedScrollTargetHelper {

    /**
     * Returns false as soon as a visible view on the path can still scroll down, which means it
     * would consume the gesture itself.
     */
    public static boolean canScrollAt(@NonNull View firstTarget, PointF totalTouchRatio, boolean contentSmallCanScroll) {
        if(canScrollDown(firstTarget) && firstTarget.getVisibility()==View.VISIBLE){
            return false;
        }
        // Leaves, a missing point and views marked as ignored stop the descent and answer from
        // this view.
        if(!(firstTarget instanceof ViewGroup) || totalTouchRatio == null || ScrollViewUtils.isIgnored(firstTarget)){
            return contentSmallCanScroll || canScrollUp(firstTarget);
        }

        ViewGroup group = (ViewGroup) firstTarget;
        int childCount  = group.getChildCount();
        PointF point = new PointF();

        // Takes the topmost (last in index order) child that contains the point, as canScrollDownAt
        // does.
        for(int i=childCount-1;i>=0;i--){
            View child = group.getChildAt(i);
            // A child tagged "fixed" ends the search with false instead of passing the point
            // further down.
            if(isPointInChild(group,child,totalTouchRatio.x,totalTouchRatio.y,point)){
                if("fixed".equals(child.getTag())){//如果child为fixed.不继续累积偏移量.
                    return false;
                }
                // Moves the point into the child's coordinates for the recursive call, then undoes
                // the move so the caller's point is restored.
                totalTouchRatio.offset(point.x,point.y);
                boolean b = canScrollAt(child,totalTouchRatio, contentSmallCanScroll);
                totalTouchRatio.offset(-point.x,-point.y);
                return b;
            }
        }
        // When no visible child lies under the point, this view's own state decides.
        return contentSmallCanScroll || canScrollUp(firstTarget);
    }


    /**
     * child是否可以向下滚动
     */
    public static boolean canScrollDownAt(@NonNull View firstTarget, PointF totalTouchRatio) {
        // Returns false as soon as a visible view on the path can still scroll up.
        if(canScrollUp(firstTarget) && firstTarget.getVisibility()==View.VISIBLE){
            return false;
        }
        // Without children or a point, nothing below can object, so the answer is true.
        if(!(firstTarget instanceof ViewGroup) || totalTouchRatio == null){
            return true;
        }

        ViewGroup group = (ViewGroup) firstTarget;
        int childCount  = group.getChildCount();
        PointF point = new PointF();

        // Walks children from last to first, like canScrollAt, so the child drawn on top is
        // checked first.
        while (childCount>0){
            View child = group.getChildAt(childCount-1);
            if(isPointInChild(group,child,totalTouchRatio.x,totalTouchRatio.y,point)){
                if("fixed".equals(child.getTag())){//如果child为fixed.不累积偏移量.
                    return false;
                }
                totalTouchRatio.offset(point.x,point.y);
                boolean b = canScrollDownAt(child,totalTouchRatio);
                totalTouchRatio.offset(-point.x,-point.y);
                return b;
            }
            childCount--;
        }
        return true;
    }


    /**
     * 判断触摸点是否落在可见的child内,是则把坐标偏移量写入offset
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float motionX, float motionY, PointF offset) {
        // Invisible or gone children never take the touch.
        if(child.getVisibility()!=View.VISIBLE){
            return false;
        }
        float[] point = new float[2];
        point[0] = motionX;
        point[1] = motionY;
        // Converts to child coordinates by adding the parent's scroll and subtracting the child's
        // position; a point at y=120 with parent scrollY 30 and child top 100 becomes y=50.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
        // The test is half-open, so a point exactly at the child's width or height is outside.
        boolean b = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();

        if(b && offset!=null){
            // The offset stored is the shift applied, here (0,-70) for the earlier example, which
            // callers add to their point and later subtract.
            offset.set(point[0] - motionX,point[1] - motionY);
        }
        return b;
    }

    public static boolean canScrollDown(@NonNull View target){
        // Positive direction: true when content remains below the current position.
        return target.canScrollVertically(1);
    }

    public static boolean canScrollUp(@NonNull View target) {
        // Negative direction: true when the view has scrolled away from its top.
        return target.canScrollVertically(-1);
    }


}
