package app.pay;

import android.content.Context;
import android.content.Intent;

import com.bravanix.iceworld.activity.login.LoginActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.FileUtil;
import app.util.SpUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 状态为 403 或 400 时清除登录信息并跳转登录页
 */
public abstract class ResponseCallback extends StringCallback {
    private Context context;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    /**
     * The 403 and 400 checks read the "status" field of the JSON body, not the HTTP code. On
     * either value, the login state is dropped and onSuccess is not called. A body that is not a
     * JSON object goes to onError, as a failed parse.
     */
    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("status") && jsonObject.optString("status").equals("403")
                    || jsonObject.has("status") && jsonObject.optString("status").equals("400")
                    ) {
                        AppConfig.isLoggedIn = false;

                        SpUtils.putBoolean(AppUtils2.getAppContext(), "islogin", false);
                        SpUtils.putString(AppUtils2.getAppContext(), "auth_token", "");

                        AppConfig.authToken = "";
                        File filesDir = AppUtils2.getAppContext().getFilesDir();
                        File cacheDir = AppUtils2.getAppContext().getCacheDir();

                        FileUtil.deleteFolder(filesDir.getAbsolutePath(), true);
                        FileUtil.deleteFolder(cacheDir.getAbsolutePath(), true);

                        // NEW_TASK is required to start an activity from a non-activity context.
                        // token_tag 1 is passed to the login screen.
                        if (context != null) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(AppUtils2.getAppContext(), LoginActivity.class);
                            intent.putExtra("token_tag",1);
                            context.startActivity(intent);
                        }

            }else {

                onSuccess(response, id);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onError(null, e, id);
        }
    }

    public abstract void onSuccess(String response, int id);
}
