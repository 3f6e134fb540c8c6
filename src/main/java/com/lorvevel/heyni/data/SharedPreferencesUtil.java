package com.lorvevel.heyni.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's preferences file. One instance per process.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "heyni_prefs";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String SHOW_WELCOME = "show_welcome";
    private static final String DEVICE_ID = "device_id";
    private static final String CLIENT_ID = "client_id";
    private static final String UPD_PIC = "upd_pic";
    private static final String SCREEN_WIDTH = "screen_width";
    private static final String SCREEN_HEIGHT = "screen_height";
    private static final String SELECT_LANGUAGE = "select_language";

    private static SharedPreferencesUtil instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    /**
     * Bearer token of the logged-in user; "" when logged out.
     */
    public String getAccessToken() {
        return sp.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        sp.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * Whether the guide pages still have to be shown (true until WelcomeActivity clears it).
     */
    public boolean getShowWelcome() {
        return sp.getBoolean(SHOW_WELCOME, true);
    }

    public void setShowWelcome(boolean showWelcome) {
        sp.edit().putBoolean(SHOW_WELCOME, showWelcome).apply();
    }

    public String getDeviceId() {
        return sp.getString(DEVICE_ID, "");
    }

    /**
     * Push client id; null until the push service has reported one.
     */
    public String getClientId() {
        return sp.getString(CLIENT_ID, null);
    }

    public void setClientId(String clientId) {
        sp.edit().putString(CLIENT_ID, clientId).apply();
    }

    /**
     * JSON map of the form fields of the next upload, for the request signer.
     */
    public String getUpdPic() {
        return sp.getString(UPD_PIC, "");
    }

    public void setUpdPic(String updPic) {
        sp.edit().putString(UPD_PIC, updPic).apply();
    }

    public void setScreenWidth(int width) {
        sp.edit().putInt(SCREEN_WIDTH, width).apply();
    }

    public void setScreenHeight(int height) {
        sp.edit().putInt(SCREEN_HEIGHT, height).apply();
    }

    /**
     * Language chosen in the app (LocalManageUtil codes); 0 when none was saved.
     */
    public int getSelectLanguage() {
        return sp.getInt(SELECT_LANGUAGE, 0);
    }

    public void setSelectLanguage(int select) {
        sp.edit().putInt(SELECT_LANGUAGE, select).apply();
    }
}
