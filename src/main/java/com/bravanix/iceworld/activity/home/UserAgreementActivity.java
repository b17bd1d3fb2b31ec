/*
 * Displays the user agreement and privacy statement page in a WebView under a title bar whose back
 * icon closes the screen. setStatusBar pads the status-bar placeholder, initView styles the title
 * bar, and initData configures the WebView and loads the page address taken from AppConfig.
 */
package com.bravanix.iceworld.activity.home;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import app.util.AppConfig;
import app.util.StatusBarUtil;

/**
 *    用户协议
 *
 */

public class UserAgreementActivity extends NoIPBaseActivity  {

	@BindView(R.id.system_title_bar)
	LinearLayout systemTitleBar;
	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.activity_user_agreement)
	LinearLayout activityUserAgreement;
	@BindView(R.id.web_view)
	WebView mWebView;

	@Override
	protected void setStatusBar() {
		StatusBarUtil.fitStatusBar(this,systemTitleBar);
	}

	@Override
	protected int getViewId() {
		return R.layout.activity_user_agreement;
	}

	@Override
	protected void initData() {
		mWebView.getSettings().setSupportZoom(false);
		WebSettings webSettings = mWebView.getSettings();
		//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		// DOM storage lets the loaded page use the browser storage APIs, which pages that keep
		// state in localStorage need.
		webSettings.setDomStorageEnabled(true);
		//设置WebView是否使用预览模式加载界面。
		webSettings.setLoadWithOverviewMode(true);
		// Loading comes last so the page starts with the JavaScript, storage and overview-mode
		// settings already applied.
		mWebView.loadUrl(AppConfig.USER_AGREEMENT_URL);
	}

	@Override
	protected void initView() {
		titleBar.setTitle("用户协议与隐私声明");
		titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.darkturquiose_gradient));
		titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_txt_white));
		titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.color_txt_mainui));
		titleBar.setLeftImageResource(R.mipmap.back);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initEvent() {
	}

}
