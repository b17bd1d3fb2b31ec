package app.util;

/**
 * Returns the string SpUtils stores under "wx_app_id" through the application context, with "" as
 * the default.
 */
public class WxConfig {

    public static String getWxAppId(String buildFlavor) {
        String result = SpUtils.getString(AppUtils2.getAppContext(), "wx_app_id", "");
        return result;
    }
}
