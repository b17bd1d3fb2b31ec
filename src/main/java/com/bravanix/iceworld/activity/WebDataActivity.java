package com.bravanix.iceworld.activity;

import android.text.TextUtils;

import com.bravanix.iceworld.base.BingfenApplication;

import app.util.AppConfig;

/**
 * Opens the "Url" extra (agreements, news, banner links) under the "title" extra. Started with
 * no "Url", it shows the rich text last kept in BingfenApplication.webDesc (a course
 * description), with relative links resolved against the server.
 */
public class WebDataActivity extends BaseWebViewActivity {

    @Override
    protected void initData() {
        super.initData();
        if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_URL))) {
            String html = BingfenApplication.webDesc == null ? "" : BingfenApplication.webDesc;
            webView.loadDataWithBaseURL(AppConfig.baseUrl, html, "text/html", "utf-8", null);
        }
    }
}
