package app.util;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing server replies.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
