/*
 * Binds home-page course cards in a BaseQuickAdapter, showing each card's picture, its name and,
 * when it carries a gift amount, a "赠￥" label.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.HomePageBean;

import java.util.List;

public class CourseCardAdapter extends BaseQuickAdapter<HomePageBean.CourseCardBean, BaseViewHolder> {

    private Context context;

    public CourseCardAdapter(@LayoutRes int layoutResId, @Nullable List<HomePageBean.CourseCardBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.CourseCardBean item) {
        ImageView coursePoster = helper.getView(R.id.iv_course_card_poster);
        TextView name = helper.getView(R.id.tv_name);
        TextView presentPrice = helper.getView(R.id.tv_present_price);
        // If the picture fails to load, Glide shows ic_place_holder in its place.
        Glide.with(context).load(item.getPicturePath()).error(R.drawable.ic_place_holder).into(coursePoster);
        name.setText(item.getCardName());
        // Only a present price above zero is shown; zero or less hides the label with GONE so a
        // recycled row does not keep the previous card's amount. For example, a present price of
        // 20 shows "赠￥" followed by 20 as formatted by AppUtils2.formatDecimal.
        if (item.getPresentPrice() > 0) {
            presentPrice.setVisibility(View.VISIBLE);
            presentPrice.setText("赠￥" + AppUtils2.formatDecimal(item.getPresentPrice()));
        } else {
            presentPrice.setVisibility(View.GONE);
        }
    }
}
