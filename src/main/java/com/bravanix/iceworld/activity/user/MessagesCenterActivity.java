/*
 * Shows a message hub with two summary rows, one for personal messages and one for system
 * messages, inside a pull-to-refresh container. Each refresh asks the presenter to load messages.
 * The presenter answers through onMessagesLoaded or showErrorView; both stop the spinner and turn
 * the empty view off or on. Tapping a row opens the message list screen with a code that picks the
 * category. The personal list and the settings screen are started for a result, and a returned
 * result code of 111 loads again. The clear icon asks for confirmation before the presenter marks
 * everything read.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.MessageBean;
import com.bravanix.iceworld.http.response.PersonMessageBean;
import com.bravanix.iceworld.http.response.SystemMessageBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.presenter.MessagesPresenter;

import app.util.StatusBarUtil;

import java.util.ArrayList;

import contract.MessagesView;

/**
 * Implements MessagesView so the presenter can push results and dot changes back. One onClick
 * serves both rows and both header icons.
 */
public class MessagesCenterActivity extends PresenterBaseActivity<MessagesPresenter> implements MessagesView, View.OnClickListener {
    @BindView(R.id.mMessageCenterActIvBack)
    ImageView mMessageCenterActIvBack;
    @BindView(R.id.mMessageCenterActSetSystemTitleBar)
    LinearLayout mMessageCenterActSetSystemTitleBar;//最顶层额外填充的view
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.system_message_layout)
    LinearLayout system_message_layout;
    @BindView(R.id.normal_message_layout)
    LinearLayout normal_message_layout;
    @BindView(R.id.item_xiao_xi_center_act_rlw_tv_content)
    TextView item_xiao_xi_center_act_rlw_tv_content;
    @BindView(R.id.image_xiao_xi_dot)
    ImageView image_xiao_xi_dot;
    @BindView(R.id.item_xiao_xi_center_act_rlw_tv_time)
    TextView item_xiao_xi_center_act_rlw_tv_time;
    @BindView(R.id.item_msg_center_act_rlw_tv_time)
    TextView item_msg_center_act_rlw_tv_time;
    @BindView(R.id.item_msg_center_act_rlw_tv_content)
    TextView item_msg_center_act_rlw_tv_content;
    @BindView(R.id.ivMsgSet)
    ImageView ivMsgSet;
    @BindView(R.id.ivMsgClear)
    ImageView ivMsgClear;
    @BindView(R.id.ivSystemDot)
    ImageView ivSystemDot;
    @Override
    protected int getViewId() {
        return R.layout.activity_messages_center;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fillStatusBar(this, mMessageCenterActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMessagesCenter(this);
    }

    @Override
    protected void initEvent() {
        system_message_layout.setOnClickListener(this);
        normal_message_layout.setOnClickListener(this);
        ivMsgSet.setOnClickListener(this);
        ivMsgClear.setOnClickListener(this);
        mMessageCenterActIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every refresh reloads both summaries through the presenter, including the automatic one
        // enabled in initView. initData starts no load of its own, so this listener is the only
        // load trigger on the screen.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mPresenter.loadMessages();
            }
        });
    }

    @Override
    protected void initView() {
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Only pull-down refresh is used; loading more at the bottom is disabled both when pulled
        // and automatically.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(true);
        // The empty layout stays hidden until showErrorView enables it, and onMessagesLoaded
        // disables it again.
        xrefreshview.setEmptyView(R.layout.layout_common_empty);
    }

    @Override
    protected void initData() {

    }

    /**消息列表回调*/
    @Override
    public void onMessagesLoaded(MessageBean data) {
        // The spinner stops and the empty view is hidden before the rows are filled, so a success
        // after an earlier failure brings the normal content back.
        xrefreshview.stopRefresh();
        xrefreshview.enableEmptyView(false);
        // data itself must be non-null, but either of its two parts may be null and is checked
        // below.
        ArrayList<SystemMessageBean> list = data.mSystemMessageBean;
        PersonMessageBean messageData = data.mPersonMessageBean;
        // Fallback text for the system row when its first entry has no detail.
        String content  = "暂无消息";

        if (messageData!=null && messageData.getMessage()!=null){
            // The dot shows only when the status string equals the unread marker exactly; any
            // other value, including null, hides it.
            image_xiao_xi_dot.setVisibility("未读".equals(messageData.getMessage().getStatus()) ? View.VISIBLE : View.GONE);
            item_xiao_xi_center_act_rlw_tv_content.setText(messageData.getMessage().getContent());
            item_xiao_xi_center_act_rlw_tv_time.setText(messageData.getMessage().getCreateTime());
        }else{
            // Without a personal message, the row shows the placeholder with no dot and no time.
            image_xiao_xi_dot.setVisibility(View.GONE);
            item_xiao_xi_center_act_rlw_tv_content.setText("暂无消息");
            item_xiao_xi_center_act_rlw_tv_time.setText("");
        }

        // 系统消息
        if (list != null && list.size() > 0) {
            // Only the first system entry is summarised. With a null or empty list the system row
            // keeps whatever text it already had.
            item_msg_center_act_rlw_tv_time.setText(list.get(0).getSendDate());
            // A null detail falls back to the placeholder held in content, while the time is still
            // taken from the entry.
            item_msg_center_act_rlw_tv_content.setText(list.get(0).getNewsDetail()!=null ? list.get(0).getNewsDetail() : content);
        }

    }

    @Override
    public void hideSystemMessageDot() {
        ivSystemDot.setVisibility(View.GONE);
    }

    @Override
    public void hidePersonMessageDot() {
        image_xiao_xi_dot.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        // Failure reuses the empty layout set in initView as the error display.
        xrefreshview.stopRefresh();
        xrefreshview.enableEmptyView(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A 111 from either screen started
        // with request 100 reloads both summaries, and any other result leaves the screen as it
        // is.
        if(resultCode == 111){
            mPresenter.loadMessages();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()){
            // The system row uses plain startActivity, so coming back from it never reaches the
            // reload in onActivityResult.
            case R.id.system_message_layout:
                intent = new Intent(MessagesCenterActivity.this, MessageListActivity.class);
                // The systemCode extra is the only difference between the two row targets.
                intent.putExtra("systemCode","system_category");
                startActivity(intent);
                break;
            case R.id.normal_message_layout:
                intent = new Intent(MessagesCenterActivity.this, MessageListActivity.class);
                intent.putExtra("systemCode","system_normal");
                // Started for a result so that list can request a reload by returning 111.
                startActivityForResult(intent,100);
                break;
            case R.id.ivMsgSet://消息设置
                startActivityForResult(new Intent(this, MsgSetActivity.class),100);
                break;
            case R.id.ivMsgClear://全部已读
                confirmReadAll();
                break;
            default:
                break;
        }
    }
    private void confirmReadAll() {
        // Only the second callback calls clearMessages. The first and third only dismiss loading,
        // so messages stay as they were.
        StyledDialog.buildIosAlert("是否确认全部已读？", "", new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                mPresenter.clearMessages();
            }

            @Override
            public void onThird() {
                StyledDialog.dismissLoading();
            }
        }).setBtnText("取消", "确定")
                .setBtnColor(R.color.mainColor,R.color.mainColor,R.color.mainColor)
                .show();
    }
}
