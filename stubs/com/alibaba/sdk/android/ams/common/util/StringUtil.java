// Stand-in for StringUtil of Alibaba's AMS common library (com.alibaba.sdk.android.ams, not served by Maven Central).
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
