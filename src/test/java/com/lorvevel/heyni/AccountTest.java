/*
 * Drives the app's account screens end to end under Robolectric, using AppHost to launch, click
 * and settle against the local backend replacement, then checks the screen reached, toast texts,
 * the stored access token and the user data. The helpers here act on AppHost.front(), so each step
 * works on whichever screen is on top after the last settle. Some tests change the backend's
 * seeded data, or swap the backend for a server that always fails, to reach error paths.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.activity.SplashActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.main.login.ForgetPasswordActivity;
import com.lorvevel.heyni.main.login.ForgetPasswordCompleteActivity;
import com.lorvevel.heyni.main.login.LoginActivity;
import com.lorvevel.heyni.main.login.SetLanguageActivity;
import com.lorvevel.heyni.main.register.RegisterParams;
import com.lorvevel.heyni.main.register.RegisterSuccessActivity;
import com.lorvevel.heyni.main.register.SetPwdActivity;
import com.lorvevel.heyni.main.register.WhatEmailActivity;
import com.lorvevel.heyni.main.register.WhatNameActivity;
import com.lorvevel.heyni.main.register.WhatSexActivity;
import com.lorvevel.heyni.main.register.WhyStudyActivity;
import com.lorvevel.heyni.widget.GEditText;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

/** J1, J3-J7, J45: start, entry screen, login, password reset, sign-up, language, forced logout. */
public class AccountTest extends AppTest {
    private static Activity entry() {
        // The welcome preference is turned off before launching; the assert below then checks that
        // the start ends on FirstActivity, where the tests begin.
        SharedPreferencesUtil.getInstance(AppHost.app()).setShowWelcome(false);
        Activity first = AppHost.launch();
        assertEquals(FirstActivity.class, first.getClass());
        return first;
    }

    private static void type(int id, String text) {
        View v = AppHost.front().findViewById(id);
        // A field can be the app's GEditText or a plain EditText; each is filled through its own
        // setText.
        if (v instanceof GEditText) ((GEditText) v).setText(text);
        else ((EditText) v).setText(text);
    }

    /** Clicks without running the clock, returns what the screen shows, then lets a snackbar go. */
    private static String tap(int id) {
        Activity a = AppHost.front();
        // Unlike AppHost.click this waits for no backend answer and opens no new screen, so it
        // suits input checks that keep the same screen.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String seen = AppHost.describe(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return seen;
    }

    private static String text(int res) {
        return AppHost.front().getString(res);
    }

    private static String imAccount() {
        // Mode 0 is Context.MODE_PRIVATE; the result is null until an account is stored in the
        // "nim" file, so comparing it with user.accid shows the IM login used this user.
        return AppHost.app().getSharedPreferences("nim", 0).getString("account", null);
    }

