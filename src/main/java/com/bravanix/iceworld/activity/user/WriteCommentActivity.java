/*
 * Screen where a member rates a coach, picks or adds comment tags, writes a comment and browses
 * the coach's existing comments in a pull-to-refresh list. Every network reply is turned into a
 * CourseEvent on EventBus and handled in onEventMainThread, which updates views and chains the
 * next step: a successful post calls changeCommentState, whose success reloads the list and closes
 * the screen. The tag area is a FlowLayout holding one view per entry of tags, in order, followed
 * by a single add button; the delete, add and submit paths all rely on that layout. Selection is
 * tracked by label name in selectedTags, not by view.
 */
package com.bravanix.iceworld.activity.user;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.pay.ResponseCallback;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.user.WriteCommentAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.BaseBean;
import com.bravanix.iceworld.bean.CommentTag;
import com.bravanix.iceworld.bean.home.ViewCourseBean;
import com.bravanix.iceworld.bean.user.MemberCommentBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.bravanix.iceworld.view.WriteCommentDialog;
import com.hedgehog.ratingbar.RatingBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.EmojiInputFilter;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.CourseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

public class WriteCommentActivity extends BaseActivity implements WriteCommentDialog.OnCommentSubmitListener {

    @BindView(R.id.systemTitleBar)
    LinearLayout systemTitleBar;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    /**
     * Header inflated into the list so the rating, tag and comment inputs scroll together with the
     * comments below them.
     */
    private View headerView;
    private HeaderViewHolder headerHolder;

    private ViewCourseBean.DataBean courseBean;
    private int courseMemberDetailId;
    private ArrayList<CommentTag.DataBean> tags = new ArrayList<>();
    // 本次添加的新标签
    private ArrayList<CommentTag.DataBean> newTags = new ArrayList<>();
    /**
     * Selected tag names; because membership is by labelName, two tags with the same name select
     * and deselect together.
     */
    private ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Whole-star rating from the bar; 0 means not rated yet and blocks commit.
     */
    private int flowerCount = 0;

