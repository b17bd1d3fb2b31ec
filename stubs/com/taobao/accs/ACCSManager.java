// Stand-in for ACCSManager of Taobao's ACCS channel (com.taobao.accs, not served by Maven Central; the channel behind Alibaba Cloud Push, not rebuilt).
package com.taobao.accs;

import android.content.Context;

/** The channel's application context, set when the push service is initialised. */
public class ACCSManager {
    public static Context mContext;
}
