package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;

/**
 * Debug switch of the server the app talks to: shows the current server address for editing and,
 * on "切换", keeps the new address (it also applies after a restart) and hands it to onSwitched,
 * which logs out and relaunches the app.
 */
public class EnvSwitchDialog {

    public static void showEnvDialog(final Activity activity, final Utils.Consumer<? super String> onSwitched) {
        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(AppConfig.baseUrl);
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(activity)
                .setTitle("切换服务器环境")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("切换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = input.getText().toString().trim();
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            ToastUtils.showToast("请输入以 http:// 或 https:// 开头的地址");
                            return;
                        }
                        if (url.equals(AppConfig.baseUrl)) {
                            return;
                        }
                        AppConfig.setBaseUrl(url);
                        SpUtils.putString(activity, AppConfig.ENV_BASE_URL_KEY, AppConfig.baseUrl);
                        onSwitched.accept(AppConfig.baseUrl);
                    }
                })
                .show();
    }
}
