/*
 * Shows a paged list of messages of one category, fetched from the message find endpoint, and
 * opens a detail screen when an item is tapped. initView sets the title from the systemCode extra,
 * registers with EventBus and turns on auto refresh, so the first onRefresh resets pageNum to 1
 * and calls loadMessages. loadMessages does not touch views; it posts its outcome as a sticky
 * MessageEvent. onEventMainThread applies that event on the main thread by replacing or appending
 * to messages, toggling the empty view and load-more, or rolling pageNum back on failure. pageNum
 * and messages are the state shared by the pull listener, the request and the event handler.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.NormalMessageAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.usercentre.NormalItemMessageBean;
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

public class NormalMessageActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.mSystemMessageActIvBackUserInfoAct)
    ImageView mSystemMessageActIvBackUserInfoAct;
    @BindView(R.id.mSystemMessageActSetSystemTitleBar)
    LinearLayout mSystemMessageActSetSystemTitleBar;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * 1-based page of the most recent request: onRefresh resets it, onLoadMore advances it, and
     * failures undo the advance.
     */
    private int pageNum = 1;
    /**
     * Items of the latest successful page; its size decides whether further pages may exist.
     */
    private List<NormalItemMessageBean.DataBean.ListBean> newPageItems;
    /**
     * All items shown so far, in page order; it is handed to the adapter and then changed in
     * place, never reassigned.
     */
    private List<NormalItemMessageBean.DataBean.ListBean> messages;
    private NormalMessageAdapter messageAdapter;
    private NormalItemMessageBean responseBean;
    /**
     * Category code from the launching intent; only system_category selects the first title.
     */
    private String systemCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The back arrow closes the screen without setting a new result, so the caller still
        // receives the 111 set in initView.
        mSystemMessageActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        StatusBarUtil.adjustTitleBar(this, mSystemMessageActSetSystemTitleBar);
        // 获取intent数据
        Bundle bundle = getIntent().getExtras();
        systemCode = bundle.getString("systemCode");
        if (systemCode.equals("system_category")) {
            text_title.setText("系统公告");
        } else {
            text_title.setText("消息通知");
        }

        // Registering only when not yet registered avoids EventBus's error on duplicate
        // registration; events arrive in onEventMainThread below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        messages = new ArrayList<>();
        // Result code 111 is set before any interaction, so the caller receives it however this
        // screen closes.
        setResult(111);
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Load-more starts off and is switched on only after a full page arrives in
        // onEventMainThread.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        // Auto refresh fires onRefresh once the view is ready, which performs the first load with
        // pageNum 1.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setEmptyView(R.layout.empty_view_refresh_fail);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Advances before the request; a failed request moves it back, so the same page is
                // requested again.
                pageNum = pageNum + 1;
                loadMessages();
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNum = 1;
                loadMessages();
            }
        });
        messageAdapter = new NormalMessageAdapter(this, messages);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (messages.size() > 0) {
                    Intent intent = new Intent(NormalMessageActivity.this, MessageDetailActivity.class);
                    // The item's fields go to the detail screen along with its position, which is
                    // read back in onActivityResult to update that row without reloading.
                    intent.putExtra("id", messages.get(position).getId());
                    intent.putExtra("urlType", 0);
                    intent.putExtra("title", messages.get(position).getTitle());
                    intent.putExtra("time", messages.get(position).getCreateTime());
                    intent.putExtra("content", messages.get(position).getContent());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 with a position extra marks that row with the read status locally; a
        // missing extra reads as -1 and is skipped.
        if (resultCode == 101 && data.getIntExtra("position", -1) != -1) {
            messages.get(data.getIntExtra("position", -1)).setStatus("已读");
            messageAdapter.notifyDataSetChanged();
        }
    }

    private void loadMessages() {
        Map<String, String> params = getBaseParams();
        // The account falls back to an empty string when no login account is stored.
        params.put("account", (String) PrefUtils.get(NormalMessageActivity.this, "LOGIN_ACCOUNT", ""));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", AppConfig.pageSize);

        request("/backofficeapi/message/find.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int msgCode) {
                Gson gson = new Gson();
                // The response counts as successful only when its status text equals success; the
                // parsed bean itself travels in the event.
                responseBean = gson.fromJson(response, NormalItemMessageBean.class);
                if (responseBean.getStatus().equals("success")) {
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.NORMAL_MESSAGE_LIST_SUCCESS, responseBean, ""));
                } else {
                    EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.NORMAL_MESSAGE_LIST_FAILED, responseBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int msgCode) {
                // Transport errors carry only the exception text, and the handler shows a generic
                // error instead of it.
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.MessageEventType.NORMAL_MESSAGE_LIST_ERROR, e.getMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MessageEvent event) {
        // Both indicators are stopped for every event, because the handler cannot tell whether a
        // refresh or a load-more produced it; events of any other type do only this.
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();

        switch (event.getEventType()) {
            case NORMAL_MESSAGE_LIST_SUCCESS:
                NormalItemMessageBean bean = event.getMessage();
                newPageItems = bean.getData().getList();
                // Page 1 replaces the list and later pages append. Example: with 10 items shown, a
                // refresh returning 8 leaves 8, while a load-more returning 8 leaves 18.
                if (pageNum == 1) {
                    messages.clear();
                }
                messages.addAll(newPageItems);
                if (messages.size() == 0) {
                    xrefreshview.enableEmptyView(true);
                } else {
                    xrefreshview.enableEmptyView(false);
                }
                messageAdapter.notifyDataSetChanged();

                // A short page means the end was reached. If baseSize were 10, a page of 7
                // disables load-more, while a page of exactly 10 keeps it on, and the next
                // load-more may then return an empty page.
                if (newPageItems.size() < baseSize) {
                    xrefreshview.setPullLoadEnable(false);
                } else {
                    xrefreshview.setPullLoadEnable(true);
                }
                break;
            case NORMAL_MESSAGE_LIST_FAILED:
                // Undoes the increment from onLoadMore; page 1 is never decremented. Example:
                // loading page 3 fails, pageNum returns to 2, and the next load-more asks for page
                // 3 again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                ToastUtils.show(event.getErrorMessage());
                break;
            case NORMAL_MESSAGE_LIST_ERROR:
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                ToastUtils.showError();
                break;
        }
    }
}
