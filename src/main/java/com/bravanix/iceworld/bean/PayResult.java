package com.bravanix.iceworld.bean;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 returns: resultStatus is the outcome code ("9000" paid,
 * "6001" cancelled, anything else failed) and result the JSON of the trade it paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
