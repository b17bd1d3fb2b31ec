/*
 * Builds the app's dialogs from layout resources. Each factory inflates a layout, sets texts and
 * click listeners, sets the content view, turns off dismissal by outside touch and returns the
 * Dialog. Only createAgreementDialog calls show(); for the others the caller shows the dialog.
 * Listeners supplied by the caller are attached unchanged and are never wrapped with a dismiss, so
 * those listeners must close the dialog themselves. The two agreement dialogs turn fixed character
 * ranges into clickable spans that open WebDataActivity with "title" and "Url" extras.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;

import app.callback.AgreementCallback;

public class DialogFactory {
    // 带标题的选择对话框，第二个按钮可隐藏
    public static Dialog createChoiceDialog(String type, final Activity activity, String title,
                                            String confirmText, View.OnClickListener handler, boolean isOK, View.OnClickListener myClick) {
        // The title argument becomes the cancel button text and type becomes the body text.
        // handler goes on the cancel button. myClick is attached only when isOK is true; otherwise
        // the confirm button and divider are hidden.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comman_choice2, null);
        final Dialog dialog = new Dialog(activity, R.style.NormalDialog);
        TextView confirmTextView = (TextView) view.findViewById(R.id.choice_confirm);
        TextView cancelTextView = (TextView) view.findViewById(R.id.choice_cancel);
        View divider = view.findViewById(R.id.choice_divider);
        TextView checkT = (TextView) view.findViewById(R.id.tv_text);
        confirmTextView.setText(confirmText);
        cancelTextView.setText(title);
        checkT.setText(type);
        cancelTextView.setOnClickListener(handler);
        if (isOK) {
            confirmTextView.setOnClickListener(myClick);
        } else {
            confirmTextView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 关于创建声明协议界面
     *
     */
    public static Dialog createPrivacyDialog(final Activity activity, final AgreementCallback callback) {
        // Hard-codes its text, and on agreement also writes first-launch flags. Unlike
        // createAgreementDialog, it is not shown here and stays cancelable with the back key.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
        final Dialog dialog = new Dialog(activity, R.style.NormalDialog);

        final TextView tvTitleAgreement = (TextView)view.findViewById(R.id.disagree);
        final TextView tvTextAgreement = (TextView)view.findViewById(R.id.tv_text);
        final TextView btn_agreeAgreement = (TextView)view.findViewById(R.id.agree);

        // In this exact string, ranges 25 to 31 and 32 to 38 (end exclusive) cover 《用户协议》 and
        // 《隐私政策》, brackets included. Any edit to the text requires recomputing both ranges.
        SpannableString spannableString = new SpannableString("感谢您使用星河乐园！在您使用星河乐园前，请认真阅读《用户协议》与《隐私政策》的全部内容。以了解用户权利义务和个人信息处理规则。");
        spannableString.setSpan(new LinkSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebDataActivity.class);
                intent. putExtra("title", "“星河乐园”平台会员服务协议");
                intent. putExtra("Url", AppConfig.USER_AGREEMENT_URL);
                activity.startActivity(intent);
            }
        }, 25, 31, 18);
        spannableString.setSpan(new LinkSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebDataActivity.class);
                intent. putExtra("title", "“星河乐园”用户隐私政策");
                intent. putExtra("Url", AppConfig.PRIVACY_POLICY_URL);
                activity.startActivity(intent);
            }
        }, 32, 38, 18);
        // ClickableSpan clicks are only delivered with LinkMovementMethod; the transparent
        // highlight removes the tap background on the link.
        tvTextAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvTextAgreement.setText(spannableString);
        tvTextAgreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        tvTitleAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: notify the callback, dismiss, then finish the host activity.
                callback.userNotAgreed();
                dialog.dismiss();
                activity.finish();
            }
        });
        btn_agreeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the flags and sets AppConfig.agreementAccepted before calling
                // userAgreed, so the callback already sees the accepted state.
                SpUtils.putBoolean(activity, AppConfig.firstLaunchKey, false);
                AppConfig.agreementAccepted = true;
                SpUtils.putBoolean(activity, "isNotfirst", true);
                callback.userAgreed();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Shared link style: fixed colour 0xff0bb5ed with no underline. onClick does nothing here, and
     * each use overrides it.
     */
    public static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff0bb5ed);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public static Dialog createSingleButtonDialog(
            Context context, String message, View.OnClickListener clickListener) {
        // The dialog is created with a Context rather than an Activity, and clickListener alone
        // decides whether the dialog closes.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_only_comfirm, null);
        Dialog dialog = new Dialog(context, R.style.NormalDialog);
        TextView messageView = (TextView) view.findViewById(R.id.tv_text);
        TextView confirmView = (TextView) view.findViewById(R.id.agree);
        messageView.setText(message);
        confirmView.setOnClickListener(clickListener);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog createCallDialog(final String phone, final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comman_choice, null);
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        TextView checkText = (TextView) view.findViewById(R.id.title);
        checkText.setText(phone);
        TextView confirmTextView = (TextView) view.findViewById(R.id.confirm);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Both buttons get the caller's listeners directly; neither dismisses the dialog on its own.
     */
    public static Dialog createTwoButtonDialog(final String message, final Activity activity,
                                               final View.OnClickListener confirmClick, final View.OnClickListener cancelClick,
                                               final String confirmText, final String cancelText) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comman_choice, null);
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        TextView checkText = (TextView) view.findViewById(R.id.title);
        checkText.setText(message);
        TextView confirmTextView = (TextView) view.findViewById(R.id.confirm);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel);

        confirmTextView.setText(confirmText);
        cancelTextView.setText(cancelText);
        confirmTextView.setOnClickListener(confirmClick);
        cancelTextView.setOnClickListener(cancelClick);

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 关于创建声明协议界面
     *
     */
    public static Dialog createAgreementDialog(final Activity activity, final AgreementCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
        final Dialog dialog = new Dialog(activity, R.style.NormalDialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTextAgreement = (TextView) view.findViewById(R.id.tv_text);
        TextView btn_disagreeAgreement = (TextView) view.findViewById(R.id.disagree);
        TextView btn_agreeAgreement = (TextView) view.findViewById(R.id.agree);

        tvTitle.setText(activity.getResources().getString(R.string.title_with_tips));
        // The span ranges below, 24 to 30 and 31 to 37, are fixed offsets into
        // R.string.content_dialog_string, so they must move with any edit to that resource text.
        SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.content_dialog_string));
        spannableString.setSpan(new LinkSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebDataActivity.class);
                intent. putExtra("title", "“星河乐园”平台会员服务协议");
                intent. putExtra("Url", AppConfig.USER_AGREEMENT_URL);
                activity.startActivity(intent);
            }
        }, 24, 30, 18);
        spannableString.setSpan(new LinkSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebDataActivity.class);
                intent. putExtra("title", "“星河乐园”用户隐私政策");
                intent. putExtra("Url", AppConfig.PRIVACY_POLICY_URL);
                activity.startActivity(intent);
            }
        }, 31, 37, 18);
        tvTextAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvTextAgreement.setText(spannableString);
        tvTextAgreement.setHighlightColor(activity.getResources().getColor(
                android.R.color.transparent));
        btn_disagreeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.userNotAgreed();
                dialog.dismiss();
                activity.finish();
            }
        });
        btn_agreeAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike createPrivacyDialog, agreeing here writes no preferences and only
                // notifies the callback.
                callback.userAgreed();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch can close it, and because show() is called
        // here, callers receive a dialog that is already visible.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    // 创建升级弹窗
    public static Dialog createUpdateDialog(Context context, boolean isForUpgrade, View.OnClickListener
            updateOnClickListener) {
        // When isForUpgrade is true, the cancel button becomes INVISIBLE, so it keeps its space,
        // and the dialog cannot be cancelled. The only way out is then updateOnClickListener.
        View view = View.inflate(context, R.layout.dialog_update, null);
        // 创建自定义样式dialog
        final Dialog dialog = new Dialog(context, R.style.MaterialDialogSheet);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // isForUpgrade 为 true 时隐藏取消按钮
        tv_cancel.setVisibility(isForUpgrade ? View.INVISIBLE : View.VISIBLE);
        //提示内容
        tv_content.setText("检测到新版本，请立即更新");
        // 确认更新
        tv_ok.setOnClickListener(updateOnClickListener);
        // 取消更新
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 将布局设置给Dialog
        dialog.setContentView(view);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置dialog宽度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height are both set to MATCH_PARENT on the window's attributes object.
        lp.width = lp.MATCH_PARENT;
        // 设置dialog高度
        lp.height = lp.MATCH_PARENT;
        // 点击外部Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        // 按返回键Dialog不消失
        dialog.setCancelable(false);
        return dialog;
    }
}
