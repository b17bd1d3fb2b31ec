package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.CollectCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

/**
 * 收藏的课程
 * checkedStates is kept index-aligned with the data by the owning fragment; in edit mode each row
 * shows its check box from it.
 */
public class CourseListAdapter extends BaseQuickAdapter<CollectCourseBean.ListBean, BaseViewHolder> {

    public List<Boolean> checkedStates = new ArrayList<>();
    private boolean editMode;

    public CourseListAdapter(Context context, int layoutResId, List<CollectCourseBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectCourseBean.ListBean item) {
        BingfenApplication.loadImageWithGlide(mContext, item.getPicturePath(),
                (ImageView) helper.getView(R.id.item_my_collect_course_rew_iv_coach_icon));
        helper.setText(R.id.item_my_collect_course_rew_tv_course_name, item.getCourseName());
        helper.setText(R.id.item_my_collect_course_rew_tv_course_time, item.getCourseNum() + "课节");
        // The primary price is the lowest tier; a course without one shows no price.
        Double price = item.getPrimaryPrice();
        helper.setText(R.id.item_my_collect_course_rew_tv_course_cost,
                price == null ? "" : "￥" + AppUtils2.formatDecimal(price) + "起");

        ImageView checkBox = helper.getView(R.id.user_collect_item_checkbox);
        int position = helper.getLayoutPosition();
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
            boolean checked = position < checkedStates.size() && checkedStates.get(position);
            checkBox.setImageResource(checked ? R.drawable.xz_k : R.drawable.wxz_k);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the check boxes on or off. Leaving edit mode drops every selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (int i = 0; i < checkedStates.size(); i++) {
                checkedStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
