/*
 * Lists collected course cards in a RecyclerView and supports a selection mode. The checked list
 * runs parallel to cards, one flag per card, and both the constructor and setNewData rebuild it
 * with every flag false. Outside selection mode, tapping a card opens its detail screen. In
 * selection mode, tapping a row flips its flag, reports the new count of selected cards to the
 * listener and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils2;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.bean.CourseCardCollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程卡收藏Adapter
 */
public class CourseCardCollectAdapter extends RecyclerView.Adapter<CourseCardCollectAdapter.CourseCardHolder> {

    public Context context;
    public List<CourseCardCollectBean.ListBean> cards;
    /**
     * Index i tells whether cards.get(i) is selected, so this list must stay the same length as
     * cards.
     */
    public List<Boolean> checked;
    public boolean selectMode = false;//是否处于选择模式
    /**
     * This must be set before a row is tapped in selection mode, because toggleSelection calls it
     * without a null check.
     */
    public SelectCountListener selectListener;

    public CourseCardCollectAdapter(Context context, List<CourseCardCollectBean.ListBean> cards) {
        this.context = context;
        this.cards = cards;
        checked = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            checked.add(false);
        }
    }


    @NonNull
    @Override
    public CourseCardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_collect, viewGroup, false);
        return new CourseCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseCardHolder myViewHolder, int i) {
        CourseCardCollectBean.ListBean card = cards.get(i);
        myViewHolder.nameView.setText(cards.get(i).getCardName());
        // When a card has a gift amount, the struck-through original price is price plus present
        // price. For example, price 100 with present 20 shows "原价：￥" and the formatted 120 crossed
        // out, plus a gift label for 20. Without a gift amount both labels are hidden, so recycled
        // rows show no stale values.
        if (card.getPresentPrice() > 0) {
            myViewHolder.originalPriceView.setVisibility(View.VISIBLE);
            myViewHolder.giftPriceView.setVisibility(View.VISIBLE);
            String original = "原价：￥" + AppUtils2.formatDecimal(card.getPrice() + card.getPresentPrice());
            SpannableString spannable = new SpannableString(original);
            spannable.setSpan(new StrikethroughSpan(), 0, original.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            myViewHolder.originalPriceView.setText(spannable);
            myViewHolder.giftPriceView.setText("赠￥" + AppUtils2.formatDecimal(card.getPresentPrice()));
        } else {
            myViewHolder.originalPriceView.setVisibility(View.GONE);
            myViewHolder.giftPriceView.setVisibility(View.GONE);
        }
        String price = "价格：￥" + AppUtils2.formatDecimal(card.getPrice());
        SpannableString spannable = new SpannableString(price);
        // The prefix "价格：￥" is four characters long, so starting the spans at index 4 makes only
        // the amount bold and 1.2 times larger.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 4, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.2f), 4, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        myViewHolder.priceView.setText(spannable);
        Glide.with(context).load(card.getPicturePath()).into(myViewHolder.pictureView);
        myViewHolder.validityView.setText("有效日期至" + card.getEndTime());
        // Icon visibility follows the adapter-wide mode, so a change to selectMode needs a full
        // redraw before every row reflects it.
        myViewHolder.selectIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        myViewHolder.recommendIcon.setVisibility(card.getIsrecommended() ?View.VISIBLE :View.GONE);
        if (selectMode) {
            if (checked.get(i)) myViewHolder.selectIcon.setImageResource(R.drawable.icon_selected);
            else myViewHolder.selectIcon.setImageResource(R.drawable.icon_select);
            // In selection mode the inner card layout loses its listener and is made
            // non-clickable, so taps reach the row's itemView and toggle selection instead of
            // opening the detail screen.
            myViewHolder.cardLayout.setOnClickListener(null);
            myViewHolder.cardLayout.setClickable(false);
            myViewHolder.itemView.setOnClickListener(v -> toggleSelection(i, v));
        } else {
            // The row listener is cleared outside selection mode so a recycled row stops toggling
            // selection.
            myViewHolder.itemView.setOnClickListener(null);
            myViewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, CourseCardDetailActivity.class);
                    // The detail screen receives the card id under the "COURSE_CARD_ID" extra.
                    i.putExtra("COURSE_CARD_ID", card.getId());
                    context.startActivity(i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CourseCardHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView originalPriceView;
        TextView giftPriceView;
        TextView validityView;
        ImageView pictureView;
        ImageView selectIcon;
        LinearLayout cardLayout;
        ImageView recommendIcon;

        public CourseCardHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_card_name);
            priceView = itemView.findViewById(R.id.tv_price);
            originalPriceView = itemView.findViewById(R.id.tv_original_price);
            giftPriceView = itemView.findViewById(R.id.tv_gift_price);
            validityView = itemView.findViewById(R.id.tv_validity);
            pictureView = itemView.findViewById(R.id.iv_course_card);
            selectIcon = itemView.findViewById(R.id.iv_select);
            cardLayout = itemView.findViewById(R.id.layout_card);
            recommendIcon = itemView.findViewById(R.id.iv_recommend_icon);
        }
    }

    /**
     * Flips the flag at position, recounts every true flag from scratch and reports the total. For
     * example, flags [true, false] with a tap on position 1 become [true, true] and report 2. The
     * full redraw then refreshes the select icons.
     */
    private void toggleSelection(int position, View v) {
        Boolean status = checked.get(position);
        checked.set(position, !status);
        int count = 0;
        for (int i = 0; i < checked.size(); i++) {
            Boolean value = checked.get(i);
            if (value) count += 1;
        }
        selectListener.hasSelect(count);
        notifyDataSetChanged();
    }


    /**
     * Only stores the mode; rows show or hide their select icons only after the caller triggers a
     * redraw.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setSelectListener(SelectCountListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * New data discards every selection, because checked is rebuilt all false at the new size; the
     * select listener is not told about this.
     */
    public void setNewData(List<CourseCardCollectBean.ListBean> cards) {
        this.cards = cards;
        checked = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            checked.add(false);
        }
        notifyDataSetChanged();
    }

    public interface SelectCountListener {
        void hasSelect(int number);
    }
}
