package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that records a paid experience lesson for the member, with the payments made.
 */
public class CreateExpRecordBean implements Serializable {
    public int coachId;
    public int storeId;
    public int courseId;
    public int courseTypeId;
    public int memberId;
    public int orderId;
    public String day;
    public String timeOfDay;
    public double price;
    public List<PaymentsBean> payments;

    public static class PaymentsBean implements Serializable {
        public String type;
        public double amount;
    }
}
