/*
 * Stores the IM login account and token as strings in the private "nim" SharedPreferences file.
 * Each save opens its own editor and applies asynchronously, so the write does not block the
 * caller.
 */
package com.lorvevel.heyni.nim.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvevel.heyni.application.GApplication;

/**
 * The IM login (account and token) kept in SharedPreferences.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // Each call looks the file up through the application instance, so GApplication must exist
        // before any save.
        return GApplication.getInstance().getSharedPreferences("nim", Context.MODE_PRIVATE);
    }
}
