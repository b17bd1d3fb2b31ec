/*
 * Four-page introduction screen in a ViewPager, with four dot images tracking the current page. An
 * enter button appears only on the last page and opens ChoiceCityActivity. On creation the screen
 * also shows a non-cancelable privacy dialog built by DialogFactory. It then runs a signature
 * check that, on failure, shows a dialog whose only button ends the process.
 */
package com.bravanix.iceworld.view.picCarousel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.base.BingfenApplication;

import app.util.DialogFactory;
import util.SignatureChecker;
import app.util.StatusBarUtil;

import guide.GuidePagerAdapter;

/**
 * app进入引导页
 */
public class AppGuideActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView dotFirst;
    private ImageView dotSecond;
    private ImageView dotThird;
    private ImageView dotFourth;
    private Dialog loadingDialog;//弹框

    @Override
    public void onClick(View v) {
        // enterButton is the only view given this listener, so any click here leaves the guide for
        // ChoiceCityActivity, and finish removes the guide from the back stack.
        Intent intent = new Intent(this, ChoiceCityActivity.class);
        startActivity(intent);
        this.finish();
    }

    private TextView enterButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide);
        StatusBarUtil.setTranslucentStatus(this);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to four pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(4);
        dotFirst = (ImageView) findViewById(R.id.dot_first);
        dotSecond = (ImageView) findViewById(R.id.dot_second);
        dotThird = (ImageView) findViewById(R.id.dot_third);
        dotFourth = (ImageView) findViewById(R.id.dot_fourth);
        enterButton = (TextView) findViewById(R.id.enter_app);

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(guidePagerAdapter);
        // Page changes drive onPageSelected, which updates the dots and the enter button.
        viewpager.addOnPageChangeListener(this);

        enterButton.setOnClickListener(this);
        loadingDialog = DialogFactory.createPrivacyDialog(this, BingfenApplication.getInstance());
        // Back presses and outside touches cannot dismiss the privacy dialog.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        checkSignature();
    }

    /**
     * Scroll progress and scroll state are not used; only page selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case puts R.mipmap.yh on the selected page's dot and yh1 on the other three. Only
        // page 3 shows the enter button, and positions outside 0..3 change nothing.
        switch (position) {
            case 0:
                enterButton.setVisibility(View.GONE);
                dotFirst.setImageResource(R.mipmap.yh);
                dotSecond.setImageResource(R.mipmap.yh1);
                dotThird.setImageResource(R.mipmap.yh1);
                dotFourth.setImageResource(R.mipmap.yh1);
                break;
            case 1:
                enterButton.setVisibility(View.GONE);
                dotFirst.setImageResource(R.mipmap.yh1);
                dotSecond.setImageResource(R.mipmap.yh);
                dotThird.setImageResource(R.mipmap.yh1);
                dotFourth.setImageResource(R.mipmap.yh1);
                break;
            case 2:
                enterButton.setVisibility(View.GONE);
                dotFirst.setImageResource(R.mipmap.yh1);
                dotSecond.setImageResource(R.mipmap.yh1);
                dotThird.setImageResource(R.mipmap.yh);
                dotFourth.setImageResource(R.mipmap.yh1);
                break;
            case 3:
                enterButton.setVisibility(View.VISIBLE);
                dotFirst.setImageResource(R.mipmap.yh1);
                dotSecond.setImageResource(R.mipmap.yh1);
                dotThird.setImageResource(R.mipmap.yh1);
                dotFourth.setImageResource(R.mipmap.yh);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 进行签名校验
     */
    public void checkSignature() {
        SignatureChecker signatureChecker = new SignatureChecker(AppGuideActivity.this, "MD5");
        // When the check fails, the alert has no cancel path: its only button calls
        // System.exit(0), which ends the whole process rather than just this activity.
        if (!signatureChecker.isSignatureValid()) {
            new AlertDialog.Builder(AppGuideActivity.this)
                    .setTitle("签名校验失败")
                    .setMessage("存在签名异常，请在官方下载最新的APP！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    }).show();
        }
    }
}
