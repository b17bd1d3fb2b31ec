/*
 * Shows a coach list with a slide-down filter panel for coach grade, rating and years of
 * experience, and pages results in through the presenter. Filter buttons only record choices in
 * six string fields and update checkbox state and text colour; the confirm button sends those
 * fields with page 1, and load-more sends them with the next page. The presenter answers through
 * setData2ListView, which clears the shared totalList on page 1 and otherwise appends, and the
 * adapter created in updateAdapter reads that same list. initObjectAnimate opens or closes the
 * panel on each call, driven by confirm, mask taps and an EventMessage.
 */
package com.bravanix.iceworld.fragment.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.CoachListActivity;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.adapter.SearchCoachAdapter;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.CoachListBean;

import event.EventMessage;

import io.reactivex.Flowable;

import app.presenter.CoachListPresenter;

import app.util.AppConfig;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import contract.CoachListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CoachChoiceFragment extends PresenterBaseFragment<CoachListPresenter> implements CoachListView, AdapterView.OnItemClickListener {
    @BindView(R.id.coach_choice_champion_tv)
    CheckBox coachChoiceChampionTv;
    @BindView(R.id.coach_choice_five_tv)
    CheckBox coachChoiceFiveTv;
    @BindView(R.id.coach_choice_fivelow_tv)
    CheckBox coachChoiceFivelowTv;
    @BindView(R.id.coach_choice_gold_tv)
    CheckBox coachChoiceGoldTv;
    @BindView(R.id.coach_choice_lv)
    ListView coachChoiceLv;
    @BindView(R.id.coach_choice_national_tv)
    CheckBox coachChoiceNationalTv;
    @BindView(R.id.coach_choice_okay_tv)
    TextView coachChoiceOkayTv;
    @BindView(R.id.coach_choice_reset_tv)
    TextView coachChoiceResetTv;
    @BindView(R.id.coach_choice_score_five_tv)
    CheckBox coachChoiceScoreFiveTv;
    @BindView(R.id.coach_choice_score_four_tv)
    CheckBox coachChoiceScoreFourTv;
    @BindView(R.id.coach_choice_score_one_tv)
    CheckBox coachChoiceScoreOneTv;
    @BindView(R.id.coach_choice_score_three_tv)
    CheckBox coachChoiceScoreThreeTv;
    @BindView(R.id.coach_choice_score_two_tv)
    CheckBox coachChoiceScoreTwoTv;
    @BindView(R.id.coach_choice_ten_tv)
    CheckBox coachChoiceTenTv;
    @BindView(R.id.coach_choice_tv_top)
    TextView coachChoiceTvTop;
    @BindView(R.id.coach_choice_tv_year)
    TextView coachChoiceTvYear;
    @BindView(R.id.coach_meng_ceng)
    LinearLayout coach_meng_ceng;
    @BindView(R.id.frag_coach_choice_bt_ll)
    LinearLayout fragCoachChoiceBtLl;
    @BindView(R.id.frag_coach_choice_ll)
    LinearLayout fragCoachChoiceLl;
    @BindView(R.id.mLayoutContainer)
    LinearLayout mLayoutContainer;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;


    /**
     * Filter values passed as-is to loadFilteredCoaches; an empty string is the unset state that
     * reset restores, and only one of above, betweenLarge/betweenSmall and under is set at a time.
     */
    String above = "";
    String betweenLarge = "";
    String betweenSmall = "";
    String coachGrade = "";
    String score = "";
    String under = "";

    /**
     * When true, the next initObjectAnimate call opens the panel; each call flips it, so it must
     * change only inside initObjectAnimate to stay in step with the panel.
     */
    private boolean isLayoutShow = true;
    /**
     * Full panel height measured once in onGlobalLayout; it is 0 until that first layout pass, so
     * an earlier toggle would animate between 0 and 0.
     */
    private int LayoutHeight;//布局的高度
    @BindView(R.id.cb_master)
    CheckBox cbMaster;
    /**
     * Page requested by the last load; setData2ListView treats page 1 as a fresh result set and
     * clears the list.
     */
    private int pageNum = 1;

    /**
     * Shared with SearchCoachAdapter by reference, so it is mutated in place and never reassigned
     * after initData.
     */
    public List<CoachListBean.ListBean> totalList;
    Unbinder unbinder;
    private SearchCoachAdapter adapter;

    /**
     * Checks only the rating box whose index equals flag and unchecks the others, so "0" (used by
     * reset) unchecks all five.
     */
    private void CheckInScore(String flag) {
        coachChoiceScoreOneTv.setChecked(flag.equals("1"));
        coachChoiceScoreTwoTv.setChecked(flag.equals("2"));
        coachChoiceScoreThreeTv.setChecked(flag.equals("3"));
        coachChoiceScoreFourTv.setChecked(flag.equals("4"));
        coachChoiceScoreFiveTv.setChecked(flag.equals("5"));
    }

    /**
     * Same one-of pattern for the four grade boxes: "1" national, "2" gold, "3" champion, "4"
     * master; any other flag clears them all.
     */
    private void CheckInlevel(String flag) {
        coachChoiceNationalTv.setChecked(flag.equals("1"));
        coachChoiceGoldTv.setChecked(flag.equals("2"));
        coachChoiceChampionTv.setChecked(flag.equals("3"));
        cbMaster.setChecked(flag.equals("4"));
    }

    /**
     * One-of pattern for the years boxes: "1" ten, "2" five, "3" below five.
     */
    private void CheckInyear(String flag) {
        coachChoiceTenTv.setChecked(flag.equals("1"));
        coachChoiceFiveTv.setChecked(flag.equals("2"));
        coachChoiceFivelowTv.setChecked(flag.equals("3"));
    }

    /**
     * Reads display metrics through a cast to CoachListActivity, so the context must be that
     * activity or a ClassCastException is thrown.
     */
    private int getPixelsFromDp(Context context, int dp)//dp转px
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((CoachListActivity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        int densityDpi = displayMetrics.densityDpi;
        // Scales by densityDpi over the 160 dpi baseline with integer division, e.g. 10 dp at 480
        // dpi gives 10 * 480 / 160 = 30 px; fractions are truncated.
        int pixelsFromDp = dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return pixelsFromDp;
    }

    private Flowable<String> mRxBusFlowable;

    /**
     * Toggles the filter panel by animating its layout height; each branch reuses the same
     * LayoutParams object and reapplies it every frame so the parent relayouts at the new height.
     */
    private void initObjectAnimate() {
        final ViewGroup.LayoutParams params = fragCoachChoiceLl.getLayoutParams();

        if (!isLayoutShow) {// 向上弹出
            isLayoutShow = true;
            // This branch shrinks the panel from LayoutHeight down to 0 over 200 ms
            // and hides coach_meng_ceng.
            ValueAnimator va = ValueAnimator.ofInt(LayoutHeight, 0);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt yields Integer values, so this cast holds for both branches.
                    Integer value = (Integer) animation.getAnimatedValue();
                    params.height = value;
                    fragCoachChoiceLl.setLayoutParams(params);
                }
            });
            va.setDuration(200);
            va.start();
            // The mask is hidden at once rather than after the animation, so list taps go through
            // while the panel is still shrinking.
            coach_meng_ceng.setVisibility(View.GONE);
        } else {
            isLayoutShow = false;// 向下弹出
            // This branch grows the panel from 0 to LayoutHeight and shows
            // coach_meng_ceng over the list.
            ValueAnimator va = ValueAnimator.ofInt(0, LayoutHeight);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    params.height = value;
                    fragCoachChoiceLl.setLayoutParams(params);
                }
            });
            va.setDuration(200);
            va.start();
            // The mask becomes visible at the start of the opening animation, and tapping it calls
            // initObjectAnimate to close the panel again.
            coach_meng_ceng.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectCoachChoiceFragment(CoachChoiceFragment.this);//注入
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coach_choice;
    }

    @Override
    public void initData() {
        // The panel height is unknown until layout, so it is read from a one-shot global layout
        // listener.
        ViewTreeObserver observer = fragCoachChoiceLl.getViewTreeObserver();
        // 获取内容布局高度
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layout passes, including those the
                // height animation itself triggers, from remeasuring the panel or toggling it
                // again.
                fragCoachChoiceLl.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                LayoutHeight = fragCoachChoiceLl.getHeight();
                // With isLayoutShow still true, this first call takes the opening branch, so the
                // panel slides down from 0 to its measured height once it is laid out.
                initObjectAnimate();
            }
        });

        totalList = new ArrayList<>();

        // Lets other screens open or close the panel by posting an EventMessage whose type is
        // "OPEN_CLOSE_COACH_MENU"; other types are ignored.
        mPresenter.subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage o) {
                if ("OPEN_CLOSE_COACH_MENU".equals(o.type)){
                    initObjectAnimate();
                }

            }
        });

        // Creates the adapter here over the empty list; setData2ListView calls
        // adapter.notifyDataSetChanged directly and needs this to have run first.
        updateAdapter();
    }

    @Override
    public void closeRefreshView() {

    }

    @Override
    protected void initEvent() {
        coachChoiceLv.setOnItemClickListener(this);

        // Pull-to-refresh is off; new results come only from confirm (page 1) or load-more (next
        // page).
        mXRefreshView.setPullRefreshEnable(false);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Returns before pageNum++ when offline, so the next load-more asks for the same
                // page again.
                if (!NetworkUtils.isNetworkAvailable((getActivity()))) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    mXRefreshView.stopLoadMore();
                    return;
                }
                pageNum++;
                mPresenter.loadFilteredCoaches(above, betweenLarge, betweenSmall, coachGrade, score, under, String.valueOf(pageNum));
            }

        });

        coachChoiceOkayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to 1 makes setData2ListView clear the old results instead of appending
                // to them.
                pageNum = 1;
                mPresenter.loadFilteredCoaches(above, betweenLarge, betweenSmall, coachGrade, score, under, String.valueOf(1));
                // The panel is open whenever confirm is visible, so this toggle closes it.
                initObjectAnimate();
            }
        });

        coachChoiceResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears boxes, colours and filter strings but sends no request and leaves
                // the panel open; the list changes only on the next confirm.
                CheckInlevel("0");
                CheckInScore("0");
                CheckInyear("0");
                above = "";
                betweenLarge = "";
                betweenSmall = "";
                coachGrade = "";
                score = "";
                under = "";
                coachChoiceGoldTv.setTextColor(Color.BLACK);
                coachChoiceNationalTv.setTextColor(Color.BLACK);
                coachChoiceChampionTv.setTextColor(Color.BLACK);
                coachChoiceFiveTv.setTextColor(Color.BLACK);
                coachChoiceTenTv.setTextColor(Color.BLACK);
                cbMaster.setTextColor(Color.BLACK);
                coachChoiceFivelowTv.setTextColor(Color.BLACK);
                coachChoiceScoreOneTv.setTextColor(Color.BLACK);
                coachChoiceScoreTwoTv.setTextColor(Color.BLACK);
                coachChoiceScoreThreeTv.setTextColor(Color.BLACK);
                coachChoiceScoreFourTv.setTextColor(Color.BLACK);
                coachChoiceScoreFiveTv.setTextColor(Color.BLACK);
            }
        });

        coachChoiceNationalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceGoldTv.setTextColor(Color.BLACK);
                coachChoiceNationalTv.setTextColor(Color.WHITE);
                cbMaster.setTextColor(Color.BLACK);
                coachChoiceChampionTv.setTextColor(Color.BLACK);
                // Each grade button stores a fixed grade string, whites its own text, blacks the
                // other three and checks only itself.
                coachGrade = "junior";
                CheckInlevel("1");
            }
        });

        coachChoiceGoldTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceGoldTv.setTextColor(Color.WHITE);
                coachChoiceNationalTv.setTextColor(Color.BLACK);
                cbMaster.setTextColor(Color.BLACK);
                coachChoiceChampionTv.setTextColor(Color.BLACK);
                coachGrade = "medium";
                CheckInlevel("2");
            }
        });

        coachChoiceChampionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceGoldTv.setTextColor(Color.BLACK);
                coachChoiceNationalTv.setTextColor(Color.BLACK);
                coachChoiceChampionTv.setTextColor(Color.WHITE);
                cbMaster.setTextColor(Color.BLACK);
                coachGrade = "senior";
                CheckInlevel("3");
            }
        });

        cbMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coachChoiceGoldTv.setTextColor(Color.BLACK);
                coachChoiceNationalTv.setTextColor(Color.BLACK);
                coachChoiceChampionTv.setTextColor(Color.BLACK);
                cbMaster.setTextColor(Color.WHITE);
                coachGrade = "international";
                CheckInlevel("4");
            }
        });

        coachChoiceScoreOneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each rating button stores its digit as score ("1" to "5"), whites its own text
                // and checks only itself through CheckInScore.
                coachChoiceScoreOneTv.setTextColor(Color.WHITE);
                coachChoiceScoreTwoTv.setTextColor(Color.BLACK);
                coachChoiceScoreThreeTv.setTextColor(Color.BLACK);
                coachChoiceScoreFourTv.setTextColor(Color.BLACK);
                coachChoiceScoreFiveTv.setTextColor(Color.BLACK);
                score = "1";
                CheckInScore("1");
            }
        });

        coachChoiceScoreTwoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceScoreOneTv.setTextColor(Color.BLACK);
                coachChoiceScoreTwoTv.setTextColor(Color.WHITE);
                coachChoiceScoreThreeTv.setTextColor(Color.BLACK);
                coachChoiceScoreFourTv.setTextColor(Color.BLACK);
                coachChoiceScoreFiveTv.setTextColor(Color.BLACK);
                score = "2";
                CheckInScore("2");
            }
        });

        coachChoiceScoreThreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceScoreOneTv.setTextColor(Color.BLACK);
                coachChoiceScoreTwoTv.setTextColor(Color.BLACK);
                coachChoiceScoreThreeTv.setTextColor(Color.WHITE);
                coachChoiceScoreFourTv.setTextColor(Color.BLACK);
                coachChoiceScoreFiveTv.setTextColor(Color.BLACK);
                score = "3";
                CheckInScore("3");
            }
        });

        coachChoiceScoreFourTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceScoreOneTv.setTextColor(Color.BLACK);
                coachChoiceScoreTwoTv.setTextColor(Color.BLACK);
                coachChoiceScoreThreeTv.setTextColor(Color.BLACK);
                coachChoiceScoreFourTv.setTextColor(Color.WHITE);
                coachChoiceScoreFiveTv.setTextColor(Color.BLACK);
                score = "4";
                CheckInScore("4");
            }
        });

        coachChoiceScoreFiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceScoreOneTv.setTextColor(Color.BLACK);
                coachChoiceScoreTwoTv.setTextColor(Color.BLACK);
                coachChoiceScoreThreeTv.setTextColor(Color.BLACK);
                coachChoiceScoreFourTv.setTextColor(Color.BLACK);
                coachChoiceScoreFiveTv.setTextColor(Color.WHITE);
                score = "5";
                CheckInScore("5");
            }
        });

        coachChoiceTenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceFiveTv.setTextColor(Color.BLACK);
                coachChoiceTenTv.setTextColor(Color.WHITE);
                coachChoiceFivelowTv.setTextColor(Color.BLACK);
                // Ten years or more is sent as above = "10" with the other three range fields
                // cleared, so no earlier year choice stays in the request.
                above = "10";
                betweenLarge = "";
                betweenSmall = "";
                under = "";
                CheckInyear("1");
            }
        });

        coachChoiceFiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceFiveTv.setTextColor(Color.WHITE);
                coachChoiceTenTv.setTextColor(Color.BLACK);
                coachChoiceFivelowTv.setTextColor(Color.BLACK);
                above = "";
                // Five to ten years is sent as the pair betweenSmall = "5", betweenLarge = "10".
                betweenLarge = "10";
                betweenSmall = "5";
                under = "";
                CheckInyear("2");
            }
        });

        coachChoiceFivelowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachChoiceFiveTv.setTextColor(Color.BLACK);
                coachChoiceTenTv.setTextColor(Color.BLACK);
                coachChoiceFivelowTv.setTextColor(Color.WHITE);
                above = "";
                betweenLarge = "";
                betweenSmall = "";
                // Below five years is sent as under = "5" alone.
                under = "5";
                CheckInyear("3");
            }
        });

        // The mask covers the list while the panel is open; tapping it toggles the panel closed.
        coach_meng_ceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initObjectAnimate();
            }
        });
    }

    @Override
    protected void initView() {
        // No automatic first load; the list stays empty until confirm is pressed or load-more
        // runs.
        mXRefreshView.setAutoRefresh(false);
        mXRefreshView.setAutoLoadMore(true);

        // Shown only when setData2ListView enables it after a result leaves totalList empty.
        mXRefreshView.setEmptyView(R.layout.frag_coaching_nodata_lv);//暂无数据显示界面
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes totalList directly, which holds because the adapter is built over that
        // same list; the detail page URL carries the coach id, the configured store id and the
        // current auth token as query parameters.
        String url = AppConfig.baseUrl + "webview/views/coachDetail.html?id="
                + totalList.get(position).getId()
                + "&storeId=" + AppConfig.storeId
                + "&token=" + AppConfig.authToken;

        // The coach id is also passed on its own as activity_id alongside the URL and a fixed
        // title.
        startActivity(new Intent(getActivity(), CoachDetailActivity.class)
                .putExtra("Url", "" + url)
                .putExtra("title", "教练详情")
                .putExtra("activity_id", totalList.get(position).getId()));
    }

    @Override
    public void setData2ListView(CoachListBean coachListBean, String id) {
        // Both loading indicators are stopped because a response may answer either a confirm or a
        // load-more.
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();
        mXRefreshView.enableEmptyView(false);
        // Page 1 means a new filter result, so earlier pages are dropped; later pages are
        // appended.
        if (pageNum == 1) {
            totalList.clear();
        }
        adapter.notifyDataSetChanged();
        // The cast requires getList to return an ArrayList at runtime, or a ClassCastException is
        // thrown.
        ArrayList<CoachListBean.ListBean> newList = (ArrayList<CoachListBean.ListBean>) coachListBean.getList();

        // A short page ends paging: with a page size of 10, a response of 7 items marks loading
        // complete, while exactly 10 leaves load-more on even if no more exist.
        mXRefreshView.setLoadComplete(newList.size() < Integer.valueOf(AppConfig.pageSize));
        totalList.addAll(newList);
        // The empty view depends on the whole list, so an empty later page does not show it while
        // earlier items remain.
        mXRefreshView.enableEmptyView(totalList.size() == 0);
        updateAdapter();
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * 刷新数据
     */
    public void updateAdapter() {
        // The first call builds the adapter over totalList; later calls reattach the same adapter
        // and notify it, so there is one adapter for the whole fragment.
        if (adapter == null) {
            adapter = new SearchCoachAdapter(getActivity(), totalList);
            coachChoiceLv.setAdapter(adapter);

        } else {
            coachChoiceLv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
