/*
 * Shows the HTML held in BingfenApplication.webDesc in a WebView after stretching every image to
 * the full width. initView starts HtmlParseThread, which parses the HTML with Jsoup, sets each img
 * to 100% width and automatic height, and stores the result in the static parsedDoc. The thread
 * reports to ProgressHandler on the main thread: message 1 shows a status text, and message 2
 * hides it and loads the document. The handler holds the activity only weakly, and onDestroy drops
 * its pending messages.
 */
package com.bravanix.iceworld.activity.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;

import app.util.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ClassPictureTextActivity extends BaseActivity {

	@BindView(R.id.my_course_act_iv_back_user_fmt)
	ImageView my_course_act_iv_back_user_fmt;
	@BindView(R.id.text_html)
	WebView text_html;
	@BindView(R.id.tv_progress)
	TextView tvProgress;
	@BindView(R.id.tv_title)
	TextView tvTitle;//活动标题

	private ProgressHandler handler;
	@BindView(R.id.my_course_act_set_system_title_bar)
	LinearLayout mMyCourseActSetSystemTitleBar;

	@Override
	protected void initView() {
		StatusBarUtil.setStatusBarPadding(this, mMyCourseActSetSystemTitleBar);
		// An "Event" extra of 1 switches the title text; any other value, or a missing extra,
		// keeps the title from the layout.
		int event = getIntent().getIntExtra("Event", 0);
		if (event == 1) {
			tvTitle.setText("活动详情");
		}
		handler = new ProgressHandler(this);
		htmlSource = BingfenApplication.webDesc;
		new HtmlParseThread(htmlSource, handler).start();
	}

	private static Document parsedDoc;
	private String htmlSource;

	/**
	 * Holding the activity through a WeakReference lets queued messages run without keeping a
	 * destroyed activity alive; they are ignored once it has been collected.
	 */
	private static class ProgressHandler extends Handler {
		WeakReference<Activity> activityRef;

		public ProgressHandler(Activity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final ClassPictureTextActivity activity = (ClassPictureTextActivity) activityRef.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				case 1:
					String str = (String) msg.obj;
					activity.tvProgress.setText(str);
					break;
				case 2:
					activity.tvProgress.setVisibility(View.GONE);
					// Single-column layout together with the 100% width attributes makes images
					// fit the screen width.
					activity.text_html.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					activity.text_html.loadDataWithBaseURL("", parsedDoc.toString(), "text/html", "utf-8", null);
					break;
			}
			super.handleMessage(msg);
		}
	}

	private static class HtmlParseThread extends Thread {

		private String html;
		private Handler handler;

		public HtmlParseThread(String html, Handler handler) {
			this.html = html;
			this.handler = handler;
		}

		@Override
		public void run() {
			super.run();
			// Message 1 is sent before parsing and message 2 after parsedDoc is fully written, so
			// the handler only reads a finished document.
			Message message = Message.obtain();
			message.what = 1;
			message.obj = "解析中...请稍等";
			handler.sendMessage(message);

			// 解析获得Html文档
			parsedDoc = Jsoup.parse(html);

			// 获得Html全部<img>元素
			ArrayList<Element> images = parsedDoc.getElementsByTag("img");
			// Every img element gets width 100% and height auto, replacing any fixed size in the
			// source HTML.
			for (int i = 0; i < images.size(); i++) {
				Element img = images.get(i);
				img.attr("width", "100%").attr("height", "auto");
			}
			handler.sendEmptyMessage(2);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Removing all queued callbacks and messages stops a late message 2 from touching
			// views after destroy.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_class_picture_text;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
		my_course_act_iv_back_user_fmt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
