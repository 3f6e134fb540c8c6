// Stand-in for the NetEase IM UI kit user-info helper (com.netease.nim.uikit.business.uinfo.UserInfoHelper): no user profiles are held, so the account is the name.
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        return account;
    }
}
