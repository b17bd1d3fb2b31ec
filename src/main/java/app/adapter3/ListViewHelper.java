package app.adapter3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHelper {
    /**
     * 按所有子项的高度设置 ListView 的完整高度
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int listWidth = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        int widthSpec = listWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY) : 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            // adapter.getCount()返回数据项的数目
            View listItem = adapter.getView(i, null, listView);
            // The width is bounded by the list's content width once laid out (UNSPECIFIED before
            // that); the height spec of 0 is UNSPECIFIED, so each row reports its natural height.
            listItem.measure(widthSpec, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, e.g. 3 rows of 100 px with a 2 px divider give 300 + 2 ×
        // 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
