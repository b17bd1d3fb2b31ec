/*
 * Renders favourited coaches: an avatar loaded through loadImageWithGlide, the name, a grade label
 * mapped from the grade code, and the years coached. In edit mode each row shows a select icon
 * read from checkedStates at the row's layout position; otherwise the icon is hidden. Turning edit
 * mode off sets every flag to false and redraws the list.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.CollectCoachBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的教练
 * checkedStates is kept index-aligned with the data by the owning fragment; in edit mode each row
 * shows its select icon from it.
 */
public class CoachListAdapter extends BaseQuickAdapter<CollectCoachBean.ListBean, BaseViewHolder> {

    /**
     * The owner writes these flags directly, with index i standing for the row at layout position
     * i.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    private boolean editMode;

    public CoachListAdapter(int layoutResId, List<CollectCoachBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectCoachBean.ListBean item) {
        BingfenApplication.loadImageWithGlide(mContext, item.getImgUrl(),
                (ImageView) helper.getView(R.id.item_my_collect_coach_rlw_iv_coach_icon));
        helper.setText(R.id.tv_coach_name, item.getName());
        helper.setText(R.id.tv_coach_course_rank, gradeName(item.getCoachGrade()));
        // The year count is followed by a suffix, so 5 shows as "5年执教".
        helper.setText(R.id.tv_coach_year, item.getCoachYears() + "年执教");

        ImageView selectIcon = helper.getView(R.id.collect_icon);
        // The layout position is used as the index into checkedStates.
        int position = helper.getLayoutPosition();
        if (editMode) {
            selectIcon.setVisibility(View.VISIBLE);
            // The bounds check makes rows past the end of the list read as unchecked instead of
            // throwing: with 3 flags and 5 coaches, rows 3 and 4 show icon_no_select.
            boolean checked = position < checkedStates.size() && checkedStates.get(position);
            selectIcon.setImageResource(checked ? R.mipmap.icon_had_select : R.mipmap.icon_no_select);
        } else {
            selectIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Unknown grades, null included, read as the international grade.
     */
    private static String gradeName(String grade) {
        // The constant is on the left of equals, so a null grade cannot throw here.
        if ("junior".equals(grade)) {
            return "初级教练";
        } else if ("medium".equals(grade)) {
            return "中级教练";
        } else if ("senior".equals(grade)) {
            return "高级教练";
        }
        return "国际级教练";
    }

    /**
     * Switches the select icons on or off. Leaving edit mode drops every selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Each flag is set to false rather than removed, so the list keeps the same length and
            // stays aligned with the data.
            for (int i = 0; i < checkedStates.size(); i++) {
                checkedStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
