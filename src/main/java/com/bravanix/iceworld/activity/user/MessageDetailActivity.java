/*
 * Shows one message passed in through intent extras. The title, time and HTML content go straight
 * into views, with the HTML rendered in a WebView, and then the presenter is told to mark the
 * message read. MessageListActivity supplies these extras. finishWithResult answers it with result
 * code 101 and the row position so the list can flag that row read.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;

import app.presenter.MsgReadPresenter;

import app.util.StatusBarUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import contract.MessageDetailView;

public class MessageDetailActivity extends PresenterBaseActivity<MsgReadPresenter> implements MessageDetailView {

    @BindView(R.id.system_message_act_set_system_title_bar)
    LinearLayout system_message_act_set_system_title_bar;
    @BindView(R.id.system_message_act_iv_back_user_info_act)
    ImageView system_message_act_iv_back_user_info_act;

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_msg_title)
    TextView text_msg_title;
    @BindView(R.id.text_msg_date)
    TextView text_msg_date;
    @BindView(R.id.text_content)
    WebView text_content;
    private int messageId = 0;
    private int urlType;

    @Override
    protected void initData() {
        // urlType defaults to 1 and id to 0 when the extra is missing. MessageListActivity sends 1
        // for system notices and 0 for personal messages, and both values are passed on to
        // markMessageRead.
        urlType = getIntent().getIntExtra("urlType", 1);
        messageId = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        text_msg_title.setText(title);
        text_title.setText(title);
        text_msg_date.setText(getIntent().getStringExtra("time"));

        // Parsing with Jsoup lets the img tags be rewritten before display. doc.toString()
        // serialises the whole parsed document, so a fragment comes back wrapped in html and body
        // tags.
        org.jsoup.nodes.Document doc = Jsoup.parse(getIntent().getStringExtra("content"));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // scale every image to the width of the page
            element.attr("width", "100%").attr("height", "auto");
        }
        // Loaded as text/html in UTF-8 with an empty base URL and no history URL.
        text_content.loadDataWithBaseURL("", doc.toString(), "text/html", "utf-8", null);

        mPresenter.markMessageRead(messageId, urlType);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setPadding(this, system_message_act_set_system_title_bar);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        system_message_act_iv_back_user_info_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMessageDetail(this);
    }

    @Override
    public void finishWithResult() {
        // Result code 101 and the position extra are what MessageListActivity.onActivityResult
        // checks. A missing position is forwarded as -1, which the list ignores.
        setResult(101, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
    }
}
