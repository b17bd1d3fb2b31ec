/*
 * Shows a paged list of messages for one category, chosen by the "systemCode" extra, which also
 * picks the screen title. A pull-to-refresh sets pageNum to 1 and a load-more raises it. Both then
 * call requestRecords, whose network callback fills the shared messages list and posts a sticky
 * MessageEvent. onEventMainThread receives that event because initView registers the activity with
 * EventBus; it stops the refresh animations, switches the empty view and decides whether more
 * pages may load. Tapping a row opens MessageDetailActivity, and a result of 101 carrying the
 * row's position marks that row as read.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.user.MessageCenterAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.user.MessageRecordBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import de.greenrobot.event.EventBus;

import app.util.PrefUtils;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import event.MessageEvent;

/**
 * 系统消息
 */

public class SystemMessagesActivity extends BaseActivity {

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
     * Page to request next, counted from 1. Refresh sets it back to 1, load-more raises it, and
     * onError lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private MessageRecordBean messageRecord;

    /**
     * Holds only the most recently received page. Its size, not the total, decides whether another
     * page may exist.
     */
    private List<MessageRecordBean.Data.ListBean> currentList = new ArrayList<>();
    /**
     * Every row loaded so far. The adapter is given this same instance, so the list is cleared and
     * appended in place rather than reassigned, and notifyDataSetChanged then shows the change.
     */
    private List<MessageRecordBean.Data.ListBean> messages = new ArrayList<>();

    private MessageCenterAdapter messageAdapter;

    /**
     * Sent as newsType with every request. The value "system_category" selects one title and any
     * other value selects the other.
     */
    private String systemCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarPadding(this, mSystemMessageActSetSystemTitleBar);
        systemCode = getIntent().getExtras().getString("systemCode");
        if (systemCode.equals("system_category")) {
            text_title.setText("系统公告");
        }else {
            text_title.setText("消息通知");
        }
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Load-more stays off until a successful page is at least baseSize long. Auto refresh
        // fetches page 1 without the user pulling.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setEmptyView(R.layout.blank_page_layout);

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageNum ++;
                loadPage();
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNum = 1;
                loadPage();
            }

        });

        messageAdapter = new MessageCenterAdapter(this, messages);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (messages.size() > 0) {
                    Intent intent = new Intent(SystemMessagesActivity.this, MessageDetailActivity.class);
                    intent.putExtra("urlType",1);
                    intent.putExtra("id",messages.get(position).id);
                    intent.putExtra("title",messages.get(position).newsTitle);
                    intent.putExtra("time",messages.get(position).sendDate);
                    intent.putExtra("content",messages.get(position).newsDetail);
                    intent.putExtra("position",position);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the default when no position came back, so only a real row index is marked read.
        if (resultCode == 101 && data.getIntExtra("position",-1) != -1){
            messages.get(data.getIntExtra("position",-1)).setIsRead(1);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread under EventBus's onEventMainThread naming. Both animations are
     * stopped whatever the outcome, so a failed request never leaves the header spinning.
     */
    public void onEventMainThread(MessageEvent event) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        switch (event.getEventType()) {
            case MESSAGE_LIST_SUCCESS:
                if (messages.size() == 0){
                    xrefreshview.enableEmptyView(true);
                }else {
                    xrefreshview.enableEmptyView(false);
                }
                messageAdapter.notifyDataSetChanged();
                // A short page is taken as the last one. For example, with a baseSize of 10, a
                // page of 7 rows turns load-more off, while a page of 10 keeps it on.
                if (currentList.size() < baseSize) {
                    xrefreshview.setPullLoadEnable(false);
                } else {
                    xrefreshview.setPullLoadEnable(true);
                }
                break;
            case MESSAGE_LIST_FAILED:
                Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
                break;
            case MESSAGE_LIST_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            default:
                break;
        }
    }

    private void loadPage() {
        requestRecords(systemCode);
    }

    private void requestRecords(String systemCode) {
        Map<String, String> params = getBaseParams();
        params.put("newsType", systemCode);
        params.put("phone", (String) PrefUtils.get(SystemMessagesActivity.this,"LOGIN_ACCOUNT",""));
        // Captured so the callback acts on the page this request asked for, even if pageNum has
        // changed before the response arrives.
        final int requestedPage = pageNum;
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", AppConfig.pageSize);
        request("memberapi/api/news/send/record.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                messageRecord = JSON.parseObject(response, MessageRecordBean.class);
                if (messageRecord != null && messageRecord.getStatus().equals("success")){
                    // Page 1 replaces the accumulated rows and later pages append. The success
                    // event then refreshes the adapter.
                    currentList = messageRecord.getData().list;
                    // The page number sent with this request decides the outcome. Page 1 replaces
                    // the list and later pages append.
                    if (requestedPage == 1){
                        messages.clear();
                    }
                    messages.addAll(messageRecord.getData().list);
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.MESSAGE_LIST_SUCCESS, ""));
                } else {
                    // An empty message is sent when the response could not be parsed at all.
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.MESSAGE_LIST_FAILED,
                            messageRecord != null ? messageRecord.getMessage() : ""));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only a later page, and only if no newer request has moved pageNum.
                // For example, if page 3 fails while pageNum is still 3, pageNum becomes 2, so the
                // next load-more asks for page 3 again. Page 1 is never lowered below 1.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.MESSAGE_LIST_ERROR, e.getMessage()));
            }
        });

    }

    @Override
    protected void initEvent() {
        mSystemMessageActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
