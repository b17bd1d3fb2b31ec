/*
 * Keeps the server's prepay answer as a status and message envelope around a DataBean of six
 * strings. Those strings go to WeChat together with paySign, the signature made over them, so they
 * are carried as received, timestamp included as text. Nothing here builds or checks the
 * signature; the class only stores what the server sends.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

/**
 * The WeChat prepay order: the fields the app hands to WeChat's PayReq.
 */
public class WeiXinPayBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names follow WeChat's own parameter spellings, lowercase appid, partnerid, prepayid
     * and noncestr beside camel-case paySign, so keep them as they are if fields are mapped by
     * name.
     */
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A String, as PayReq takes the timestamp as text; no conversion to a number happens here.
         */
        private String timestamp;
        /**
         * The signature over the other values; changing any of them after it was made makes WeChat
         * reject the payment.
         */
        private String paySign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
