/*
 * Lists a class's coaches as rows, each with a photo, name, a grade-and-years line and a
 * five-place star rating built from the coach's score. getView reuses recycled rows through a
 * ViewHolder. It clears the star container and rebuilds the stars on every call. Unlike the other
 * adapters shown, it keeps no selection state.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.ClassShowBean;
import com.bravanix.iceworld.view.RoundImageView;

import java.math.BigDecimal;
import java.util.List;

public class ClassShowCoachAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<ClassShowBean.CoachsBean> coachs;
    private Activity activity;

    public ClassShowCoachAdapter(Activity activity, List<ClassShowBean.CoachsBean> coachs) {
        this.coachs = coachs;
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return coachs == null ? 0 : coachs.size();
    }

    @Override
    public Object getItem(int i) {
        return coachs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflates against the parent without attaching to it, so the row's root layout
            // parameters from XML take effect.
            view = LayoutInflater.from(activity).inflate(R.layout.item_coach_info, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Fills the row only when the list has coaches; otherwise the view is returned as it was.
        if (coachs.size() > 0) {
            BingfenApplication.loadImageWithGlide(activity, coachs.get(position).imgUrl, holder.image_pic);
            holder.text_name.setText(coachs.get(position).name);

            // Only four grades get a label. Any other grade adds none, and the line then starts
            // directly with the years.
            if (coachs.get(position).coachGrade.equals("junior")) {
                stringBuilder.append("初级教练/");
            } else if (coachs.get(position).coachGrade.equals("medium")) {
                stringBuilder.append("中级教练/");
            } else if (coachs.get(position).coachGrade.equals("senior")) {
                stringBuilder.append("高级教练/");
            } else if (coachs.get(position).coachGrade.equals("international")) {
                stringBuilder.append("国际级教练/");
            }

            String coachYears = coachs.get(position).coachYears;
            // An empty years value is shown as 0.
            if (StringUtil.isEmpty(coachYears)) {
                stringBuilder.append("0年执教");
            }else {
                stringBuilder.append(coachYears + "年执教");
            }
            holder.text_type.setText(stringBuilder.toString());

            // 设置星星的个数
            double evaluateStarLevel = Double.valueOf(coachs.get(position).score);
            double intPart = Math.floor(evaluateStarLevel);
            double decimal = BigDecimal.valueOf(evaluateStarLevel).subtract(BigDecimal.valueOf(intPart)).doubleValue();
            ImageView imageView = new ImageView(activity);
            // Clears the stars left by the previous coach shown in this recycled row.
            holder.star_layout.removeAllViews();

            // Every branch adds five stars for a score from 0 to 5. In the else branch,
            // setStarImage adds nothing for a whole score, so the empty count uses the ceiling
            // instead. For example, 3.0 gives three full and 5 - 3 = 2 empty; 2.5 gives two full,
            // one 60% and 5 - 3 = 2 empty; 0 gives five empty.
            if (evaluateStarLevel == 5) {
                for (int i = 0; i < 5; i++) {
                    ImageView imageview = new ImageView(activity);
                    imageview.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_full));
                    addStar(imageview, holder);
                }
            } else if (evaluateStarLevel > 4) {
                for (int i = 0; i < 4; i++) {
                    ImageView img_view = new ImageView(activity);
                    img_view.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_full));
                    addStar(img_view, holder);
                }
                setStarImage(imageView, holder, decimal);
            } else if (evaluateStarLevel > 0 && evaluateStarLevel < 1) {
                setStarImage(imageView, holder, decimal);
                for (int i = 0; i < 4; i++) {
                    ImageView iv = new ImageView(activity);
                    iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_empty));
                    addStar(iv, holder);
                }
            } else {
                for (int i = 0; i < intPart; i++) {
                    ImageView iv = new ImageView(activity);
                    iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_full));
                    addStar(iv, holder);
                }
                setStarImage(imageView, holder, decimal);
                // a partial star already takes one of the five places
                for (int i = 0; i < (5 - Math.ceil(evaluateStarLevel)); i++) {
                    ImageView iv = new ImageView(activity);
                    iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_empty));
                    addStar(iv, holder);
                }
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.image_pic)
        RoundImageView image_pic;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_type)
        TextView text_type;
        @BindView(R.id.star_layout)
        LinearLayout star_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds one partial star for a fraction in (0, 1], in 0.2 steps closed at the top, so 0.4 gives
     * the 40% image and 0.41 the 60% one. A fraction of exactly 0 adds nothing, which the
     * empty-star count in getView relies on.
     */
    private void setStarImage(ImageView imageView, ViewHolder holder, double decimal) {
        if (0 < decimal && decimal <= 0.2) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star20));
            addStar(imageView, holder);
        } else if (0.2 < decimal && decimal <= 0.4) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star40));
            addStar(imageView, holder);
        } else if (0.4 < decimal && decimal <= 0.6) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star60));
            addStar(imageView, holder);
        } else if (0.6 < decimal && decimal <= 0.8) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star80));
            addStar(imageView, holder);
        } else if (0.8 < decimal && decimal <= 1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_star_full));
            addStar(imageView, holder);
        }
    }


    /**
     * Each star has a 5 pixel left gap, narrower than in ChoiceCoachListAdapter.
     */
    private void addStar(View v, ViewHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 5;
        holder.star_layout.addView(v, params);
    }

}
