// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.spg.model;

/**
 * The union SDK's subscription: one accepted
 * purchase, valid until its expiration date (times in ms).
 */
public class EPSubscriptionInfo {
    private final String mPayCode;
    private final long mPurchaseTime;
    private final long mExpirationDate;

    public EPSubscriptionInfo(String payCode, long purchaseTime, long expirationDate) {
        mPayCode = payCode;
        mPurchaseTime = purchaseTime;
        mExpirationDate = expirationDate;
    }

    public String getPayCode() {
        return mPayCode;
    }

    public boolean isSubsValid() {
        return System.currentTimeMillis() < mExpirationDate;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public long getExpirationDate() {
        return mExpirationDate;
    }
}
