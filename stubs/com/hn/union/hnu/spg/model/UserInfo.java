// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.spg.model;

/**
 * The union SDK's signed-in user.
 */
public class UserInfo {
    private final String mUserId;
    private final String mUserName;

    public UserInfo(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + mUserId + ", userName=" + mUserName + "}";
    }
}
