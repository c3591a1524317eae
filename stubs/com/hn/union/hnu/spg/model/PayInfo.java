// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.spg.model;

/**
 * The union SDK's payment request.
 */
public class PayInfo {
    private String mCpOrderId;
    private String mPayCode;

    public void setCpOrderId(String cpOrderId) {
        mCpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return mCpOrderId;
    }

    public void setPayCode(String payCode) {
        mPayCode = payCode;
    }

    public String getPayCode() {
        return mPayCode;
    }
}
