package com.lorvevel.heyni.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class MatchesUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean matchesEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * Letters, digits or underscore, 6 to 20 long (the rule of GEditTextUtil.checkPassword).
     */
    public static boolean matchesPassword(String password) {
        return GEditTextUtil.checkPassword(password);
    }
}
