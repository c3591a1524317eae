// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.spg.model;

/**
 * The union SDK's payment result: the order id and
 * pay code of a paid order.
 */
public class PaymentResultInfo {
    private final String mCpOrderId;
    private final String mPayCode;

    public PaymentResultInfo(String cpOrderId, String payCode) {
        mCpOrderId = cpOrderId;
        mPayCode = payCode;
    }

    @Override
    public String toString() {
        return "PaymentResultInfo{cpOrderId=" + mCpOrderId + ", payCode=" + mPayCode + "}";
    }
}
