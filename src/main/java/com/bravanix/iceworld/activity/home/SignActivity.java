/*
 * Renders a daily sign-in screen from a DataBean and lets the user sign once when today's status
 * allows it. The bean arrives first through the "get_sign_data" intent extra and later from the
 * presenter through onSignDataLoaded; both paths go through showSignData, which fills the points
 * line, day count, rule text, sign button and seven day cells. A button tap with today's status
 * "2" calls mPresenter.sign() and disables the button. onSignFinished shows a toast, re-enables
 * the button on failure and asks the presenter to reload, which returns through onSignDataLoaded.
 * The latest bean and point text are kept in fields so that leaving by the title bar's left icon
 * or the back key can put them as "bean" and "jifen" extras on the Intent registered in initView.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.DataBean;
import com.bravanix.iceworld.view.TitleBar;

import contract.SignView;

import app.presenter.SignPresenter;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

public class SignActivity extends PresenterBaseActivity<SignPresenter> implements SignView {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(2131297481)
    LinearLayout systemTitleBar;
    @BindView(R.id.act_sign_tv_socre_number)
    TextView actSignTvSocreNumber;
    @BindView(R.id.act_sign_tv_time_number)
    TextView actSignTvTimeNumber;
    @BindView(R.id.act_sign_bt)
    Button actSignBt;
    @BindView(R.id.activity_sign_iv_one)
    ImageView activitySignIvOne;
    @BindView(R.id.activity_sign_tv_one_score)
    TextView activitySignTvOneScore;
    @BindView(R.id.activity_sign_tv_one)
    TextView activitySignTvOne;
    @BindView(R.id.activity_sign_iv_two)
    ImageView activitySignIvTwo;
    @BindView(R.id.activity_sign_tv_two_score)
    TextView activitySignTvTwoScore;
    @BindView(R.id.activity_sign_tv_two)
    TextView activitySignTvTwo;
    @BindView(R.id.activity_sign_iv_three)
    ImageView activitySignIvThree;
    @BindView(R.id.activity_sign_tv_three_score)
    TextView activitySignTvThreeScore;
    @BindView(R.id.activity_sign_tv_three)
    TextView activitySignTvThree;
    @BindView(R.id.activity_sign_iv_four)
    ImageView activitySignIvFour;
    @BindView(R.id.activity_sign_tv_four_score)
    TextView activitySignTvFourScore;
    @BindView(R.id.activity_sign_tv_four)
    TextView activitySignTvFour;
    @BindView(R.id.activity_sign_iv_five)
    ImageView activitySignIvFive;
    @BindView(R.id.activity_sign_tv_five_score)
    TextView activitySignTvFiveScore;
    @BindView(R.id.activity_sign_tv_five)
    TextView activitySignTvFive;
    @BindView(R.id.activity_sign_iv_six)
    ImageView activitySignIvSix;
    @BindView(R.id.activity_sign_tv_six_score)
    TextView activitySignTvSixScore;
    @BindView(R.id.activity_sign_tv_six)
    TextView activitySignTvSix;
    @BindView(R.id.activity_sign_iv_seven)
    ImageView activitySignIvSeven;
    @BindView(R.id.activity_sign_tv_seven_score)
    TextView activitySignTvSevenScore;
    @BindView(R.id.activity_sign_tv_seven)
    TextView activitySignTvSeven;
    @BindView(R.id.activity_sign_rl_showsign)
    RelativeLayout activitySignRlShowsign;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout viewReloadingLlShow;
    @BindView(R.id.view_reloading_ll_loading)
    LinearLayout viewReloadingLlLoading;
    @BindView(R.id.view_reloading_bt)
    Button viewReloadingBt;
    @BindView(R.id.view_reloading_iv)
    ImageView viewReloadingIv;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout viewReloadingLlReloading;
    @BindView(R.id.view_reloading_tv)
    TextView viewReloadingTv;


    /**
     * Created in initView and passed to setResult with code 111; both exit paths add the "bean"
     * and "jifen" extras to this same object before calling finish().
     */
    private Intent resultIntent;
    /**
     * Starts as "" so the click handler's equals("2") test fails until showSignData has stored the
     * bean's status as text.
     */
    private String todayStatus = "";
    private String signPoint = "";
    /**
     * Stays null until showSignData runs, so an exit before any data arrives puts a null "jifen"
     * extra.
     */
    private String points;
    /**
     * Latest bean shown, replaced by each onSignDataLoaded, and returned as the "bean" extra on
     * exit.
     */
    private DataBean dataBean;
    @BindView(R.id.text_rule)
    TextView text_rule;

    @Override
    protected int getViewId() {
        return 2131492960;
    }

    @Override
    protected void initData() {
        // showLoading is only called here, with false, which hides both reloading containers
        // before the passed data is drawn.
        showLoading(false);
        // When the extra is absent this is null, showSignData returns at once, and the screen
        // stays empty until the presenter delivers data.
        dataBean = (DataBean) getIntent().getSerializableExtra("get_sign_data");
        showSignData(dataBean);
    }

    @Override
    public void onSignDataLoaded(DataBean data) {
        // Kept so an exit after a reload returns the newest bean rather than the one from the
        // intent.
        dataBean = data;
        showSignData(data);
    }

    @Override
    protected void initEvent() {
        actSignBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "2" starts a sign request; with "1", any other value, or the initial
                // "" a tap does nothing.
                if (todayStatus.equals("2")) {
                    mPresenter.sign();
                    // Disabled straight away so further taps can't send more sign calls while one
                    // is pending; onSignFinished re-enables it on failure, and updateSignButton
                    // restores it when reloaded data has status "2".
                    actSignBt.setClickable(false);
                }
            }
        });
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBar(this, systemTitleBar);
    }

    @Override
    protected void initView() {
        resultIntent = new Intent();
        // Result code 111 is set here, up front, so the caller receives that code however the
        // screen is closed.
        setResult(111, resultIntent);
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        titleBar.setTitle("每日签到");
        titleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        titleBar.setActionTextColor(ContextCompat.getColor(this, 2131099689));
        titleBar.setLeftImageResource(2131558401);
        titleBar.setBackgroundColor(0x00000000);
        titleBar.setLeftClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Same extras as the back-key path in onKeyUp, so both exits return identical
                  // data.
                  resultIntent.putExtra("bean", dataBean);
                  resultIntent.putExtra("jifen", points);
                  finish();
              }
          }
        );
        titleBar.setActionTextColor(Color.parseColor("#ffffff"));
        // The text action on the right of the title bar opens ScoreRecordActivity.
        titleBar.addAction(new TitleBar.TextAction("积分记录") {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(SignActivity.this, ScoreRecordActivity.class));
            }
        });
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectSign(this);
    }

    @Override
    public void onSignFinished(boolean success) {
        ToastUtils.showToast(success ? "签到成功" : "签到失败");
        // On success the button stays unclickable; the reload below sets its final state from the
        // server's status.
        if (!success) {
            actSignBt.setClickable(true);
        }
        // Reloads on both outcomes so the points, day count and cells match the server after the
        // attempt.
        mPresenter.loadSignData();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key's release and exits with the same extras as the title bar's left
        // icon; all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            resultIntent.putExtra("bean", dataBean);
            resultIntent.putExtra("jifen", points);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void updateSignButton() {
        // Status "1" restyles the button and status "2" makes it clickable again. Other values
        // leave its text, colour and clickability as they were.
        if (todayStatus.equals("1")) {
            actSignBt.setText("今日已签到");
            actSignBt.setClickable(false);
            actSignBt.setTextColor(ContextCompat.getColor(this, 2131099855));
            actSignBt.setBackground(ContextCompat.getDrawable(this, 2131558429));
            actSignBt.setCompoundDrawables(null, null, null, null);
        } else if (todayStatus.equals("2")) {
            actSignBt.setClickable(true);
        }
    }

    /**
     * Draws one day cell: status "1", "2" or "3" picks the icon, score badge style and day label
     * colour, and any other status leaves these as they were. For "1" and "2" the badge shows "+"
     * and the score, so a score of "5" reads "+5"; "3" makes the badge INVISIBLE, which keeps its
     * layout space.
     */
    private void updateSignItem(String status, String score, String time,
                                ImageView sign, TextView tv_signed_score, TextView tv_signed_day) {
        if (status.equals("1")) {
            sign.setImageResource(2131558613);
            tv_signed_score.setVisibility(View.VISIBLE);
            tv_signed_score.setBackground(ContextCompat.getDrawable(this, 2131558418));
            tv_signed_score.setText("+" + score);
            tv_signed_score.setTextColor(Color.WHITE);
            tv_signed_day.setTextColor(ContextCompat.getColor(this, 2131099861));
        } else if (status.equals("2")) {
            sign.setImageDrawable(ContextCompat.getDrawable(this, 2131558615));
            tv_signed_score.setVisibility(View.VISIBLE);
            tv_signed_score.setBackground(ContextCompat.getDrawable(this, 2131558417));
            tv_signed_score.setText("+" + score);
            tv_signed_score.setTextColor(Color.parseColor("#666666"));
            tv_signed_day.setTextColor(ContextCompat.getColor(this, 2131099860));
        } else if (status.equals("3")) {
            sign.setImageDrawable(ContextCompat.getDrawable(this, 2131558614));
            tv_signed_score.setVisibility(View.INVISIBLE);
            tv_signed_day.setTextColor(ContextCompat.getColor(this, 2131099862));
        }
        // today's cell keeps the label from the layout
        if (!time.equals("今日签")) {
            tv_signed_day.setText("" + time);
        }
    }

    private void showSignData(DataBean data) {
        if (data == null) {
            return;
        }
        // The six-character prefix before the number and the two-character unit after it set the
        // span bounds on the next line.
        SpannableString stringBuilder = new SpannableString("我的积分: " + data.point + " 分");
        // The colour span covers only the number: for point 120 the text is 6 + 3 + 2 = 11
        // characters and the span runs from 6 to 11 - 2 = 9.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131099856)), 6, stringBuilder.toString().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actSignTvSocreNumber.setText(stringBuilder);
        points = String.valueOf(data.point);
        actSignTvTimeNumber.setText(String.valueOf(data.days));
        // The per-sign point value is written into the rule text through %d.
        text_rule.setText(String.format("每天可签到一次，每次签到可获得%d积分；积分可累计；积分可在冰场兑换丰富的礼品。", data.signPoint));
        // Stored as text so the click handler and updateSignButton can compare it with string
        // literals.
        todayStatus = String.valueOf(data.todayStatus);
        signPoint = String.valueOf(data.signPoint);
        updateSignButton();
        // Cells are filled only when the list has exactly seven entries; any other size leaves all
        // seven cells showing what they showed before.
        if (data.signList.size() > 0 && data.signList.size() == 7) {
            updateSignItem(data.signList.get(0).status, data.signList.get(0).todaySignPoint,
                    data.signList.get(0).time, activitySignIvOne, activitySignTvOneScore, activitySignTvOne);
            updateSignItem(data.signList.get(1).status, data.signList.get(1).todaySignPoint,
                    data.signList.get(1).time, activitySignIvTwo, activitySignTvTwoScore, activitySignTvTwo);
            updateSignItem(data.signList.get(2).status, data.signList.get(2).todaySignPoint,
                    data.signList.get(2).time, activitySignIvThree, activitySignTvThreeScore, activitySignTvThree);
            updateSignItem(data.signList.get(3).status, data.signList.get(3).todaySignPoint,
                    data.signList.get(3).time, activitySignIvFour, activitySignTvFourScore, activitySignTvFour);
            updateSignItem(data.signList.get(4).status, data.signList.get(4).todaySignPoint,
                    data.signList.get(4).time, activitySignIvFive, activitySignTvFiveScore, activitySignTvFive);
            updateSignItem(data.signList.get(5).status, data.signList.get(5).todaySignPoint,
                    data.signList.get(5).time, activitySignIvSix, activitySignTvSixScore, activitySignTvSix);
            updateSignItem(data.signList.get(6).status, data.signList.get(6).todaySignPoint,
                    data.signList.get(6).time, activitySignIvSeven, activitySignTvSevenScore, activitySignTvSeven);
        }

    }

    /**
     * The loading and showing containers are always toggled together.
     */
    private void showLoading(boolean isShow) {
        viewReloadingLlShow.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewReloadingLlLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
