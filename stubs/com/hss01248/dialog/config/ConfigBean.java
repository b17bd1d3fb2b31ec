// Stand-in for DialogUtil's ConfigBean (com.hss01248.dialog, not served by Maven Central): only the members this app uses.
package com.hss01248.dialog.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

/** What a StyledDialog.buildXxx call describes; show() makes and shows the Android dialog. */
public class ConfigBean {

    private final boolean loading;
    private final CharSequence title;
    private final CharSequence msg;
    private final MyDialogListener listener;
    private CharSequence[] btnTexts = {"确定", "取消", ""};
    private int[] btnColors;

    private ConfigBean(boolean loading, CharSequence title, CharSequence msg, MyDialogListener listener) {
        this.loading = loading;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
    }

    public static ConfigBean loading(CharSequence msg) {
        return new ConfigBean(true, null, msg, null);
    }

    public static ConfigBean iosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(false, title, msg, listener);
    }

    /** Texts of the first, second and third buttons, left to right; an empty text hides that button. */
    public ConfigBean setBtnText(CharSequence... texts) {
        CharSequence[] all = {"", "", ""};
        System.arraycopy(texts, 0, all, 0, Math.min(texts.length, 3));
        btnTexts = all;
        return this;
    }

    /** Colour resources of the first, second and third button texts. */
    public ConfigBean setBtnColor(int btn1Color, int btn2Color, int btn3Color) {
        btnColors = new int[]{btn1Color, btn2Color, btn3Color};
        return this;
    }

    public Dialog show() {
        Context host = StyledDialog.hostContext();
        if (loading) {
            ProgressDialog dialog = new ProgressDialog(host);
            dialog.setMessage(msg);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            StyledDialog.addLoading(dialog);
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        // The platform lays the negative button left of the positive one, so the first button is
        // the negative one and the second the positive one.
        if (!TextUtils.isEmpty(btnTexts[0])) {
            builder.setNegativeButton(btnTexts[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onFirst();
                }
            });
        }
        if (!TextUtils.isEmpty(btnTexts[1])) {
            builder.setPositiveButton(btnTexts[1], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onSecond();
                }
            });
        }
        if (!TextUtils.isEmpty(btnTexts[2])) {
            builder.setNeutralButton(btnTexts[2], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onThird();
                }
            });
        }
        AlertDialog dialog = builder.show();
        if (btnColors != null) {
            int[] which = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                Button button = dialog.getButton(which[i]);
                if (button != null) {
                    button.setTextColor(ContextCompat.getColor(host, btnColors[i]));
                }
            }
        }
        return dialog;
    }
}