    private WriteCommentAdapter adapter;
    private List<MemberCommentBean.Data.ListBean> comments = new ArrayList<>();
    /**
     * Page requested next by loadComments; 1 replaces the list, larger values append.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        loadTags();
        loadComments();
    }

    @Override
    protected void initView() {
        // Guarded so a repeated initView does not register this activity a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // courseBean must be read before initHeader, which dereferences it for the avatar, name
        // and level.
        courseBean = (ViewCourseBean.DataBean) getIntent().getSerializableExtra("courseBean");
        courseMemberDetailId = getIntent().getIntExtra("courseMemberDetailid", 0);

        StatusBarUtil.initTitleBar(this, systemTitleBar);
        initHeader();

        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        xrefreshview.setCustomFooterView(new MyXrefreshViewFooter(this));
        // Load-more starts disabled and is switched on only after a page of comments arrives.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean b) {
                super.onLoadMore(b);
                // Incremented before the request; a failed load undoes it in onEventMainThread so
                // the same page is retried next time.
                pageNum++;
                loadComments();
            }

            @Override
            public void onRefresh(boolean b) {
                super.onRefresh(b);
                // Resetting to 1 makes the reply clear comments before adding page one again.
                pageNum = 1;
                loadComments();
            }
        });

        adapter = new WriteCommentAdapter(this, comments);
        list.setAdapter(adapter);
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.head_comment, null);
        headerHolder = new HeaderViewHolder(headerView);
        list.addHeaderView(headerView);

        // Starts at zero stars, matching flowerCount's initial 0, so commit refuses until the user
        // rates.
        headerHolder.rating_bar.setStar(0);
        headerHolder.rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float v) {
                // Casting truncates, e.g. a reported 3.5 becomes 3 flowers.
                flowerCount = (int) v;
                headerHolder.text_flower_num.setText(flowerCount + "分");
            }
        });

        Glide.with(this).load(courseBean.avatar).dontAnimate().into(headerHolder.image_avatar);
        headerHolder.text_name.setText(courseBean.coachName);
        String courseLevel = "";
        // Maps the level codes junior, medium and senior to labels; any other value, including an
        // unknown one, falls into the last branch.
        if (courseBean.courseLevel.equals("junior")) {
            courseLevel = "初级教练";
        } else if (courseBean.courseLevel.equals("medium")) {
            courseLevel = "中级教练";
        } else if (courseBean.courseLevel.equals("senior")) {
            courseLevel = "高级教练";
        } else {
            courseLevel = "国际级教练";
        }
        headerHolder.text_info.setText(courseLevel + "  " + courseBean.coachingYears + "年执教");

        // Emoji are filtered out and input is capped at 50 characters.
        headerHolder.edit_comment.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(50)});
    }

    /**
     * Appends the add button after the tag views, so it always sits at index tags.size() in the
     * FlowLayout; onSubmit depends on that. The commit button is greyed and made unclickable while
     * there are no tags.
     */
    private void addTagButton() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_layout_tag_add, null);
        View add = view.findViewById(R.id.layout_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tags created here count toward the limit of 5, so tags loaded from the
                // server never block adding.
                if (newTags.size() < 5) {
                    WriteCommentDialog dialog = new WriteCommentDialog(WriteCommentActivity.this);
                    dialog.show();
                } else {
                    Toast.makeText(WriteCommentActivity.this, "最多可添加5个标签", Toast.LENGTH_SHORT).show();
                }
            }
        });
        headerHolder.flowlayout.addView(view);
        if (tags.size() == 0) {
            headerHolder.btn_commit.setBackgroundResource(R.drawable.btn_shape_ececed_fillet);
            headerHolder.btn_commit.setClickable(false);
        } else {
            headerHolder.btn_commit.setBackgroundResource(R.drawable.btn_shape_00bcd6_fillet);
            headerHolder.btn_commit.setClickable(true);
        }
    }

    /**
     * Builds one tag chip whose colour reflects whether its name is in selectedTags, and appends
     * it to the FlowLayout; index is the tag's position in tags and is used by the delete handler.
     */
    private void addTagView(final CommentTag.DataBean tag, final int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_layout_tag, null);
        final TextView text = (TextView) view.findViewById(R.id.tv_tag_name);
        text.setText(tag.labelName);
        final ImageView delete = (ImageView) view.findViewById(R.id.iv_delete);
        // Only tags added on this screen can be deleted; server tags hide the icon.
        if (tag.isNewAdd) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }

        if (selectedTags.contains(tag.labelName)) {
            text.setTextColor(ContextCompat.getColor(WriteCommentActivity.this, R.color.color_00bcd6));
            text.setBackgroundResource(R.drawable.tv_shape_00bcd6);
        } else {
            text.setTextColor(ContextCompat.getColor(WriteCommentActivity.this, R.color.color_7f7f7f));
            text.setBackgroundResource(R.drawable.tv_shape_7f7f7f);
        }

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // Tapping toggles selection by name and recolours the chip in place without
                // rebuilding the layout.
                if (selectedTags.contains(tag.labelName)) {
                    textView.setTextColor(ContextCompat.getColor(WriteCommentActivity.this, R.color.color_7f7f7f));
                    textView.setBackgroundResource(R.drawable.tv_shape_7f7f7f);
                    selectedTags.remove(tag.labelName);
                } else {
                    textView.setTextColor(ContextCompat.getColor(WriteCommentActivity.this, R.color.color_00bcd6));
                    textView.setBackgroundResource(R.drawable.tv_shape_00bcd6);
                    selectedTags.add(tag.labelName);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag.isNewAdd) {
                    StyledDialog.buildIosAlert("", "您是否要删除此标签？", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {
                            // Removing by index shifts later tags down, so all chips are rebuilt
                            // below to give each listener its new index.
                            tags.remove(index);

                            headerHolder.flowlayout.removeAllViews();

                            // Drops the name from the selection so a deleted tag is not submitted.
                            if (selectedTags.contains(tag.labelName)) {
                                selectedTags.remove(tag.labelName);
                            }

                            for (int i = 0; i < tags.size(); i++) {
                                addTagView(tags.get(i), i);
                            }

                            if (newTags.contains(tag)) {
                                newTags.remove(tag);
                            }

                            // The add button is re-appended last, restoring the layout of one chip
                            // per tag followed by the button.
                            addTagButton();

                            if (tags.size() == 0) {
                                headerHolder.btn_commit.setBackgroundResource(R.drawable.btn_shape_ececed_fillet);
                                headerHolder.btn_commit.setClickable(false);
                            } else {
                                headerHolder.btn_commit.setBackgroundResource(R.drawable.btn_shape_00bcd6_fillet);
                                headerHolder.btn_commit.setClickable(true);
                            }
                        }
                    }).setBtnText("取消", "删除").setBtnColor(R.color.color_323232, R.color.color_323232, R.color.color_323232).show();
                }
            }
        });

        headerHolder.flowlayout.addView(view);
    }

    /**
     * 评论提交后更新课程的评论状态
     */
    private void changeCommentState() {
        // Sends the course member detail id so the server can record that this lesson now has a
        // comment; the outcome arrives as a COMMENT_CHANGE_STATE_* event.
        Map<String, String> params = getBaseParams();
        params.put("commentType", "tocoach");
        params.put("courseMemberDetailid", String.valueOf(courseMemberDetailId));
        request("backofficeapi/commentlabel/loadall.do", params, new ResponseCallback(WriteCommentActivity.this) {
            @Override
            public void onSuccess(String data, int msgCode) {
                BaseBean baseBean = JSON.parseObject(data, BaseBean.class);
                if (baseBean.getStatus().equals("success")) {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_CHANGE_STATE_SUCCESS, baseBean.getMessage()));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_CHANGE_STATE_FAILED, baseBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int msgCode) {
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_CHANGE_STATE_ERROR, ""));
            }
        });
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        // Requests one page of the coach's comments; results are appended to comments here, while
        // the header count and adapter refresh happen in the COMMENT_GET_COMMENT_LIST_SUCCESS
        // handler.
        Map<String, String> params = getBaseParams();
        params.put("coachId", String.valueOf(courseBean.coachId));
        params.put("pageNum", String.valueOf(pageNum));
        request("backofficeapi/tocoach_comment/app_search.do", params, new ResponseCallback(WriteCommentActivity.this) {
            @Override
            public void onSuccess(String data, int msgCode) {
                MemberCommentBean memberCommentBean = JSON.parseObject(data, MemberCommentBean.class);
                if (memberCommentBean.getStatus().equals("success")) {
                    // Page 1 replaces the list, which covers both the first load and
                    // pull-to-refresh.
                    if (pageNum == 1) {
                        comments.clear();
                    }

                    // An empty page beyond the first means the end was reached, so load-more is
                    // turned off; an empty first page leaves load-more enabled.
                    if (memberCommentBean.getData().list.size() == 0 && pageNum > 1) {
                        Toast.makeText(WriteCommentActivity.this, "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        xrefreshview.setPullLoadEnable(false);
                    } else {
                        xrefreshview.setPullLoadEnable(true);
                    }

                    comments.addAll(memberCommentBean.getData().list);
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_COMMENT_LIST_SUCCESS, memberCommentBean.getMessage()));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_COMMENT_LIST_FAILED, memberCommentBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int msgCode) {
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_COMMENT_LIST_ERROR, ""));
            }
        });
    }

    /**
     * 加载标签列表
     */
    private void loadTags() {
        // Fetches the full tag list for coach comments; the chips are built later on the main
        // thread by the COMMENT_GET_TAG_SUCCESS handler.
        Map<String, String> params = getBaseParams();
        params.put("commentType", "tocoach");
        request("backofficeapi/commentlabel/loadall.do", params, new ResponseCallback(WriteCommentActivity.this) {
            @Override
            public void onSuccess(String data, int msgCode) {
                CommentTag commentTag = JSON.parseObject(data, CommentTag.class);
                if (commentTag.getStatus().equals("success")) {
                    // Replaces rather than appends, so tags mirrors the server list exactly before
                    // any local additions.
                    tags.clear();
                    tags.addAll(commentTag.getData());
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_TAG_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_TAG_FAILED, commentTag.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int msgCode) {
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_GET_TAG_ERROR, ""));
            }
        });
    }

    /**
     * Builds a JSON body from the course, the rating, the selected tags and the typed content, and
     * posts it; the reply becomes a COMMENT_POST_* event.
     */
    private void submitComment(String content) {
        // Checked here because commit only verifies that tags exist, not that any was selected.
        if (selectedTags.size() == 0) {
            ToastUtils.showToast("请选择至少一个标签");
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("coachId", courseBean.coachId);
            params.put("coachName", courseBean.coachName);

            // commentDetails carries the selected tag names followed by the typed text, while
            // commentLabel is sent empty.
            String labels = "";
            for (int i = 0; i < selectedTags.size(); i++) {
                labels += selectedTags.get(i);
                if (i <= tags.size() - 1) {
                    labels += ",";
                }
            }
            if (!"".equals(labels)) {
                labels += content;
            } else {
                labels = content;
            }

            params.put("commentDetails", labels);
            params.put("commentLabel", "");
            params.put("courseCurNum", courseBean.courseCurNum);
            params.put("courseName", courseBean.courseName);
            params.put("courseNum", courseBean.courseNum);
            params.put("courseType", courseBean.courseTypeName);
            params.put("createBy", courseBean.coachId);
            params.put("flowerNum", flowerCount);
            params.put("memberId", courseBean.memberId);
            params.put("memberName", courseBean.memberName);
            params.put("storeId", AppConfig.storeId);
            params.put("tCourseDetailId", courseMemberDetailId);
            requestPost("backofficeapi/tocoach_comment/create.do", params, new ResponseCallback(WriteCommentActivity.this) {
                @Override
                public void onSuccess(String data, int msgCode) {
                    BaseBean baseBean = JSON.parseObject(data, BaseBean.class);
                    if (baseBean.getStatus().equals("success")) {
                        EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_POST_SUCCESS, baseBean.getMessage()));
                    } else {
                        EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_POST_FAILED, baseBean.getMessage()));
                    }
                }

                @Override
                public void onError(Call call, Exception e, int msgCode) {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_POST_ERROR, ""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmit(String name) {
        // Removes the add button, which is the child right after the last tag chip, before the new
        // tag is appended.
        headerHolder.flowlayout.removeViewAt(tags.size());
        CommentTag.DataBean tag = new CommentTag.DataBean();
        tag.labelName = name;
        tag.isNewAdd = true;
        tags.add(tag);
        newTags.add(tag);
        // The new tag's index is its position at the end of tags; the add button is then put back
        // after it.
        addTagView(tag, tags.size() - 1);

        addTagButton();
    }

    /**
     * Holds the header views; ButterKnife.bind fills the fields and hooks btn_commit to commit.
     */
    class HeaderViewHolder {
        @BindView(R.id.image_avatar)
        ImageView image_avatar;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.text_flower_num)
        TextView text_flower_num;
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.edit_comment)
        EditText edit_comment;
        @BindView(R.id.btn_commit)
        Button btn_commit;
        @BindView(R.id.text_comment)
        TextView text_comment;

        HeaderViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.btn_commit)
        void commit() {
            // Checks run in order: rating, then at least one tag, then non-blank text; the first
            // failing one shows a toast and stops.
            if (flowerCount == 0) {
                Toast.makeText(WriteCommentActivity.this, "请给教练打分", Toast.LENGTH_SHORT).show();
                return;
            }

            if (tags.size() == 0) {
                Toast.makeText(WriteCommentActivity.this, "请填写标签", Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtil.isBlank(edit_comment.getText().toString())) {
                Toast.makeText(WriteCommentActivity.this, "请填写评论内容", Toast.LENGTH_SHORT).show();
                return;
            }

            submitComment(headerHolder.edit_comment.getText().toString());
        }
    }

    /**
     * Handles every CourseEvent posted on EventBus, on the main thread, whichever request it came
     * from.
     */
    public void onEventMainThread(CourseEvent event) {
        // Any event ends a pending pull-down or load-more animation, since each request path posts
        // exactly one event.
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        switch (event.getEventType()) {
            case COMMENT_GET_TAG_SUCCESS:
                // Chips are built in tags order and the add button last, giving the layout that
                // onSubmit and the delete handler expect.
                if (tags.size() > 0) {
                    for (int i = 0; i < tags.size(); i++) {
                        addTagView(tags.get(i), i);
                    }
                }
                addTagButton();
                break;
            case COMMENT_GET_TAG_FAILED:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case COMMENT_GET_TAG_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case COMMENT_POST_SUCCESS:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                // Only after the comment is saved is the follow-up request sent.
                changeCommentState();
                break;
            case COMMENT_POST_FAILED:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case COMMENT_POST_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case COMMENT_CHANGE_STATE_SUCCESS:
                // Resets to the first page before reloading, then reports RESULT_OK and closes
                // this screen.
                pageNum = 1;
                loadComments();
                setResult(RESULT_OK);
                finish();
                break;
            case COMMENT_CHANGE_STATE_FAILED:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case COMMENT_CHANGE_STATE_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case COMMENT_GET_COMMENT_LIST_SUCCESS:
                // The header count shows how many comments are loaded so far, not a server total.
                headerHolder.text_comment.setText("学员评价（" + comments.size() + "）");
                adapter.notifyDataSetChanged();
                break;
            case COMMENT_GET_COMMENT_LIST_FAILED:
                // Undoes the increment made by onLoadMore, e.g. a failed page 3 sets pageNum back
                // to 2 so the next load-more asks for page 3 again.
                if (pageNum > 1) pageNum--;
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case COMMENT_GET_COMMENT_LIST_ERROR:
                if (pageNum > 1) pageNum--;
                ToastUtils.showNetworkErrorToast();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_head_back)
    void back() {
        finish();
    }
}
