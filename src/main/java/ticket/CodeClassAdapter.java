/*
 * Binds CodeItemBean rows to item_code_class views for one tab of the ticket code screen. The
 * owner sets the tab index with setPosition before the list is bound, because both
 * onBindViewHolder and the tap path read it. Each bind fills the texts from the row's
 * CourseQRBean.ListBean and wires the usage-detail button to UseTimeActivity. Row taps are
 * forwarded with the tab index to the OnItemClickListener, whose default method opens
 * QRCodeDetailActivity.
 */
package ticket;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.qrcode.QRCodeDetailActivity;
import com.bravanix.iceworld.activity.user.UseTimeActivity;
import com.bravanix.iceworld.http.response.CourseQRBean;

import java.util.List;

/**
 * 票码列表
 * The tab position decides how a code is shown: 0 course tickets (the code image is inline
 * Base64), 1 single-entry and 2 accompanying tickets (the code image is a URL), 3 time-period
 * tickets (the code is refreshed by the detail screen).
 */
public class CodeClassAdapter extends RecyclerView.Adapter<CodeClassAdapter.CodeHolder> {

    /**
     * The one tab index the code tests. It selects the remaining-time line on bind and adds the
     * isTime and ticket_id extras on tap.
     */
    public static final int POSITION_PERIOD = 3;

    private Context context;
    private List<CodeItemBean> items;
    /**
     * A tab index, not a row index, and it is 0 until setPosition is called. Rows already on
     * screen keep the text chosen with the old value until they are bound again.
     */
    private int position;
    /**
     * While null, row taps do nothing. The default navigation lives in the interface and runs only
     * through a listener instance.
     */
    private OnItemClickListener listener;

    public CodeClassAdapter(Context context, List<CodeItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int i) {
        return items.get(i).getType();
    }

    @NonNull
    @Override
    public CodeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_code_class, viewGroup, false);
        return new CodeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CodeHolder holder, int i) {
        final CodeItemBean item = items.get(i);
        // Every row must carry a course bean, since every text below reads from it.
        final CourseQRBean.ListBean ticket = item.getCourseBean();
        holder.nameView.setText(ticket.courseName);
        holder.codeView.setText(ticket.code);
        holder.validityView.setText("有效期：" + ticket.validity);
        holder.createTimeView.setText(ticket.createTime);
        // The usage line is chosen by the course flag first, then the tab. A non-course row on tab
        // 3 with leftTimeString "2小时" shows "剩余：2小时"; on tab 1 with an empty classTime it shows
        // "未使用".
        if (item.isCourse()) {
            holder.useView.setText("共" + ticket.courseNum + "课节");
        } else if (position == POSITION_PERIOD) {
            holder.useView.setText("剩余：" + ticket.leftTimeString);
        } else {
            holder.useView.setText(TextUtils.isEmpty(ticket.classTime) ? "未使用" : "使用时间：" + ticket.classTime);
        }
        holder.detailButton.setVisibility(item.isShowButton() ? View.VISIBLE : View.GONE);
        // Rewired on every bind, even when the button is GONE, so a recycled holder always points
        // at the current row's ticket. The id is sent as a String.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseTimeActivity.class);
                intent.putExtra("time_detail", String.valueOf(ticket.id));
                intent.putExtra("remain_time", ticket.leftTimeString);
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the tab index kept in this.position, not the row index i; the item
                    // itself identifies the row.
                    listener.onItemClick(context, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reacts to a tapped code. By default it opens the code's detail screen, so a listener only
     * overrides this to do something else.
     */
    public interface OnItemClickListener {
        /**
         * ticket_time gets classTime for course rows and validity for the others. Only non-course
         * rows on tab 3 also get isTime and ticket_id, for example validity, true and the ticket's
         * id.
         */
        default void onItemClick(Context context, CodeItemBean item, int tabPosition) {
            CourseQRBean.ListBean ticket = item.getCourseBean();
            Intent intent = new Intent(context, QRCodeDetailActivity.class);
            intent.putExtra("qr_string", ticket.code);
            intent.putExtra("ticket_code", ticket.codeQr);
            intent.putExtra("ticket_name", ticket.courseName);
            intent.putExtra("create_time", ticket.createTime);
            if (item.isCourse()) {
                intent.putExtra("isCourse", true);
                intent.putExtra("ticket_time", ticket.classTime);
            } else {
                intent.putExtra("ticket_time", ticket.validity);
                if (tabPosition == POSITION_PERIOD) {
                    intent.putExtra("isTime", true);
                    intent.putExtra("ticket_id", ticket.id);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Looks the six views up once per inflated row, so each rebind only sets texts and listeners.
     */
    static class CodeHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView codeView;
        TextView validityView;
        TextView createTimeView;
        TextView useView;
        TextView detailButton;

        CodeHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_ticket_name);
            codeView = view.findViewById(R.id.ad_homefc_tv_class_code_number);
            validityView = view.findViewById(R.id.tv_ticket_validity);
            createTimeView = view.findViewById(R.id.tv_ticket_create_time);
            useView = view.findViewById(R.id.tv_ticket_use);
            detailButton = view.findViewById(R.id.tv_use_detail);
        }
    }
}
