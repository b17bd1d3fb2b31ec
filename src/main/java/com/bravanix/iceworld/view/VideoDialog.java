/*
 * Shows a promotional video in a full-width dialog, with a one-line title above it and a close
 * button at the top right, all built in code rather than from a layout file. The "video" argument
 * becomes a URI through videoUri, which reads AppConfig.streamVideo to choose between a web
 * address and a file on external storage. Playback starts once the media is prepared, and the
 * dialog dismisses itself when the video ends. onStart gives the window a transparent background
 * and full width, and onDestroyView stops playback before the view is torn down.
 */
package com.bravanix.iceworld.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import app.util.AppConfig;

/**
 * 首页宣传视频弹窗。参数 "video"：流播时为完整地址，否则为已下载到 /IceWorld/&lt;videoKey&gt;/ 下的文件名；
 * 参数 "title"：显示在视频上方。播放结束或点关闭时消失。
 */
public class VideoDialog extends DialogFragment {

    /**
     * Kept as a field so onDestroyView can stop the playback that onCreateView started.
     */
    private VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The FrameLayout stacks its children: the video is centred, the title sits at the top,
        // and the close button is laid over the title's right end.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        videoView = new VideoView(inflater.getContext());
        // The video keeps a fixed height of 220dp whatever the screen size; the dialog's height
        // wraps around the root.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(220), Gravity.CENTER));

        TextView titleView = new TextView(inflater.getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The 48dp right padding matches the close button's width, so a long title is cut with an
        // ellipsis before it runs under the button.
        titleView.setPadding(dp(12), dp(12), dp(48), dp(12));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        TextView closeView = new TextView(inflater.getContext());
        closeView.setText("✕");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        closeView.setGravity(Gravity.CENTER);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(closeView, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.END));

        Bundle arguments = getArguments();
        // With no arguments or an empty "video", no URI or listeners are set, so the dialog shows
        // only the title and stays until the close button is pressed.
        String video = arguments == null ? null : arguments.getString("video");
        titleView.setText(arguments == null ? null : arguments.getString("title"));
        if (!TextUtils.isEmpty(video)) {
            videoView.setVideoURI(videoUri(video));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts only after the player has prepared the media, so playback begins as
                    // soon as it can.
                    videoView.start();
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Uses the state-loss variant because playback can end after the host has
                    // saved its state, and plain dismiss() would then throw.
                    dismissAllowingStateLoss();
                }
            });
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // A transparent window background removes the default dialog frame, leaving only the
            // black root visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops playback before the views go away so the player does not keep decoding for a view
        // that no longer exists.
        videoView.stopPlayback();
        super.onDestroyView();
    }

    /**
     * A streamed video is played from its address; otherwise from the copy the home page
     * downloaded into the folder named after AppConfig.videoKey.
     */
    private Uri videoUri(String video) {
        if (AppConfig.streamVideo) {
            return Uri.parse(video);
        }
        // For example, with streamVideo off, videoKey "k" and video "a.mp4", the file is <external
        // storage>/IceWorld/k/a.mp4.
        File file = new File(Environment.getExternalStorageDirectory(),
                "IceWorld/" + AppConfig.videoKey + "/" + video);
        return Uri.fromFile(file);
    }

    private int dp(int dp) {
        // Converts dp to pixels with rounding; at density 2.0, dp(48) returns 96.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
