/*
 * Shows one event's detail page and lets the user pick a session, a ticket category and a
 * quantity, then buy. It asks EventRepositoryImpl for the event whose id came in the launching
 * intent. The answer, like every later repository result, arrives on the main thread through
 * EventBus in onEventMainThread, which fills the labels, the session list, the category strip, the
 * rich-text WebView and the images. Session and category choices reset the quantity and price and
 * copy the chosen category into the shared orderItem and orderObject. The confirm button calls
 * buyEvent, and on success createOrder, before opening EventConfirmActivity. Images can also be
 * previewed full screen, saved to the gallery, and shared to WeChat.
 */
package com.bravanix.iceworld.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderObjectBean;
import com.bravanix.iceworld.bean.home.buyForBean;
import com.bravanix.iceworld.bean.myevent.EventDetailBean;
import com.bravanix.iceworld.view.ActionSheetDialog;
import com.bravanix.iceworld.view.ShareDialog;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import app.adapter.CategoryAdapter;
import app.adapter.EventSessionAdapter;
import event.ActivityListEvent;
import app.pay.EventRepositoryImpl;
import app.ui.blur.BlurTransformation;
import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.DialogFactory;
import app.util.FileUtil;
import app.util.ListViewUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.WxConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as its own click listener for the +/- buttons, the confirm button and the description link,
 * as the category strip's callback, and as the session list's item listener, so every selection
 * path ends in this class's shared fields.
 */
