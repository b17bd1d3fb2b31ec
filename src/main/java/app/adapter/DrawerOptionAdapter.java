package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bravanix.iceworld.R;

import java.util.List;

/**
 * Multi-choice list of time ranges in the drawer. The choices are the ListView's checked
 * positions, not state of this adapter. Position 0 ("全部时间段") excludes the others: checking it
 * clears every other row, and checking any other row clears it.
 */
public class DrawerOptionAdapter extends BaseAdapter {

    private Context context;
    private List<String> labels;
    private ListView listView;
    private DrawerOptionListener listener;

    public DrawerOptionAdapter(Context context, List<String> labels, ListView listView) {
        this.context = context;
        this.labels = labels;
        this.listView = listView;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        DrawerOptionHolder holder;
        if (convertView == null) {
            holder = new DrawerOptionHolder();
            convertView = View.inflate(context, R.layout.item_drawer_option, null);
            holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.cb_select_time_area);
            convertView.setTag(holder);
        } else {
            holder = (DrawerOptionHolder) convertView.getTag();
        }
        boolean checked = listView.isItemChecked(i);
        holder.checkBox.setText(labels.get(i));
        holder.checkBox.setChecked(checked);
        holder.checkBox.setTextColor(Color.parseColor(checked ? "#09C2F7" : "#333333"));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle(i);
            }
        });
        return convertView;
    }

    private void toggle(int position) {
        boolean check = !listView.isItemChecked(position);
        if (position == 0) {
            // "All" cannot be unchecked by itself; it is left by picking a range.
            check = true;
            for (int i = 1; i < labels.size(); i++) {
                listView.setItemChecked(i, false);
            }
        } else if (check) {
            listView.setItemChecked(0, false);
        }
        listView.setItemChecked(position, check);
        // With no range left, "all" is checked again, so there is always a choice.
        if (listView.getCheckedItemCount() == 0) {
            listView.setItemChecked(0, true);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.updateDrawerCount();
        }
    }

    public void setListener(DrawerOptionListener listener) {
        this.listener = listener;
    }

    public interface DrawerOptionListener {
        void updateDrawerCount();
    }

    @Override
    public String getItem(int i) {
        return labels.get(i);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class DrawerOptionHolder {
        private AppCompatCheckBox checkBox;
    }
}
