/*
 * Shows a coach's time slots in a ListView, each row being a checkbox plus a time label. Only
 * slots whose name is "可排" can be picked. Picking one marks it checked in the ListView, redraws
 * every row so the earlier choice clears, and then calls the listener. The ListView passed in
 * holds the checked position, so it must be the list this adapter is set on.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.ChooseTimeAreaBean;

import java.util.List;

public class CoachTimeAdapter extends BaseAdapter {

    private Context context;
    private List<ChooseTimeAreaBean.DataBean.CourseCoachTimesBean> items;
    private ListView listView;
    /**
     * This must be set through setListener before a selectable slot is clicked, because the click
     * handler calls it without a null check.
     */
    public CoachTimeListener listener;

    public CoachTimeAdapter(List<ChooseTimeAreaBean.DataBean.CourseCoachTimesBean> items, Context context, ListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
    }

    /**
     * Swaps in the new list and redraws; this method does not change the ListView's checked
     * position.
     */
    public void setItems(List<ChooseTimeAreaBean.DataBean.CourseCoachTimesBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CoachTimeHolder coachTimeHolder;

        if (convertView == null) {
            coachTimeHolder = new CoachTimeHolder();
            convertView = View.inflate(context, R.layout.item_coach_time, null);
            coachTimeHolder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.cb_coach_time);
            coachTimeHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(coachTimeHolder);
        } else {
            coachTimeHolder = (CoachTimeHolder) convertView.getTag();
        }
        if ("可排".equals(items.get(i).getName())) {
            coachTimeHolder.checkBox.setEnabled(true);
            coachTimeHolder.checkBox.setText("可选");
            coachTimeHolder.checkBox.setTextColor(Color.WHITE);
            // getCheckedItemPosition returns INVALID_POSITION unless the ListView is in
            // single-choice mode, and in that case no row shows as checked.
            if (listView.getCheckedItemPosition() == i) {
                coachTimeHolder.checkBox.setChecked(true);
                coachTimeHolder.checkBox.setBackgroundResource(R.drawable.shape_coach_time_enable);
            } else {
                coachTimeHolder.checkBox.setChecked(false);
                coachTimeHolder.checkBox.setBackgroundResource(R.drawable.shape_coach_time_disable);
            }
            coachTimeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is checked before notifyDataSetChanged, so the redraw sees the new
                    // position; rebinding every row unchecks the one picked before.
                    listView.setItemChecked(i, true);
                    notifyDataSetChanged();
                    listener.onSlotSelected();
                }
            });
        } else {
            // Disabling the box also stops a click listener left over from an earlier, selectable
            // use of this recycled row from firing.
            coachTimeHolder.checkBox.setEnabled(false);
            coachTimeHolder.checkBox.setChecked(false);
            coachTimeHolder.checkBox.setBackgroundResource(R.drawable.shape_coach_time_neutral);
            coachTimeHolder.checkBox.setTextColor(Color.parseColor("#333333"));
            coachTimeHolder.checkBox.setText("不可选");
        }
        coachTimeHolder.timeText.setText(items.get(i).getCodeTime());

        return convertView;
    }

    @Override
    public ChooseTimeAreaBean.DataBean.CourseCoachTimesBean getItem(int i) {
        return items.get(i);
    }

    public void setListener(CoachTimeListener listener) {
        this.listener = listener;
    }

    public interface CoachTimeListener {
        void onSlotSelected();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class CoachTimeHolder {
        private AppCompatCheckBox checkBox;
        private TextView timeText;
    }
}
