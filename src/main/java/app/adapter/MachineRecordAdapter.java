/*
 * Shows gate passage records in a ListView, each row a single line giving the direction and the
 * record time. Rows are recycled through a holder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.MachineListBean;

import java.util.List;

public class MachineRecordAdapter extends BaseAdapter {

    Context context;
    List<MachineListBean.DataBean.ListBean> records;

    public MachineRecordAdapter(Context context, List<MachineListBean.DataBean.ListBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MachineRecordHolder machineRecordHolder;

        if (convertView == null) {
            machineRecordHolder = new MachineRecordHolder();
            convertView = View.inflate(context, R.layout.item_machine_record, null);
            machineRecordHolder.recordText = (TextView) convertView.findViewById(R.id.tv_machine_record);
            convertView.setTag(machineRecordHolder);
        } else {
            machineRecordHolder = (MachineRecordHolder) convertView.getTag();
        }

        // Only the exact value "进" counts as entry and gets the "进闸：" prefix; every other value is
        // shown as an exit with "出闸：". For example, time T with "进" shows "进闸：T".
        if (records.get(i).getInOrOut().equals("进")) {
            machineRecordHolder.recordText.setText("进闸：" + records.get(i).getRecordTime());
        } else {
            machineRecordHolder.recordText.setText("出闸：" + records.get(i).getRecordTime());
        }

        return convertView;
    }

    @Override
    public MachineListBean.DataBean.ListBean getItem(int i) {
        return records.get(i);
    }

    static class MachineRecordHolder {
        TextView recordText;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }
}
