/*
 * Shows one ticket's QR code and, for most ticket kinds, the machine records tied to it. initData
 * reads the intent extras, picks how to get the code image and starts the requests on the
 * CourseApiImpl singleton. The responses arrive as TicketEvent objects in onEventMainThread, which
 * fills the record list and drives paging. For time tickets, countdownHandler ticks once a second
 * and asks for a new code when the countdown hits zero. The same handler re-polls whether the
 * ticket has been printed every 15 seconds until the answer is yes. onDestroy stops both loops.
 */
package com.bravanix.iceworld.activity.qrcode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.CourseApiImpl;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.MachineListBean;
import com.bravanix.iceworld.bean.TimeTicketDetailBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MachineRecordAdapter;

import event.TicketEvent;

public class QRCodeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_ticket_name)
    TextView mTvTicketName;
    @BindView(R.id.tv_ticket_use)
    TextView mTvTicketUse;
    @BindView(R.id.iv_qrcode_img)
    ImageView mIvQrcodeImg;
    @BindView(R.id.lv_record_list)
    ListView mLvRecordList;//记录列表
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.activity_score_record_title_bar)
    TitleBar mActivityScoreRecordTitleBar;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.tv_exchange_ticket)
    TextView tvExchangeTicket;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.re_title_layout)
    RelativeLayout reTitleLayout;
    @BindView(R.id.ll_title_container)
    LinearLayout llTitleContainer;
    @BindView(R.id.tv_show_text)
    TextView tvShowText;
    @BindView(R.id.tv_text_refresh)
    TextView tvTextRefresh;


    /**
     * One-based page of machine records last asked for. onLoadMore raises it, onRefresh resets it,
     * and a failure rolls it back.
     */
    private int pageNumber = 1;
    MachineRecordAdapter recordAdapter;
    List<MachineListBean.DataBean.ListBean> records;

    /**
     * Seconds left until the time-ticket code is reloaded. Each tick lowers it, and both refresh
     * results and the manual link set it back to 20.
     */
    private int refreshCountdown = 20;
    /**
     * The anonymous Handler keeps a reference to the activity, so onDestroy must clear its queue.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            System.out.println("time == " + refreshCountdown);
            // Only countdown ticks use what == 100. Runnables posted for the printed check never
            // reach handleMessage, because Handler runs a message's callback instead.
            if (msg.what == 100) {
                refreshCountdown--;
                // The reload fires only when the count reaches exactly zero. The count is only
                // restarted when a REFRESH_TIME_CODE result arrives.
                if (refreshCountdown == 0) {
                    CourseApiImpl.getInstance().loadTimeTicketDetail(ticketId);
                }
                // Each tick queues the next one a second later, so the loop runs until the
                // handler's queue is cleared.
                Message message = Message.obtain();
                message.what = 100;
                this.sendMessageDelayed(message,1000);
            }
        }
    };

    private boolean isTimeTicket = false;
    /**
     * Code of the latest time-ticket QR image from REFRESH_TIME_CODE_SUCCESS. Time tickets load
     * their records by this code instead of the intent's qr_string.
     */
    private String refreshCode;
    /**
     * Read from the intent only for time tickets, and -1 when the extra is absent.
     */
    private int ticketId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_detail2;
    }

    @Override
    protected void initData() {
        CourseApiImpl.getInstance().init(this);
        String qrString = getIntent().getStringExtra("ticket_code");
        // Any activityType extra hides the title layout. "outer" also hides the record area, since
        // records are never loaded for it.
        if (getIntent().getStringExtra("activityType") != null) {
            reTitleLayout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("activityType").equals("outer")) {
                llTitleContainer.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.GONE);
                tvShowText.setVisibility(View.INVISIBLE);
                tvExchangeTicket.setText("向工作人员出示核销码进行核销");
            }

            // The image comes from a server endpoint that renders ticket_code as a QR picture.
            String imgUrl = AppConfig.baseUrl + "backofficeapi/ticket/qr-code.do?content=" + qrString;
            Glide.with(AppUtils2.getAppContext()).load(imgUrl).into(mIvQrcodeImg);

            String createTime = getIntent().getStringExtra("create_time");
            mTvCreateTime.setText(createTime);
        } else if (getIntent().getBooleanExtra("isCourse", false)) {
            // Course tickets carry the image itself, as Base64-encoded bitmap bytes.
            byte[] bytes = Base64.decode(qrString,Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            mIvQrcodeImg.setImageBitmap(bitmap);
            mTvCreateTime.setVisibility(View.INVISIBLE);
        } else {
            // Time tickets load no image here. It arrives with the first
            // REFRESH_TIME_CODE_SUCCESS, and until then the "use" line stays invisible.
            if (getIntent().getBooleanExtra("isTime", false)) {
                isTimeTicket = true;
                mTvTicketUse.setVisibility(View.INVISIBLE);
            } else {
                BingfenApplication.loadImageWithGlide(QRCodeDetailActivity.this, qrString, mIvQrcodeImg);
            }
            String createTime = getIntent().getStringExtra("create_time");
            mTvCreateTime.setText(createTime);
        }
        mTvTicketName.setText(getIntent().getStringExtra("ticket_name"));
        mTvTicketUse.setText(getIntent().getStringExtra("ticket_time"));

        // Time tickets skip the printed check and hide its label, unless EventType is "inner".
        // Every other ticket starts the 15-second printed poll.
        if (isTimeTicket && "inner".equals(getIntent().getStringExtra("EventType")) == false) {
            tvExchangeTicket.setVisibility(View.GONE);
        } else {
            CourseApiImpl.getInstance().checkTicketPrinted(getIntent().getStringExtra("qr_string"));
        }
        // Record paging is set up here only for non-outer, non-time tickets. Time tickets set it
        // up below and load records only once refreshCode is known.
        if (!"outer".equals(getIntent().getStringExtra("activityType")) && !isTimeTicket) {
            CourseApiImpl.getInstance().loadMachineRecords(getIntent().getStringExtra("qr_string"), 1);
            initRefreshView();
        }

        records = new ArrayList<>();
        recordAdapter = new MachineRecordAdapter(this, records);
        mLvRecordList.setAdapter(recordAdapter);

        if (isTimeTicket) {
            initRefreshView();
            ticketId = getIntent().getIntExtra("ticket_id",-1);
            // Builds "每20秒自动刷新；手动刷新" with only the last four characters clickable. The text is 13
            // characters long, so the span covers indexes 9 to 13.
            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append("每20秒自动刷新；手动刷新");
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A manual refresh also restarts the countdown, so the automatic reload
                    // doesn't follow right after it.
                    refreshCountdown = 20;
                    CourseApiImpl.getInstance().loadTimeTicketDetail(ticketId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(QRCodeDetailActivity.this,R.color.text_green));
                    ds.bgColor = Color.WHITE;
                }
            },sp.length() - "手动刷新".length(),sp.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            tvTextRefresh.setMovementMethod(LinkMovementMethod.getInstance());
            tvTextRefresh.setText(sp);
            tvTextRefresh.setVisibility(View.VISIBLE);

            // Fetches the first code at once, then starts the per-second countdown.
            CourseApiImpl.getInstance().loadTimeTicketDetail(ticketId);
            // start the countdown that refreshes the time-ticket code
            Message message = Message.obtain();
            message.what = 100;
            countdownHandler.sendMessage(message);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarView(this, mSystemTitleBar);
        mActivityScoreRecordTitleBar.setTitle("二维票详情");
        mActivityScoreRecordTitleBar.setLeftImageResource(R.mipmap.back_btn);
        mActivityScoreRecordTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.white));
        mActivityScoreRecordTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.text_black));
        mActivityScoreRecordTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Pull-down refresh reloads page 1. Load-more starts disabled and is turned on by
     * onEventMainThread once a full page comes back.
     */
    private void initRefreshView() {
        mXRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(this));
        mXRefreshView.setPullLoadEnable(false);
        mXRefreshView.setAutoLoadMore(false);
        mXRefreshView.setAutoRefresh(false);
        mXRefreshView.setEmptyView(R.layout.empty_view);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                pageNumber++;
                // A time ticket has no code to query until the first refresh succeeds, so no
                // request is sent.
                if(isTimeTicket && TextUtils.isEmpty(refreshCode)){
                    return;
                }
                CourseApiImpl.getInstance().loadMachineRecords(isTimeTicket ? refreshCode : getIntent().getStringExtra("qr_string"), pageNumber);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNumber = 1;
                if(isTimeTicket && TextUtils.isEmpty(refreshCode)){
                    return;
                }
                CourseApiImpl.getInstance().loadMachineRecords(isTimeTicket ? refreshCode : getIntent().getStringExtra("qr_string"), pageNumber);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets EventBus deliver TicketEvent to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks and printed-check runnables so none run after the activity
        // is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both refresh animations are stopped first, whatever the event type.
     */
    public void onEventMainThread(TicketEvent ticketEvent) {
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();
        switch (ticketEvent.getType()) {
            case MACHINE_RECORD_SUCCESS:
                MachineListBean listBean = ticketEvent.getMachineList();
                // Page 1 replaces the list, while later pages append to it.
                if (pageNumber == 1)
                    records.clear();
                if (listBean.getData() != null && listBean.getData().getList() != null) {
                    records.addAll(listBean.getData().getList());
                    // Pages hold 15 records, so a shorter page is the last one. For example, 12
                    // items turn load-more off, and 15 keep it on.
                    if (listBean.getData().getList().size() < 15) {
                        mXRefreshView.setPullLoadEnable(false);
                    } else {
                        mXRefreshView.setPullLoadEnable(true);
                    }
                    // The count includes earlier pages, so an empty later page does not show the
                    // no-record text.
                    if (records.size() > 0) {
                        tvNoRecord.setText("");
                        mXRefreshView.enableEmptyView(false);
                    } else {
                        tvNoRecord.setText("( 暂无记录 )");
                        mXRefreshView.enableEmptyView(true);

                    }
                    recordAdapter.notifyDataSetChanged();
                } else {
                    mXRefreshView.enableEmptyView(true);
                    recordAdapter.notifyDataSetChanged();
                }

                break;
            case MACHINE_RECORD_FAILED:
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again. For example, page 3 fails, the counter goes back to 2, and the next
                // attempt requests 3 again.
                if (pageNumber > 1) pageNumber--;
                ToastUtils.showToast(ticketEvent.getMessage());
                break;
            case MACHINE_RECORD_ERROR:
                if (pageNumber > 1) pageNumber--;
                ToastUtils.showNetworkErrorToast();
                break;
            case CHECK_TICKET_IS_PRINTED_S:
                // Not printed yet: the check is asked again in 15 seconds through the same
                // handler.
                if (ticketEvent.isPrinted() == false) {
                    countdownHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourseApiImpl.getInstance().checkTicketPrinted(getIntent().getStringExtra("qr_string"));
                        }
                    }, 15 * 1000);
                } else {
                    // The null check covers bindings already cleared by unbind.
                    if (tvExchangeTicket != null) {
                        tvExchangeTicket.setText("（已换取纸质票）");
                        // This clears every message on the handler, including any queued countdown
                        // ticks.
                        countdownHandler.removeCallbacksAndMessages(null);
                    }
                }
                break;
            case REFRESH_TIME_CODE_SUCCESS:
                refreshCountdown = 20;
                TimeTicketDetailBean.DataBean data = ticketEvent.getTimeTicketDetail().data;
                // data.url is a path under the backofficeapi endpoint of the configured base URL.
                String url = AppConfig.baseUrl + "backofficeapi" + data.url;
                refreshCode = data.code;
                BingfenApplication.loadImageWithGlide(QRCodeDetailActivity.this, url, mIvQrcodeImg);
                // A new code means a new record set, so paging restarts at page 1 under
                // refreshCode.
                pageNumber = 1;
                CourseApiImpl.getInstance().loadMachineRecords(refreshCode, 1);
                break;
            case REFRESH_TIME_CODE_FAILED:
                // On failure the countdown still restarts, so another attempt comes 20 seconds
                // later.
                refreshCountdown = 20;
                ToastUtils.showToast("时段票刷新失败，请检察网络，或手动刷新。");
                break;
        }
    }
}
