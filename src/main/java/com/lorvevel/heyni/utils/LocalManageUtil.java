package com.lorvevel.heyni.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorvevel.heyni.data.SharedPreferencesUtil;

import java.util.Locale;

/**
 * The app language: 1 simplified Chinese, 2 traditional Chinese, 3 English. Until one is saved
 * the system language applies.
 */
public class LocalManageUtil {

    /**
     * Saves the choice and applies it to the application resources; activities created afterwards
     * use it through setLocal.
     */
    public static void saveSelectLanguage(Context context, int select) {
        SharedPreferencesUtil.getInstance(context).setSelectLanguage(select);
        setApplicationLanguage(context.getApplicationContext());
    }

    public static void setApplicationLanguage(Context context) {
        Locale locale = getSetLocale(context);
        if (locale != null) {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * context with the saved language, for Activity.attachBaseContext.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private static Locale getSetLocale(Context context) {
        switch (SharedPreferencesUtil.getInstance(context).getSelectLanguage()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                return null;
        }
    }
}
