package app.rx;

import android.content.Context;
import android.content.Intent;

import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.base.BaseView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.SpUtils;
import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Observer the presenters subscribe with. Subclasses handle onNext; a failure is shown through
 * the view given here (a presenter that overrides onError calls super first), and an answer that
 * says the login is no longer valid drops the login and opens the login screen.
 */
public abstract class ResponseObserver<T> extends DisposableObserver<T> {
    private final BaseView baseView;

    public ResponseObserver(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException && ((ApiException) e).isSessionExpired()) {
            onSessionExpired();
            return;
        }
        if (baseView != null) {
            baseView.showErrorMsg(errorMessage(e));
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * The text a failure is shown with.
     */
    public static String errorMessage(Throwable e) {
        if (e instanceof ApiException) {
            String message = e.getMessage();
            return message != null && !message.isEmpty() ? message : "请求失败";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return "请求失败，请稍后重试";
    }

    /**
     * Same steps as app.pay.ResponseCallback for status 403/400: the stored token and login flag
     * are cleared and the login screen opens with token_tag 1.
     */
    private void onSessionExpired() {
        Context context = AppUtils2.getAppContext();
        AppConfig.isLoggedIn = false;
        AppConfig.authToken = "";
        if (context == null) {
            return;
        }
        SpUtils.putBoolean(context, "islogin", false);
        SpUtils.putString(context, "auth_token", "");
        if (baseView != null) {
            baseView.showErrorMsg("登录已失效，请重新登录");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("token_tag", 1);
        context.startActivity(intent);
    }
}
