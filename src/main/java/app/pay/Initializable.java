/*
 * Declares one init(Context) hook, extended by each repository and view interface here.
 */
package app.pay;

import android.content.Context;

/**
 * Repository初始化接口
 */
public interface Initializable {
    void init(Context context);
}
