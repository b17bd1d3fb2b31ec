/*
 * Binds event ticket categories into rows of name and price, where the price is formatted by
 * AppUtils2.formatDecimal and followed by a unit chosen from signType. Each bind sets the row's
 * colour and selected state from the category's isChecked flag. A tap reports the holder's current
 * position to the listener. setSignType redraws every row so the new unit shows at once.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.myevent.EventDetailBean;

import java.util.List;

import app.util.AppUtils2;

/**
 * 活动票种横向列表
 * The checked category is the one whose isChecked flag is set; the owner sets the flags and
 * notifies, this adapter only reports which item was tapped.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private Context context;
    private List<EventDetailBean.DataBean.EventSessionBean.EventCategoriesBean> categories;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnCategoryClickListener listener;
    /**
     * "1" money, "2" points, "3" basic class sessions; picks the unit after each price.
     */
    private String signType = "1";

    /**
     * The list is kept by reference, so the owner's later changes to it show after the owner calls
     * a notify method.
     */
    public CategoryAdapter(Context context, List<EventDetailBean.DataBean.EventSessionBean.EventCategoriesBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setSignType(String signType) {
        this.signType = signType;
        // Every row's price text carries the unit, so the whole list is redrawn rather than single
        // items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_category, viewGroup, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryHolder holder, int i) {
        EventDetailBean.DataBean.EventSessionBean.EventCategoriesBean category = categories.get(i);
        holder.nameView.setText(category.getCategoryName());
        // The price text is the formatted number with the unit appended: with signType "2" it ends
        // in 积分, with "3" in 基础课节, with anything else in 元.
        holder.priceView.setText(AppUtils2.formatDecimal(category.getCategoryPrice()) + priceUnit());
        // Set on every bind, since a recycled holder still shows the last item's state.
        int color = Color.parseColor(category.isChecked ? "#09C2F7" : "#333333");
        holder.nameView.setTextColor(color);
        holder.priceView.setTextColor(color);
        // The row's selected state follows the same isChecked flag as the text colour.
        holder.itemView.setSelected(category.isChecked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured from the bind, so it
                    // stays right after items move; it is RecyclerView.NO_POSITION (-1) if the
                    // item is no longer in the adapter.
                    listener.onCategoryClick(holder.getAdapterPosition());
                }
            }
        });
    }

    private String priceUnit() {
        // String.valueOf turns a null signType into "null", so the switch does not throw and falls
        // through to 元.
        switch (String.valueOf(signType)) {
            case "2":
                return "积分";
            case "3":
                return "基础课节";
            default:
                return "元";
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the held list directly, so categories must not be null.
        return categories.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;

        CategoryHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_category_name);
            priceView = view.findViewById(R.id.tv_category_price);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }
}
