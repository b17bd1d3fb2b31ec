/*
 * Shows a member's archive as one list: a header with the student's level and grade, then match
 * rows, then activity rows. Loading starts only from the refresh view, because initData is empty
 * and initView turns on auto refresh. Each pull-down sets page to 0 and asks the presenter to
 * load. The presenter answers with showData or hideRefresh. showData rebuilds customList as flat
 * entries (type 1 for matches, type 2 for activities, the first of each group flagged) and passes
 * that list to the adapter.
 */
package com.bravanix.iceworld.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.user.MemberArchivesAdapter;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.user.MemberArchiveCustom;
import com.bravanix.iceworld.http.response.MemberArchiveBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import app.presenter.MemberArchivePresenter;

import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import contract.MyEventListView;

public class MemberArchivesActivity extends PresenterBaseActivity<MemberArchivePresenter> implements MyEventListView<MemberArchiveBean> {

    @BindView(R.id.member_rights_act_iv_back_user_info_act)
    ImageView mMemberRightsActIvBackUserInfoAct;
    @BindView(R.id.member_rights_act_set_system_title_bar)
    LinearLayout mMemberRightsActSetSystemTitleBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    /**
     * The same list object goes to the adapter in initView and again in every updateData call.
     */
    private List<MemberArchiveCustom> customList = new ArrayList<>();
    private MemberArchivesAdapter adapter;
    /**
     * Nothing in this class raises page above 0, so every showData call replaces the whole list.
     */
    private int page = 0;
    private View headerView;
    private TextView studentPlaneView;
    private TextView studentGradeView;

    private void initHeaderView(){
        // Inflated once with no parent and reused on every load; the header's text views are
        // updated in place.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_header_member_archives, null);
        studentPlaneView = (TextView) headerView.findViewById(R.id.tvStudentPlane);
        studentGradeView = (TextView) headerView.findViewById(R.id.tvStudentGrade);
    }

    @Override
    protected void initEvent() {
        mMemberRightsActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberArchivesActivity.this.finish();
            }
        });

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Reset before loading so that showData clears the old rows rather than adding to
                // them.
                page = 0;
                mPresenter.loadMemberArchives();
            }
        });
    }

    @Override
    protected void initView() {

        adapter = new MemberArchivesAdapter(this, customList);
        listView.setAdapter(adapter);

        initHeaderView();
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Only pull-down refresh is active; pull-up loading is switched off.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(true);
        // The empty layout shows until the first showData call switches it off.
        xrefreshview.setEmptyView(R.layout.view_empty_filter_list);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTitleBar(this, mMemberRightsActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {

        getActivityComponent().injectMemberArchives(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_member_archives;
    }

    @Override
    public void hideRefresh() {
        // Stops the indicator without touching the list, so rows from an earlier load stay on
        // screen.
        xrefreshview.stopRefresh();
    }

    @Override
    public void showData(MemberArchiveBean data) {
        // The indicator stops first, before the list is rebuilt.
        xrefreshview.stopRefresh();

        if (page == 0) {
            customList.clear();
        }

        //构造数据组合
        if (data.getMatchList() == null || data.getMatchList().size() == 0) {
            // An empty or null match list still adds one type-1 entry with a null match, flagged
            // as first, so the match section always gets a row.
            MemberArchiveCustom archiveCustom = new MemberArchiveCustom();
            archiveCustom.setDataType(1);
            archiveCustom.setMatch(null);
            archiveCustom.setFirst(true);
            customList.add(archiveCustom);
        } else {
            // Three matches give three type-1 entries, and only the one at index 0 is flagged as
            // first.
            for (int i = 0; i < data.getMatchList().size(); i++) {
                MemberArchiveCustom archiveCustom = new MemberArchiveCustom();
                archiveCustom.setDataType(1);
                archiveCustom.setMatch(data.getMatchList().get(i));
                if (i == 0) {
                    archiveCustom.setFirst(true);
                }

                customList.add(archiveCustom);
            }
        }

        if (data.getActivityList() == null || data.getActivityList().size() == 0) {
            // The activity group follows the same rule with type 2. For example, no matches and
            // two activities give three entries: an empty type-1 row and then two type-2 rows.
            MemberArchiveCustom archiveCustom = new MemberArchiveCustom();
            archiveCustom.setDataType(2);
            archiveCustom.setActivity(null);
            archiveCustom.setFirst(true);
            customList.add(archiveCustom);
        } else {
            for (int i = 0; i < data.getActivityList().size(); i++) {
                MemberArchiveCustom archiveCustom = new MemberArchiveCustom();
                archiveCustom.setDataType(2);
                archiveCustom.setActivity(data.getActivityList().get(i));
                if (i == 0) {
                    archiveCustom.setFirst(true);
                }

                customList.add(archiveCustom);
            }
        }

        // After the two blocks above the list holds at least two entries, so the empty view is
        // switched off.
        xrefreshview.enableEmptyView(false);

        //构造头部数据
        String plane = data.getStudentPlane();
        // An empty level shows the "no record" label. Otherwise the value follows the "学员水平："
        // prefix.
        studentPlaneView.setText(StringUtil.isEmpty(plane) ? "学员水平：暂无记录" : "学员水平：" + plane);
        String grade = data.getStudentGrade();
        studentGradeView.setText(StringUtil.isEmpty(grade) ? "等级：暂无记录" : "等级：" + grade);

        // Removing before adding keeps repeated refreshes from stacking several copies of the same
        // header.
        listView.removeHeaderView(headerView);
        listView.addHeaderView(headerView);
        adapter.updateData(customList);
    }
}