public class EventDetailActivity extends BaseActivity implements View.OnClickListener, CategoryAdapter.OnCategoryClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_event_icon)
    ImageView ivEventIcon;
    @BindView(R.id.tv_event_description)
    TextView mTvEventDescription;

    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.lv_address_select)
    ListView lvAddressSelect;
    @BindView(R.id.tv_recycle_view)
    RecyclerView mTvRecycleView;
    @BindView(R.id.tv_event_add)
    TextView mTvEventAdd;
    @BindView(R.id.tv_event_card_count)
    TextView mTvEventCardCount;
    @BindView(R.id.tv_event_cut)
    TextView mTvEventCut;

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_event_photo)
    WebView mIvEventPhoto;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_event_address)
    TextView mTvEventAddress;
    @BindView(R.id.tv_total_event_price)
    TextView mTvTotalEventPrice;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_event_time)
    TextView mTvEventTime;
    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;
    @BindView(R.id.tv_event_price)
    TextView mTvEventPrice;
    @BindView(R.id.tv_buy_know)
    TextView mTvBuyKnow;
    @BindView(R.id.tv_select_name)
    TextView mTvSelectName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.tv_event_stop_time)
    TextView tvEventStopTime;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.photo_view_contain)
    RelativeLayout photoViewContain;

    /**
     * Backs sessionAdapter. It is cleared and refilled in place rather than replaced, so the
     * adapter keeps pointing at the same list.
     */
    private ArrayList<EventDetailBean.DataBean.EventSessionBean> eventSessions;
    /**
     * Holds the categories of the currently checked session only and backs categoryAdapter. It is
     * refilled in place whenever the session changes.
     */
    private ArrayList<EventDetailBean.DataBean.EventSessionBean.EventCategoriesBean> eventCategories;
    /**
     * Opened in initView and dismissed by the first bus event of any type, and again in onDestroy
     * if the activity goes away first.
     */
    private Dialog loadingDialog;
    /**
     * Stays null until GET_EVENT_DETAIL_S arrives. The add button checks for null so that it does
     * nothing before the detail is loaded.
     */
    private EventDetailBean eventDetail;
    EventSessionAdapter sessionAdapter;
    CategoryAdapter categoryAdapter;
    /**
     * Order header and its single line item. Both are filled bit by bit as the user picks a
     * category and quantity, and they are sent together in BUY_EVENT_STATUS_S.
     */
    private OrderObjectBean orderObject;
    private OrderBean orderItem;

    /**
     * Always at least 1. The cut button only decreases it while it is above 1, and a category with
     * a nonzero appointNumber fixes it to that number.
     */
    int ticketCount = 1;
    /**
     * Unit price of the selected category, used for the +/- totals. The starting 200 is replaced
     * as soon as a detail with at least one category arrives.
     */
    double categoryPrice = 200;
    private String eventTitle = "";
    private String eventStatus = "0";
    private String shareUrl = "";
    private String shareDescription = "";
    /**
     * Stays null until a category is selected. It is sent as the category id in buyEvent.
     */
    private String selectedCategoryId;
    private String signType = "";
    /**
     * shareBitmap and isImageReady are set together once the icon picture has loaded.
     * shareToWeChat does nothing while isImageReady is false.
     */
    private Bitmap shareBitmap;
    private boolean isImageReady;
    /**
     * URL of the picture shown in the icon and in the preview. The long-press save downloads from
     * this URL.
     */
    private String photoUrl = "";
    private ShareDialog shareDialog;
    private IWXAPI wxApi;
    /**
     * Written on the download thread and read in saveHandler only after message 100 is posted, so
     * the handler never sees a stale value from the current download.
     */
    private File imageFile;
    private FutureTarget downloadTarget;
    private Dialog permissionDialog;
    private ActionSheetDialog actionDialog;
    /**
     * Created with no explicit Looper, so it binds to the thread that constructs the activity, and
     * handleMessage runs there while downloadImage works on a background thread. Message 100 means
     * imageFile is ready and message 101 means the download failed. Both close the action sheet
     * and the loading dialog.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // A null return is treated as a failed copy.
                File file = FileUtil.saveToGallery(imageFile);
                if (file == null) {
                    ToastUtils.showToast("保存图片失败");
                } else {
                    // Asks the media scanner to index the copied file so that gallery apps can
                    // list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                    ToastUtils.showToast("保存图片成功");
                }
                actionDialog.dismiss();
                dissDialog();
            } else if (msg.what == 101) {
                ToastUtils.showToast("保存图片失败");
                actionDialog.dismiss();
                dissDialog();
            }
        }
    };

    /**
     * FutureTarget.get() blocks until the original-size file is on disk, so it runs on its own
     * thread. If it throws, the stack trace is printed and what 101 is posted to close the dialogs.
     */
    private void downloadImage(final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads through the application context, so the request does not depend on this
                // activity's lifecycle.
                downloadTarget = Glide.with(BingfenApplication.getInstance()).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                try {
                    imageFile = (File) downloadTarget.get();
                    saveHandler.sendEmptyMessage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                    saveHandler.sendEmptyMessage(101);
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_ticket2;
    }

    /**
     * Relies on categoryAdapter, which is created in initView, so initView must run before this
     * method.
     */
    @Override
    protected void initEvent() {
        lvAddressSelect.setOnItemClickListener(this);
        mTvEventAdd.setOnClickListener(this);
        mTvEventCut.setOnClickListener(this);
        tvSelectOk.setOnClickListener(this);
        categoryAdapter.setOnCategoryClickListener(this);
        mTvEventDescription.setOnClickListener(this);
        // The long press opens an action sheet with a single item. Position 0 saves the previewed
        // picture, and any other position only closes the sheet.
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                actionDialog = new ActionSheetDialog(EventDetailActivity.this);
                actionDialog.addItem("保存图片");
                actionDialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Without write permission, an explanation dialog leads to the
                                // system request with code 5. onRequestPermissionsResult then
                                // starts the same download that the else branch starts directly.
                                if (ContextCompat.checkSelfPermission(EventDetailActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    showPermissionDialog(EventDetailActivity.this.getString(R.string.string_help_text),
                                            5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                } else {
                                    // Paired with dissDialog in saveHandler, which closes this
                                    // dialog on both the success and the failure message.
                                    showDialog();
                                    downloadImage(photoUrl);
                                }
                                break;
                            default:
                                actionDialog.dismiss();
                        }
                    }
                });
                actionDialog.show();
                return true;
            }
        });
        // A tap closes the preview and resets the zoom, so the next opening starts at 1x.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoViewContain.setVisibility(View.GONE);
                mPhotoView.setScale(1.0f);
            }
        });
    }

    /**
     * Builds a one-button dialog. The system permission request is made only when that button is
     * tapped, after the dialog closes.
     */
    private void showPermissionDialog(String msg, final int requestCode, final String[] permissions) {
        permissionDialog = DialogFactory.createSingleButtonDialog(this, "" + msg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismiss();
                        ActivityCompat.requestPermissions(
                                EventDetailActivity.this,
                                permissions,
                                requestCode);
                    }
                });
        permissionDialog.show();
    }

    /**
     * Registers with EventBus before initData sends its request, so the detail result has a
     * receiver. It builds both adapters around empty lists and leaves wxApi null when no app id is
     * configured for AppConfig.storeId. It also presets the order header fields that do not depend
     * on the chosen category.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        StatusBarUtil.initStatusBar(this, mSystemTitleBar);
        loadingDialog = StyledDialog.buildLoading().show();
        // 初始化 shareDialog，分享按钮的回调
        shareDialog = new ShareDialog(this);
        // Each share callback sends to one WeChat scene and then closes the dialog, whether or not
        // shareToWeChat actually sent anything.
        shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShareTimeline() {
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline); // 朋友圈
                shareDialog.close();
            }

            @Override
            public void onShareFavorite() {
                shareToWeChat(SendMessageToWX.Req.WXSceneFavorite); // 收藏
                shareDialog.close();
            }

            @Override
            public void onShareSession() {
                shareToWeChat(SendMessageToWX.Req.WXSceneSession); // 微信好友会话
                shareDialog.close();
            }
        });

        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mActivityBuyTicketTitleBar.setTitle("活动详情");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.text_white));
        mActivityBuyTicketTitleBar.setLeftImageResource(2131558401);
        mActivityBuyTicketTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.share_icon_white) {
            @Override
            public void performAction(View view) {
                shareDialog.open();
            }
        });

        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        eventSessions = new ArrayList<>();
        // Single choice, so setItemChecked on one row clears the previously checked session.
        lvAddressSelect.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        sessionAdapter = new EventSessionAdapter(eventSessions, this, lvAddressSelect);
        lvAddressSelect.setAdapter(sessionAdapter);
        eventCategories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(this, eventCategories);
        mTvRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTvRecycleView.setAdapter(categoryAdapter);
        mTvRecycleView.setNestedScrollingEnabled(true);
        String wxAppId = WxConfig.getWxAppId(AppConfig.storeId);
        if (TextUtils.isEmpty(wxAppId)) {
            Toast.makeText(this, "App ID 初始化失败。", Toast.LENGTH_SHORT).show();
            this.wxApi = null;
        } else {
            this.wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
        }
        // The repository is initialised with this activity before initData issues any request.
        EventRepositoryImpl.getInstance().init(this);
        orderObject = new OrderObjectBean();
        orderItem = new OrderBean();
        orderObject.setSaleSource("android app");
        orderObject.setStoreId(AppConfig.storeId);
        orderObject.setType("活动");
    }

    /**
     * A missing "id" extra falls back to 0. The result comes back as GET_EVENT_DETAIL_S, _F or _E.
     */
    @Override
    protected void initData() {
        EventRepositoryImpl.getInstance().getEventDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Decreases only while the count is above 1, otherwise it shows a toast. The total is
            // categoryPrice times ticketCount, so 3 tickets at 45.5 go to 2 tickets and show 91.
            // The unit label appended to the amount is chosen by signType.
            case R.id.tv_event_cut:
                if (ticketCount > 1) {
                    mTvEventCardCount.setText(String.valueOf(--ticketCount));
                    orderItem.setQuantity(String.valueOf(ticketCount));
                    switch (eventDetail.getData().getSignType()) {
                        case "1":
                            mTvTotalEventPrice.setText(String.valueOf("￥ " + AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                    " | " + ticketCount + "张"));
                            break;
                        case "2":
                            mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                    "积分 | " + ticketCount + "张"));
                            break;
                        case "3":
                            mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                    "基础课节 | " + ticketCount + "张"));
                            break;
                    }
                } else {
                    ToastUtils.showToast("数量不能为0");
                }
                break;
            // No upper limit. Each tap adds one, updates orderItem's quantity, and re-renders the
            // total, so 2 tickets at 30 become 3 and show 90.
            case R.id.tv_event_add:
                if (eventDetail == null) {
                    break;
                }
                mTvEventCardCount.setText(String.valueOf(++ticketCount));
                orderItem.setQuantity(String.valueOf(ticketCount));
                switch (eventDetail.getData().getSignType()) {
                    case "1":
                        mTvTotalEventPrice.setText(String.valueOf("￥ " + AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                " | " + String.valueOf(ticketCount) + "张"));
                        break;
                    case "2":
                        mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                "积分 | " + String.valueOf(ticketCount) + "张"));
                        break;
                    case "3":
                        mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(categoryPrice * ticketCount) +
                                "基础课节 | " + String.valueOf(ticketCount) + "张"));
                        break;
                }
                break;
            // Sends the selected category id, the intent's event id, the user id and the count.
            // StyledDialog's loading stays open until a BUY_EVENT_STATUS_* failure,
            // CREATE_EVENT_ORDER_* result or network error closes it.
            case R.id.tv_select_ok:
                StyledDialog.buildLoading().show();
                EventRepositoryImpl.getInstance().buyEvent(selectedCategoryId, String.valueOf(getIntent().getIntExtra("id", 0)), AppConfig.userId, String.valueOf(ticketCount));
                break;
            // Opens the picture-text page with an "Event" flag. The HTML is not passed in the
            // intent. It is placed in BingfenApplication.webDesc when the detail loads.
            case R.id.tv_event_description:
                Intent intent = new Intent(this, ClassPictureTextActivity.class);
                intent.putExtra("Event", 1);
                startActivity(intent);
                break;
            default:
        }

    }

    /**
     * Unregisters so that bus events are no longer delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread. Every event
     * type, including order results, first closes loadingDialog.
     */
    public void onEventMainThread(ActivityListEvent e) {
        loadingDialog.dismiss();
        switch (e.getType()) {
            case GET_EVENT_DETAIL_S: {
                // Both lists are cleared first, so a repeated detail event replaces the sessions
                // and categories instead of appending to them.
                eventSessions.clear();
                eventCategories.clear();
                eventDetail = e.getEventDetail();
                eventSessions.addAll(eventDetail.getData().getEventSession());
                // The first session is shown as checked, and only its categories go into the
                // strip. Its first category, if any, is preselected and becomes
                // selectedCategoryId.
                eventCategories.addAll(eventDetail.getData().getEventSession().get(0).getEventCategories());
                lvAddressSelect.setItemChecked(0, true);
                if (eventCategories.size() > 0) {
                    eventCategories.get(0).isChecked = true;
                    selectedCategoryId = String.valueOf(eventCategories.get(0).getId());
                }
                categoryAdapter.notifyDataSetChanged();
                sessionAdapter.notifyDataSetChanged();
                // Kept for the order header that BUY_EVENT_STATUS_S builds.
                signType = eventDetail.getData().getSignType();

                mTvTitle.setText(eventDetail.getData().getTitle());
                categoryAdapter.setSignType(eventDetail.getData().getSignType());
                switch (eventDetail.getData().getSignType()) {
                    case "1":
                        // The price range label runs from getPriceMin to getPriceMax, with a unit
                        // chosen by signType, for example "￥ 10 - 80" for the "1" case.
                        mTvEventPrice.setText(String.valueOf("￥ " + AppUtils2.formatDecimal(eventDetail.getData().getPriceMin()) + " - " +
                                AppUtils2.formatDecimal(eventDetail.getData().getPriceMax())));
                        break;
                    case "2":
                        mTvEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(eventDetail.getData().getPriceMin()) + " - " +
                                AppUtils2.formatDecimal(eventDetail.getData().getPriceMax()) + "积分"));
                        break;
                    case "3":
                        mTvEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(eventDetail.getData().getPriceMin()) + " - " +
                                AppUtils2.formatDecimal(eventDetail.getData().getPriceMax()) + "基础课节"));
                        break;
                }
                eventTitle = eventDetail.getData().getTitle();
                shareDescription = eventDetail.getData().getContent();
                // For event id 12 and appId 3, the link ends with
                // "wechat/index.html#/newActivity/12?from=3&actP=out" after AppConfig.baseUrl.
                shareUrl = AppConfig.baseUrl + "wechat/index.html#/newActivity/" + getIntent().getIntExtra("id", 0) + "?from=" + eventDetail.getData().getAppId() + "&actP=out";
                mTvEventAddress.setText(String.valueOf("活动地点：" + eventDetail.getData().getAddress()));
                mTvEventTime.setText(String.valueOf("活动时间：" + eventDetail.getData().getBeginTime() + "至" + eventDetail.getData().getEndTime()));
                mTvBuyKnow.setText(eventDetail.getData().getPurchaseNotice());
                mTvPhone.setText(String.valueOf("联系电话：" + eventDetail.getData().getStorePhone()));
                tvEventStopTime.setText(String.valueOf("报名时间：" + eventDetail.getData().getSignupBeginTime() + "至" + eventDetail.getData().getSignupEndTime()));
                // The first picture is blurred as the header background and the second becomes the
                // icon. With fewer than two pictures, get(1) throws before the icon load starts,
                // and the catch loads the first picture into the icon instead. The blurred load
                // has already been started by then.
                try {
                    Glide.with(getApplicationContext())
                            .load(eventDetail.getData().getPictureUrlList().get(0).getPictureUrl())
                            .bitmapTransform(new BlurTransformation(StyledDialog.context, 20))
                            .into(mIvPhoto);
                    Glide.with(getApplicationContext()).load(eventDetail.getData().getPictureUrlList().get(1).getPictureUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The share flag, the save URL and the tap-to-preview listener are set
                            // only once the bitmap arrives. The null check covers a view that is
                            // no longer bound.
                            isImageReady = true;
                            photoUrl = eventDetail.getData().getPictureUrlList().get(1).getPictureUrl();
                            if (ivEventIcon != null) {
                                ivEventIcon.setImageBitmap(bitmap);
                                ivEventIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        photoViewContain.setVisibility(View.VISIBLE);
                                        mPhotoView.setImageBitmap(bitmap);
                                        mPhotoView.setScale(1.0f);
                                    }
                                });
                            }
                            shareBitmap = bitmap;
                        }
                    });
                } catch (IndexOutOfBoundsException e1) {
                    // Fallback icon from the first picture, cropped to fill. The share thumbnail
                    // is taken from the loaded drawable's bitmap.
                    ivEventIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GenericRequestBuilder glide = Glide.with(getApplicationContext()).load(eventDetail.getData().getPictureUrlList().get(0).getPictureUrl());
                    photoUrl = eventDetail.getData().getPictureUrlList().get(0).getPictureUrl();
                    glide.into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(final GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (ivEventIcon == null)
                                return;
                            isImageReady = true;
                            shareBitmap = ((GlideBitmapDrawable) drawable).getBitmap();
                            ivEventIcon.setImageDrawable(drawable);
                            ivEventIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    photoViewContain.setVisibility(View.VISIBLE);
                                    mPhotoView.setImageDrawable(drawable);
                                    mPhotoView.setScale(1.0f);
                                }
                            });
                        }
                    });
                }
                ListViewUtils.setListViewHeightByChildren(lvAddressSelect);

                // The unmodified HTML goes into the shared BingfenApplication.webDesc field. Only
                // the copy shown here gets its images rewritten.
                BingfenApplication.webDesc = eventDetail.getData().getImageTextIntroduction();
                // Each img tag is set to width 100% and height auto, so that the pictures scale to
                // the WebView width while keeping their aspect ratio.
                Document document = Jsoup.parse(eventDetail.getData().getImageTextIntroduction());
                Elements elements = document.getElementsByTag("img");
                for (Element element : elements) {
                    element.attr("width", "100%").attr("height", "auto");
                }
                mIvEventPhoto.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The HTML is loaded from a string as UTF-8 text/html rather than from a URL.
                mIvEventPhoto.loadDataWithBaseURL("", document.toString(), "text/html", "utf-8", null);
                // The first category of the first session sets the initial quantity. This part is
                // skipped when the first session has no categories.
                if (eventCategories.size() > 0) {
                    EventDetailBean.DataBean.EventSessionBean.EventCategoriesBean bean = eventDetail.getData().getEventSession().get(0).getEventCategories().get(0);
                    // A nonzero appointNumber fixes the quantity: the +/- buttons are hidden and
                    // disabled, and the count becomes appointNumber. With appointNumber 2 and
                    // price 30, the count shows 2 and the total shows 60. A zero appointNumber
                    // restores the buttons and a count of 1.
                    mTvEventAdd.setVisibility(bean.getAppointNumber() != 0 ? View.INVISIBLE : View.VISIBLE);
                    mTvEventCut.setVisibility(bean.getAppointNumber() != 0 ? View.INVISIBLE : View.VISIBLE);
                    mTvEventAdd.setEnabled(bean.getAppointNumber() != 0 ? false : true);
                    mTvEventCut.setEnabled(bean.getAppointNumber() != 0 ? false : true);
                    mTvEventCardCount.setText(bean.getAppointNumber() != 0 ? String.valueOf(bean.getAppointNumber()) : "1");
                    ticketCount = bean.getAppointNumber() != 0 ? bean.getAppointNumber() : 1;
                    switch (eventDetail.getData().getSignType()) {
                        case "1":
                            mTvTotalEventPrice.setText(String.valueOf("￥ " + AppUtils2.formatDecimal(bean.getCategoryPrice() * ticketCount) + " | " +
                                    ticketCount + "张"));
                            mTvSelectName.setText(String.valueOf(bean.getCategoryName() + AppUtils2.formatDecimal(bean.getCategoryPrice()) + "元"));
                            break;
                        case "2":
                            mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(bean.getCategoryPrice() * ticketCount) +
                                    "积分 | " + ticketCount + "张"));
                            mTvSelectName.setText(String.valueOf(bean.getCategoryName() + AppUtils2.formatDecimal(bean.getCategoryPrice()) + "积分"));
                            break;
                        case "3":
                            mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(bean.getCategoryPrice() * ticketCount) +
                                    "基础课节 | " + ticketCount + "张"));
                            mTvSelectName.setText(String.valueOf(bean.getCategoryName() + AppUtils2.formatDecimal(bean.getCategoryPrice()) + "基础课节"));
                            break;
                    }
                    // Saved after the labels so that later +/- taps multiply by this category's
                    // price.
                    categoryPrice = bean.getCategoryPrice();
                }
                // Three status values disable the button, gray it out and give each its own label.
                // Any other status enables it, and status "1" also relabels it, while the
                // remaining values keep the layout's text.
                eventStatus = eventDetail.getData().getStatus();
                if ("2".equals(eventStatus) || "4".equals(eventStatus) || "5".equals(eventStatus)) {
                    switch (eventStatus) {
                        case "4":
                            tvSelectOk.setText("已报满");
                            break;
                        case "5":
                            tvSelectOk.setText("已结束");
                            break;
                        case "2":
                            tvSelectOk.setText("报名截止");
                            break;
                    }
                    tvSelectOk.setEnabled(false);
                    tvSelectOk.setBackgroundColor(Color.GRAY);
                } else {
                    switch (eventDetail.getData().getStatus()) {
                        case "1":
                            tvSelectOk.setText("进行中");
                            break;
                    }
                    tvSelectOk.setEnabled(true);
                    tvSelectOk.setBackgroundResource(2131099720);
                }

                try {
                    // Fills the line item and header from the first category, with item type "活动"
                    // and code "H". These are the same fields that updateCategorySelection
                    // rewrites for later picks.
                    orderItem.setItemDefId(String.valueOf(eventCategories.get(0).getId()));
                    orderItem.setItemDefName(eventCategories.get(0).getCategoryName());
                    orderItem.setItemType("活动");
                    orderItem.setQuantity(String.valueOf(ticketCount));
                    orderItem.setPrice(AppUtils2.formatDecimal(eventCategories.get(0).getCategoryPrice()));
                    orderObject.setName(eventCategories.get(0).getCategoryName());
                    orderObject.setCode("H");
                } catch (IndexOutOfBoundsException e2) {
                    // 没有票种时不填写订单
                }
                break;
            }
            // Each of these failures closes StyledDialog's loading and shows the generic network
            // error toast.
            case GET_EVENT_DETAIL_F:
            case GET_EVENT_DETAIL_E:
            case BUY_EVENT_STATUS_E:
            case CREATE_EVENT_ORDER_E:
                StyledDialog.dismissLoading();
                ToastUtils.showNetworkErrorToast();
                break;
            // The created order and the event title are handed to the confirmation page.
            case CREATE_EVENT_ORDER_S: {
                StyledDialog.dismissLoading();
                CreateEventOrderBean bean = e.getCreateEventOrderBean();
                Intent intent = new Intent(this, EventConfirmActivity.class);
                intent.putExtra("CreateEventOrderBean", bean);
                intent.putExtra("event_title", eventTitle);
                startActivity(intent);
                break;
            }
            // The server's own message is shown for a rejected order.
            case CREATE_EVENT_ORDER_F:
                StyledDialog.dismissLoading();
                ToastUtils.showToast(e.getMessage());
                break;
            // The purchase check passed, so the header receives the user and signType and is
            // wrapped with a one-item list holding orderItem. The loading dialog stays open until
            // a CREATE_EVENT_ORDER_* result arrives.
            case BUY_EVENT_STATUS_S: {
                orderObject.setUserId(AppConfig.userId);
                orderObject.setCreateBy(AppConfig.userId);
                orderObject.setSignType(signType);

                buyForBean bean1 = new buyForBean();
                bean1.setForbean(orderObject);
                List<OrderBean> list = new ArrayList<>();
                list.add(orderItem);
                bean1.setOrderlist(list);

                EventRepositoryImpl.getInstance().createOrder(bean1);
                break;
            }
            case BUY_EVENT_STATUS_F:
                StyledDialog.dismissLoading();
                ToastUtils.showToast(e.getMessage());
                break;
        }
    }

    /**
     * Switching session checks the tapped row, clears the isChecked flags of that session's
     * categories, swaps them into the strip and preselects the first one. The if/else passes that
     * category's appointNumber either way, since a zero goes through as 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lvAddressSelect.setItemChecked(position, true);
        sessionAdapter.notifyDataSetChanged();
        eventCategories.clear();
        for (int i = 0; i < eventSessions.get(position).getEventCategories().size(); i++) {
            eventSessions.get(position).getEventCategories().get(i).isChecked = false;
        }
        eventCategories.addAll(eventSessions.get(position).getEventCategories());
        eventCategories.get(0).isChecked = true;
        categoryAdapter.notifyDataSetChanged();
        int enoughOrGiftNumber = eventSessions.get(position).getEventCategories().get(0).getAppointNumber();
        if (enoughOrGiftNumber != 0) {
            updateCategorySelection(0, enoughOrGiftNumber);
        } else {
            updateCategorySelection(0, 0);
        }
    }

    //获得item的选中
    public void updateCategorySelection(int position, int enoughOrGiftNumber) {
        mTvEventAdd.setVisibility(enoughOrGiftNumber != 0 ? View.INVISIBLE : View.VISIBLE);
        mTvEventCut.setVisibility(enoughOrGiftNumber != 0 ? View.INVISIBLE : View.VISIBLE);
        mTvEventAdd.setEnabled(enoughOrGiftNumber != 0 ? false : true);
        mTvEventCut.setEnabled(enoughOrGiftNumber != 0 ? false : true);
        mTvEventCardCount.setText(enoughOrGiftNumber != 0 ? String.valueOf(enoughOrGiftNumber) : "1");
        ticketCount = enoughOrGiftNumber != 0 ? enoughOrGiftNumber : 1;
        // Stored before rendering so that later +/- taps use this price, not the previous
        // category's.
        categoryPrice = eventCategories.get(position).getCategoryPrice();

        switch (eventDetail.getData().getSignType()) {
            case "1":
                mTvTotalEventPrice.setText(String.valueOf("￥ " + AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice() * ticketCount) + " | " +
                        ticketCount + "张"));
                mTvSelectName.setText(String.valueOf(eventCategories.get(position).getCategoryName() + AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice()) + "元"));
                break;
            case "2":
                mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice() * ticketCount) +
                        "积分 | " + ticketCount + "张"));
                mTvSelectName.setText(String.valueOf(eventCategories.get(position).getCategoryName() + AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice()) + "积分"));
                break;
            case "3":
                mTvTotalEventPrice.setText(String.valueOf(AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice() * ticketCount) +
                        "基础课节 | " + ticketCount + "张"));
                mTvSelectName.setText(String.valueOf(eventCategories.get(position).getCategoryName() + AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice()) + "基础课节"));
                break;
        }
        selectedCategoryId = String.valueOf(eventCategories.get(position).getId());
        orderItem.setItemDefId(String.valueOf(eventCategories.get(position).getId()));
        orderItem.setItemDefName(eventCategories.get(position).getCategoryName());
        orderItem.setItemType("活动");
        orderItem.setQuantity(String.valueOf(ticketCount));
        orderItem.setPrice(AppUtils2.formatDecimal(eventCategories.get(position).getCategoryPrice()));
        orderObject.setName(eventCategories.get(position).getCategoryName());
        orderObject.setCode("H");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back with the preview open only hides it and returns without calling super, so the
        // activity stays. The zoom is not reset here, unlike the tap handler. Other keys, and back
        // with no preview open, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (photoViewContain.getVisibility() == View.VISIBLE) {
                //关闭大图预览，而不是finish当前Activity
                photoViewContain.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any request code is handled the same way. An empty result array, as when the request is
        // interrupted, counts as denied.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast("你没有开启存储权限，请到设置中开启");
            return;
        }
        showDialog();
        downloadImage(photoUrl);
    }

    /**
     * 微信分享
     *
     * @param scene 分享的场景，包括：朋友圈（WXSceneTimeline），微信好友（WXSceneSession），收藏（WXSceneFavorite）
     */
    private void shareToWeChat(final int scene) {
        if (!isImageReady || wxApi == null) {
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = eventTitle;
        wxMediaMessage.description = shareDescription;
        Bitmap bitmap = Bitmap.createScaledBitmap(shareBitmap, 200, 200, true);
        byte[] bmpToByteArray = AppUtils2.compressBitmap(bitmap, 32);
        bitmap.recycle();
        wxMediaMessage.thumbData = bmpToByteArray;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "webpage" followed by the current time in milliseconds.
        req.transaction = createTransactionId("webpage");
        req.message = wxMediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Builds a request tag from the current time in milliseconds, prefixed with type when it is
     * not null. With a null type the tag is the milliseconds alone.
     */
    private String createTransactionId(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    /**
     * 横向滚动条Adapter回调
     *
     * @param position 用户点击的位置position
     */
    @Override
    public void onCategoryClick(final int position) {
        // Posted to the RecyclerView's queue, so the flag changes and notifyDataSetChanged run
        // after the adapter's click callback returns rather than inside it. Exactly one category,
        // the clicked one, ends up checked. Its appointNumber then drives updateCategorySelection.
        mTvRecycleView.post(new Runnable() {
            @Override
            public void run() {
                int eventCateGoryCount = 0;
                for (int i = 0; i < eventCategories.size(); i++) {
                    if (i == position) {
                        eventCategories.get(i).isChecked = true;
                        eventCateGoryCount = i;
                    } else {
                        eventCategories.get(i).isChecked = false;
                    }
                }
                categoryAdapter.notifyDataSetChanged();
                int enoughOrGiftNumber = eventCategories.get(eventCateGoryCount).getAppointNumber();
                updateCategorySelection(position, enoughOrGiftNumber);
            }
        });


    }
}
