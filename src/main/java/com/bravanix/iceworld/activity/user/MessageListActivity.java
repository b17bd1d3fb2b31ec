/*
 * Lists either system notices or personal messages, chosen by the systemCode intent extra, in a
 * pull-to-refresh list with paging. initView reads systemCode and configures the refresh view.
 * initData creates the list and adapter for that mode only and asks MsgListPresenter for page 1.
 * The presenter replies through showSystemMessages, showPersonMessages or stopRefreshing. Tapping
 * a row opens MessageDetailActivity for a result, and a 101 result flags that row read in place.
 * pageNum is the one page cursor shared by refresh, load-more, the parameter builders and the show
 * methods.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.NormalMessageAdapter;
import com.bravanix.iceworld.adapter.user.MessageCenterAdapter;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.PersonMsgListBean;
import com.bravanix.iceworld.http.response.SystemMsgListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import app.presenter.MsgListPresenter;

import app.util.PrefUtils;
import app.util.AppConfig;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.MessageListView;

public class MessageListActivity extends PresenterBaseActivity<MsgListPresenter> implements MessageListView {

    @BindView(R.id.system_message_act_set_system_title_bar)
    LinearLayout mSystemMessageActSetSystemTitleBar;
    @BindView(R.id.system_message_act_iv_back_user_info_act)
    ImageView mSystemMessageActIvBackUserInfoAct;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Only the value system_category selects system mode; null or any other value falls to
     * personal mode.
     */
    private String systemCode;
    private NormalMessageAdapter personAdapter;
    private MessageCenterAdapter systemAdapter;
    /**
     * Page cursor starting at 1. Refresh sets it to 1 and load-more increments it, and the show
     * methods read it to decide whether to replace the list or append to it.
     */
    private int pageNum = 1;
    private List<SystemMsgListBean.ListBean> systemMessages;
    private List<PersonMsgListBean.ListBean> personMessages;
    /**
     * The last page received, kept to compare its size with the page size.
     */
    private List<PersonMsgListBean.ListBean> personMsgPage;
    private List<SystemMsgListBean.ListBean> systemMsgPage;

    @Override
    protected int getViewId() {
        return R.layout.activity_message_list;
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setPadding(this, mSystemMessageActSetSystemTitleBar);
    }

    @Override
    protected void initData() {
        // systemCode is set in initView; if this ran first, it would still be null and personal
        // mode would be chosen. Only one of the two lists is ever created, and the item click
        // handler relies on that.
        if ("system_category".equals(systemCode)) {
            systemMessages = new ArrayList<>();
            systemAdapter = new MessageCenterAdapter(this, systemMessages);
            listView.setAdapter(systemAdapter);
            mPresenter.loadSystemMsgList(getSystemMsgParams());
        } else {
            personMessages = new ArrayList<>();
            personAdapter = new NormalMessageAdapter(this, personMessages);
            listView.setAdapter(personAdapter);
            mPresenter.loadPersonMsgList(getPersonMsgParams());
        }
    }

    @Override
    protected void initView() {
        systemCode = getIntent().getStringExtra("systemCode");
        if ("system_category".equals(systemCode)) {
            text_title.setText("系统公告");
        } else {
            text_title.setText("消息通知");
        }

        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Load-more starts disabled; the show methods turn it on only after a full page arrives.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setEmptyView(R.layout.review_empty_view);
    }


    @Override
    protected void initEvent() {
        mSystemMessageActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageListActivity.this.finish();
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The cursor moves before the request, so the parameters carry the next page. For
                // example, after page 1, pageNum becomes 2.
                pageNum++;
                if ("system_category".equals(systemCode)) {
                    mPresenter.loadSystemMsgList(getSystemMsgParams());
                } else {
                    mPresenter.loadPersonMsgList(getPersonMsgParams());
                }
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Resetting to 1 makes the show method clear the list before adding the reply.
                pageNum = 1;
                if ("system_category".equals(systemCode)) {
                    mPresenter.loadSystemMsgList(getSystemMsgParams());
                } else {
                    mPresenter.loadPersonMsgList(getPersonMsgParams());
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the current mode's list is non-null, so at most one of these branches runs,
                // and position indexes that backing list directly. The request codes differ, but
                // onActivityResult ignores them and uses systemCode instead.
                if (systemMessages != null && systemMessages.size() > 0) {
                    Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                    intent.putExtra("urlType", 1);
                    intent.putExtra("id", systemMessages.get(position).id);
                    intent.putExtra("title", systemMessages.get(position).newsTitle);
                    intent.putExtra("time", systemMessages.get(position).sendDate);
                    intent.putExtra("content", systemMessages.get(position).newsDetail);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 100);
                }

                // Personal messages use urlType 0 and request code 200.
                if (personMessages != null && personMessages.size() > 0) {
                    Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                    intent.putExtra("id", personMessages.get(position).getId());
                    intent.putExtra("urlType", 0);
                    intent.putExtra("title", personMessages.get(position).getTitle());
                    intent.putExtra("time", personMessages.get(position).getCreateTime());
                    intent.putExtra("content", personMessages.get(position).getContent());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * Builds the system notice query. newsType is systemCode itself, phone is the stored
     * LOGIN_ACCOUNT or an empty string if none is saved, and pageNum is the current cursor as
     * text.
     */
    public Map<String, String> getSystemMsgParams() {
        Map<String, String> params = new HashMap<>();
        params.put("newsType", systemCode);
        params.put("phone", (String) PrefUtils.get(this, "LOGIN_ACCOUNT", ""));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", AppConfig.pageSize);
        return params;
    }

    /**
     * Same paging fields as getSystemMsgParams, but the stored account goes under account and no
     * type is sent.
     */
    public Map<String, String> getPersonMsgParams() {
        Map<String, String> params = new HashMap<>();
        params.put("account", (String) PrefUtils.get(this, "LOGIN_ACCOUNT", ""));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", AppConfig.pageSize);
        return params;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMessageList(this);
    }

    @Override
    public void showPersonMessages(PersonMsgListBean personMsgListBean) {
        // Both spinners are stopped, whichever gesture started the request.
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        this.personMsgPage = personMsgListBean.getList();
        // Page 1 replaces the list and later pages append. For example, a refresh returning 10
        // items and then a load-more returning 4 leaves 14 rows.
        if (pageNum == 1) personMessages.clear();
        personMessages.addAll(personMsgPage);
        if (personMessages.size() == 0) {
            xrefreshview.enableEmptyView(true);
        } else {
            xrefreshview.enableEmptyView(false);
        }
        personAdapter.notifyDataSetChanged();

        // A page shorter than AppConfig.pageSize is taken as the last one. With a page size of 10,
        // a reply of 7 disables load-more, while a reply of 10 keeps it on even if the next page
        // turns out empty.
        if (personMsgPage.size() < Integer.valueOf(AppConfig.pageSize)) {
            xrefreshview.setPullLoadEnable(false);
        } else {
            xrefreshview.setPullLoadEnable(true);
        }
    }

    @Override
    public void showSystemMessages(SystemMsgListBean systemMsgListBean) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        // Mirrors showPersonMessages for the system list, reading the list field directly.
        this.systemMsgPage = systemMsgListBean.list;
        if (pageNum == 1) systemMessages.clear();
        systemMessages.addAll(systemMsgListBean.list);
        if (systemMessages.size() == 0) {
            xrefreshview.enableEmptyView(true);
        } else {
            xrefreshview.enableEmptyView(false);
        }
        systemAdapter.notifyDataSetChanged();

        if (systemMsgPage.size() < Integer.valueOf(AppConfig.pageSize)) {
            xrefreshview.setPullLoadEnable(false);
        } else {
            xrefreshview.setPullLoadEnable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; the mode decides which list the position refers to. A
        // position of -1 means the detail screen received none, and it is ignored.
        if (resultCode == 101) {
            if ("system_category".equals(systemCode)) {
                if (data.getIntExtra("position", -1) == -1) {
                    return;
                }
                // System rows are marked read with setIsRead(1); personal rows get a status string
                // instead.
                systemMessages.get(data.getIntExtra("position", -1)).setIsRead(1);
                systemAdapter.notifyDataSetChanged();
            } else {
                if (data.getIntExtra("position", -1) == -1) {
                    return;
                }
                personMessages.get(data.getIntExtra("position", -1)).setStatus("已读");
                personAdapter.notifyDataSetChanged();
                // the message centre reloads its row and dot on 111
                setResult(111);
            }
        }

    }

    @Override
    public void stopRefreshing() {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
    }
}