    @Test
    public void storedTokenOpensMainAfterImLoginAndHandsOnPushData() {
        Activity main = AppHost.launchSignedIn();
        assertEquals(MainActivity.class, main.getClass());
        UserBean user = GApplication.getInstance().getUserBean();
        assertEquals(AppHost.DEMO_EMAIL, user.email);
        assertEquals(user.accid, imAccount());

        PushTypeData push = new PushTypeData();
        push.type = "1001";
        push.content = "Your lesson starts soon";
        // The splash is built directly, outside AppHost's screen list; settle then opens what it
        // starts, and the push data must reach the new MainActivity's intent.
        Robolectric.buildActivity(SplashActivity.class, new Intent(AppHost.app(), SplashActivity.class)
                .putExtra("pushTypeData", push)).setup();
        main = AppHost.settle();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Your lesson starts soon",
                ((PushTypeData) main.getIntent().getSerializableExtra("pushTypeData")).content);
    }

    @Test
    public void storedTokenWhoseImLoginFailsOpensTheEntryScreen() throws Exception {
        // Blanks wy_token on the first seeded student in the backend state before the signed-in
        // launch, which must then end on the entry screen rather than main.
        ReflectionHelpers.setField(AppHost.<List<?>>backendState("students").get(0), "wy_token", "");
        assertEquals(FirstActivity.class, AppHost.launchSignedIn().getClass());
    }

    @Test
    public void entryScreenOpensBothAgreementsInTheWebView() {
        entry();
        Activity web = AppHost.click(R.id.register_protocol);
        assertEquals(WebViewActivity.class, web.getClass());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/pages/terms"));
        assertTrue(AppHost.describe(web).contains(text(R.string.service_agreement)));
        // Finishing the web screen makes AppHost.front() return the entry screen again, because it
        // skips finishing activities, so the second click lands there.
        web.finish();
        web = AppHost.click(R.id.private_protocol);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/pages/privacy"));
        assertTrue(AppHost.describe(web).contains(text(R.string.privacy)));
    }

    @Test
    public void emailLoginChecksInputShowsServerMessageThenOpensMain() {
        entry();
        assertEquals(LoginActivity.class, AppHost.click(R.id.btn_login).getClass());
        // The checks run in order: empty e-mail, then an address without @, then a missing
        // password, each read by tap on the still-open login screen.
        assertTrue(tap(R.id.button).contains(text(R.string.input_email)));
        type(R.id.login_account, "demo.heyni.test");
        assertTrue(tap(R.id.button).contains(text(R.string.email_error)));
        type(R.id.login_account, AppHost.DEMO_EMAIL);
        assertTrue(tap(R.id.button).contains(text(R.string.please_input_pwd)));
        type(R.id.login_password, "wrong-one");
        // A wrong password keeps the login screen, shows the backend's message as a toast and
        // stores no token.
        assertEquals(LoginActivity.class, AppHost.click(R.id.button).getClass());
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken());

        type(R.id.login_password, AppHost.DEMO_PASSWORD);
        assertEquals(MainActivity.class, AppHost.click(R.id.button).getClass());
        // A real login stores a non-empty token and logs the IM account in as the user's accid.
        assertTrue(SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken().length() > 0);
        assertEquals(GApplication.getInstance().getUserBean().accid, imAccount());
    }

    @Test
    public void forgottenPasswordSendsMailAndReturnsToLogin() {
        entry();
        AppHost.click(R.id.btn_login);
        assertEquals(ForgetPasswordActivity.class, AppHost.click(R.id.to_forget).getClass());
        type(R.id.edit_email_address, "nobody@heyni.test");
        // An unknown address keeps the reset screen and shows the backend's message; the seeded
        // address moves on to the completion screen, whose button leads back to login.
        assertEquals(ForgetPasswordActivity.class, AppHost.click(R.id.right_text).getClass());
        assertEquals("No account with this e-mail", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_email_address, AppHost.DEMO_EMAIL);
        assertEquals(ForgetPasswordCompleteActivity.class, AppHost.click(R.id.right_text).getClass());
        assertEquals(LoginActivity.class, AppHost.click(R.id.button).getClass());
    }

    @Test
    public void signUpWizardRegistersWithChosenLanguageAndLogsIn() {
        entry();
        assertEquals(SetLanguageActivity.class, AppHost.click(R.id.btn_register).getClass());
        // Hong Kong Chinese, checked at the end as default_lang "zh-HK".
        AppHost.front().findViewById(R.id.radio_chinese_hk).performClick();
        assertEquals(WhyStudyActivity.class, AppHost.click(R.id.next_step).getClass());
        // Each wizard step is first tried with its input missing, and tap reads the hint while the
        // screen stays.
        assertTrue(tap(R.id.next_step).contains(text(R.string.please_select_one)));
        AppHost.front().findViewById(R.id.radio_social).performClick();
        assertEquals(WhatNameActivity.class, AppHost.click(R.id.next_step).getClass());
        type(R.id.last_name, "Lee");
        assertTrue(tap(R.id.next_step).contains(text(R.string.input_first_name)));
        type(R.id.first_name, "Ann");
        // The last name was typed alone to get the first-name hint; clearing it now gives the
        // last-name hint.
        type(R.id.last_name, "");
        assertTrue(tap(R.id.next_step).contains(text(R.string.input_last_name)));
        type(R.id.last_name, "Lee");
        assertEquals(WhatSexActivity.class, AppHost.click(R.id.next_step).getClass());
        AppHost.front().findViewById(R.id.woman).performClick();
        assertTrue(tap(R.id.next_step).contains(text(R.string.input_birthday)));
        AppHost.front().findViewById(R.id.birth_date_value).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March and the stored birthday reads
        // "2000-3-5", without zero padding.
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback so the birthday is set before next_step is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WhatEmailActivity.class, AppHost.click(R.id.next_step).getClass());
        type(R.id.email_address, AppHost.DEMO_EMAIL);
        assertEquals(WhatEmailActivity.class, AppHost.click(R.id.next_step).getClass());
        // The seeded demo address is refused as already registered, keeping the wizard on the
        // e-mail step.
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        type(R.id.email_address, "ann@heyni.test");
        assertEquals(SetPwdActivity.class, AppHost.click(R.id.next_step).getClass());
        type(R.id.password, "ann12345");
        Activity success = AppHost.click(R.id.next_step);
        assertEquals(RegisterSuccessActivity.class, success.getClass());
        // The success screen shows the last name before the first name.
        assertTrue(AppHost.describe(success).contains("Lee Ann"));
        // The success screen asks for the password again and logs in with it.
        type(R.id.password_et, "ann12345");
        assertEquals(MainActivity.class, AppHost.click(R.id.button).getClass());

        UserBean user = GApplication.getInstance().getUserBean();
        assertEquals("ann@heyni.test", user.email);
        assertEquals("zh-HK", user.default_lang);
        assertEquals("2000-3-5", user.birthday);
        // Choosing woman is stored as sex 2.
        assertEquals(2, user.sex);
        assertEquals(user.accid, imAccount());
    }

    @Test
    public void registerSuccessScreenOpensThroughStartSelfAndWithoutItsExtraStaysOnLogin() {
        Activity first = entry();
        RegisterParams params = new RegisterParams();
        params.email = "ann@heyni.test";
        RegisterSuccessActivity.startSelf(first, params);
        Activity success = AppHost.settle();
        assertEquals(RegisterSuccessActivity.class, success.getClass());
        // describe wraps each text in brackets, so this matches a view whose whole text is the
        // address passed through startSelf's params.
        assertTrue(AppHost.describe(success).contains("[ann@heyni.test]"));
        // Opened without startSelf's extra, the screen takes a password but its button does not
        // leave it.
        first.startActivity(new Intent(first, RegisterSuccessActivity.class));
        AppHost.settle();
        type(R.id.password_et, "ann12345");
        assertEquals(RegisterSuccessActivity.class, AppHost.click(R.id.button).getClass());
    }

    @Test
    public void defaultLanguageIsSavedOnTheServer() {
        Activity main = AppHost.launchSignedIn();
        // After next_step the screen must finish itself with RESULT_OK and a toast rather than
        // open another screen.
        SetLanguageActivity.start(main, -1);
        Activity lang = AppHost.settle();
        assertEquals(SetLanguageActivity.class, lang.getClass());
        lang.findViewById(R.id.radio_chinese_cn).performClick();
        AppHost.click(R.id.next_step);
        assertTrue(lang.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lang).getResultCode());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The language must be saved on the server, read back through MeTest.info().
        assertEquals("zh-CN", MeTest.info().user.default_lang);
    }

    @Test
    public void rejectedTokenLogsOutAtStartAndWhileRunning() {
        Activity main = AppHost.launchSignedIn();
        // A token the backend never issued: the request made by the Me tab is refused, which must
        // close main, clear the token and open the entry screen.
        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken("expired");
        assertEquals(FirstActivity.class, AppHost.click(R.id.tab_me).getClass());
        assertTrue(main.isFinishing());
        assertEquals("", SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken());

        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken("expired");
        // The same rejected token at start must lead straight to the entry screen.
        assertEquals(FirstActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void nonOkAnswerShowsServiceError() throws Exception {
        // The port comes from the api_base_url setting the app uses, so the app's requests reach
        // the server made below.
        int port = android.net.Uri.parse(AppHost.app().getString(R.string.api_base_url)).getPort();
        // Frees the port and closes earlier screens before the failing server binds it.
        AppHost.stopBackend();
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        broken.createContext("/", ex -> {
            // Status 500 with length -1, which sends no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        broken.start();
        try {
            entry();
            AppHost.click(R.id.btn_login);
            type(R.id.login_account, AppHost.DEMO_EMAIL);
            type(R.id.login_password, AppHost.DEMO_PASSWORD);
            assertEquals(LoginActivity.class, AppHost.click(R.id.button).getClass());
            // Without a usable answer the app shows its own service_error text, not a message from
            // the server.
            assertEquals(text(R.string.service_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, so the port is freed for the next test.
            broken.stop(0);
        }
    }
}
