/*
 * Robolectric tests that drive the app's me tab, profile editor and settings screens through
 * AppHost, checking both what the screens show and what the backend holds afterwards. Each test
 * starts from meTab(), which signs in, opens the tab and waits for the profile to load. From there
 * it clicks entries with AppHost.click, which returns whatever screen is then in front. The
 * backend's view is read back through info() and login(), which call the app's own HttpData and
 * block in AppHost.waitFor until their observer answers. Screens started for a result report back
 * to their caller only through returnResult, so a test must call it after such a screen closes.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.ImageItem;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.UserInfo;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.main.login.LoginData;
import com.lorvevel.heyni.main.me.book.MyBookActivity;
import com.lorvevel.heyni.main.me.collect.ArticleCollectActivity;
import com.lorvevel.heyni.main.me.edit.EditUserInfoActivity;
import com.lorvevel.heyni.main.me.edit.ModifyEmailCompleteActivity;
import com.lorvevel.heyni.main.me.note.MyNoteActivity;
import com.lorvevel.heyni.main.me.setting.AboutActivity;
import com.lorvevel.heyni.main.me.setting.InviteFriendActivity;
import com.lorvevel.heyni.main.me.setting.ModifyPasswordActivity;
import com.lorvevel.heyni.main.me.setting.ModifyPasswordCompleteActivity;
import com.lorvevel.heyni.main.me.setting.timezone.TimeZoneActivity;
import com.lorvevel.heyni.main.me.setting.timezone.TimeZoneModel;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;
import com.lorvevel.heyni.main.me.word.MyWordActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.service.UploadService;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** J38-J41: the me tab, the profile editor and the settings, against the backend replacement. */
public class MeTest extends AppTest {
    @Test
    public void meTabShowsTheProfileAndOpensItsEntries() throws Exception {
        // meTab has already waited for the name view to fill, so the profile texts below are read
        // from a loaded profile.
        Activity main = meTab();
        assertEquals("Ann Lee", text(main, R.id.name));
        // The balance matches the account balance of 100 held by the backend's seed; ServiceTest
        // reads the same 100 back after a reload.
        assertEquals("$100.00", text(main, R.id.balance_outstanding));
        assertEquals("Studied less than 1 min", text(main, R.id.learn_time));
        // Each opens() call finishes the screen it opened, so the next click lands on the me tab
        // again.
        opens(R.id.menu_my_word, MyWordActivity.class);
        opens(R.id.menu_my_note, MyNoteActivity.class);
        opens(R.id.menu_my_sounds_collect, ArticleCollectActivity.class);
        opens(R.id.menu_my_book, MyBookActivity.class);
        opens(R.id.menu_my_wallet, MyWalletActivity.class);
        // the help page the web view loads is the backend's HTML page
        WebView help = opens(R.id.menu_my_help, WebViewActivity.class).findViewById(R.id.webView);
        // The last URL loaded into the web view is fetched directly, so the check covers the page
        // the backend serves and not just its address.
        try (InputStream in = new URL(shadowOf(help).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help</h1>"));
        }
        // The about entry reuses the web view screen; only the "url" extra it was started with is
        // checked, by its ending.
        assertTrue(opens(R.id.menu_my_about, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/pages/study"));
        // AppHost.describe renders a screen as its class name followed by its shown texts in
        // brackets.
        assertEquals("ServiceMessageActivity: [Customer service]", AppHost.describe(opens(R.id.menu_online_service,
                ServiceMessageActivity.class)));
        Activity invite = opens(R.id.menu_my_invite, InviteFriendActivity.class);
        // The expected link is built from the api_base_url resource plus "pages/share", so the
        // check follows whatever base URL the build is configured with.
        String shared = AppHost.app().getString(R.string.api_base_url) + "pages/share";
        assertEquals("Learn Chinese with a tutor " + shared, text(invite, R.id.invite_text));
        invite.findViewById(R.id.invite_share).performClick();
        // The share button starts a chooser; the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Learn Chinese with a tutor " + shared, send.getStringExtra(Intent.EXTRA_TEXT));
        // with no app store on the device, the rate entry leaves the me tab as it is
        shadowOf(AppHost.app()).checkActivities(true);
        // With checkActivities(true), Robolectric throws for an intent that no installed activity
        // handles; getting the same main activity back shows the app absorbed that and stayed on
        // the tab.
        assertSame(main, AppHost.click(R.id.menu_my_mark));
    }

    @Test
    public void editProfileSavesNameSexBirthdayAvatarAndEmail() throws Exception {
        meTab();
        // The editor shows the name last name first ("Lee Ann"), while the name screen below
        // splits it into separate first and last fields.
        Activity edit = AppHost.click(R.id.edit_info);
        assertEquals("Lee Ann", text(edit, R.id.user_name));
        Activity name = AppHost.click(R.id.user_name_layout);
        assertEquals("Ann", text(name, R.id.first_name));
        ((EditText) name.findViewById(R.id.first_name)).setText("Bo");
        ((EditText) name.findViewById(R.id.last_name)).setText("Wang");
        // next_step saves the name; the editor learns the new value only when the result is handed
        // back on the next line.
        name.findViewById(R.id.next_step).performClick();
        returnResult(edit, name);
        AppHost.click(R.id.user_sex_layout);
        // Confirming the sex dialog without touching a choice leaves its preselected option, which
        // the assertion shows to be female.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
        AppHost.settle();
        assertEquals("Female", text(edit, R.id.user_sex));
        AppHost.click(R.id.user_sex_layout);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing the male button before confirming switches the value that gets saved and shown.
        sex.findViewById(R.id.rb_sex_man).performClick();
        sex.findViewById(R.id.base_dialog_ok).performClick();
        AppHost.settle();
        AppHost.click(R.id.user_date_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December and the editor shows
        // 1999-12-31.
        date.updateDate(1999, 11, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("Wang Bo Male 1999-12-31", text(edit, R.id.user_name) + " " + text(edit, R.id.user_sex) + " "
                + text(edit, R.id.user_date));
        // info() reads the profile back from the backend; the stored name is first-last ("Bo
        // Wang") and sex is stored as 1 for male, unlike the editor's "Wang Bo Male".
        UserBean user = info().user;
        assertEquals("Bo Wang 1 1999-12-31", user.name + " " + user.sex + " " + user.birthday);

        // avatar: a picture from the gallery is compressed, uploaded, and the me tab reloads with it
        File picture = new File(AppHost.app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1600x1200 JPEG written into the cache serves as the picture the gallery returns.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppHost.click(R.id.user_avatar);
        // The avatar choices are a dialog fragment tagged "di"; its child 1 starts the gallery
        // pick, and child 0 starts the camera, as the next test shows.
        DialogFragment choices = (DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("di");
        ((ViewGroup) choices.getView()).getChildAt(1).performClick();
        Intent pick = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the picked file's Uri to the editor makes it start UploadService; Robolectric
        // only records started services, so the next line builds and runs it from the recorded
        // intent.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Robolectric.buildService(UploadService.class, shadowOf(AppHost.app()).getNextStartedService()).create().startCommand(0, 1);
        // The upload runs asynchronously, so the test waits until the app's user object holds a
        // non-empty logo URL.
        AppHost.waitFor(() -> !GApplication.getInstance().getUserInfo().user.logo.isEmpty());
        try (InputStream in = new URL(GApplication.getInstance().getUserInfo().user.logo).openStream()) {
            Bitmap logo = BitmapFactory.decodeStream(in);
            // The served image is 960x720, which is the 1600x1200 picture scaled by 0.6 on both
            // sides, so the 4:3 ratio is kept.
            assertEquals("960x720", logo.getWidth() + "x" + logo.getHeight());
        }

        // email: saved, confirmed, and handed back to the editor when the user goes back to it
        Activity email = AppHost.click(R.id.user_email_layout);
        ((EditText) email.findViewById(R.id.edit_email_address)).setText("bo@heyni.test");
        // right_text saves the address and opens the completion screen.
        Activity done = AppHost.click(R.id.right_text);
        assertEquals(ModifyEmailCompleteActivity.class, done.getClass());
        // The backend already holds the new address while the editor has not yet been told.
        assertEquals("bo@heyni.test", info().user.email);
        done.onBackPressed();
        email.onBackPressed();
        // Only after both screens are backed out of is the email screen's result handed to the
        // editor, which then shows the address.
        returnResult(edit, email);
        assertEquals("bo@heyni.test", text(edit, R.id.user_email));
    }

    @Test
    public void cameraPictureIsUploadedWhenTheEditorWasRecreatedWhileTheCameraWasInFront() {
        meTab();
        Activity edit = AppHost.click(R.id.edit_info);
        AppHost.click(R.id.user_avatar);
        DialogFragment choices = (DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("di");
        ((ViewGroup) choices.getView()).getChildAt(0).performClick();
        Intent capture = shadowOf(AppHost.app()).getNextStartedActivity();
        Bundle state = new Bundle();
        // onSaveInstanceState is protected, so it is called by reflection to capture the editor's
        // state exactly as the system would before destroying it.
        ReflectionHelpers.callInstanceMethod(edit, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, state));
        // A fresh EditUserInfoActivity built with the saved bundle plays the editor the system
        // recreates when the camera returns.
        ActivityController<EditUserInfoActivity> recreated = Robolectric.buildActivity(EditUserInfoActivity.class, edit.getIntent()).setup(state);
        // The camera result carries an empty data intent; the picture is only at the EXTRA_OUTPUT
        // location, so the new instance must have restored that path from the bundle.
        shadowOf(recreated.get()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        ArrayList<ImageItem> photos = (ArrayList<ImageItem>) shadowOf(AppHost.app()).getNextStartedService().getSerializableExtra("selImageList");
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uploaded item's file name equals the last segment of the camera's output Uri,
        // proving the recreated editor used the path chosen before recreation.
        assertEquals(output.getLastPathSegment(), new File(photos.get(0).path).getName());
        // The recreated controller is taken through its remaining lifecycle so it does not outlive
        // the test.
        recreated.pause().stop().destroy();
    }

    @Test
    public void languageChoiceIsSavedAndRestartsTheAppInThatLanguage() {
        Activity main = meTab();
        Activity setting = AppHost.click(R.id.menu_my_setting);
        assertEquals("English", text(setting, R.id.set_default_language));
        AppHost.click(R.id.set_default_language_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The current language, English, is preselected when the dialog opens.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_language_en)).isChecked());
        dialog.findViewById(R.id.rb_language_zh_cn).performClick();
        dialog.findViewById(R.id.base_dialog_ok).performClick();
        // settle returns the front screen: after confirming, settings is finishing and a new
        // MainActivity has taken its place.
        Activity restarted = AppHost.settle();
        assertTrue(setting.isFinishing());
        assertEquals(MainActivity.class, restarted.getClass());
        // A different MainActivity instance shows the app was restarted rather than the old tab
        // being reused.
        assertNotSame(main, restarted);
        assertEquals(Locale.SIMPLIFIED_CHINESE, restarted.getResources().getConfiguration().getLocales().get(0));
        // The choice is also saved to the backend profile, as the code "zh-CN".
        assertEquals("zh-CN", info().user.default_lang);
        // The restarted app's resources resolve the tab labels in simplified Chinese.
        assertEquals("我的", text(restarted, R.id.tab_me));
        AppHost.click(R.id.tab_me);
        assertEquals("设置", text(restarted, R.id.menu_my_setting));
        AppHost.click(R.id.menu_my_setting);
        AppHost.click(R.id.set_default_language_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_language_en).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_ok).performClick();
        // Picking English again restarts the app once more, and the tab label is back to "Me".
        assertEquals("Me", text(AppHost.settle(), R.id.tab_me));
    }

    @Test
    public void timeZoneSearchAndPickIsSavedAndShownInSettings() {
        meTab();
        Activity setting = AppHost.click(R.id.menu_my_setting);
        // The settings screen shows the backend seed's current zone by its city name.
        assertEquals("Beijing", text(setting, R.id.set_time_zone));
        Activity zones = AppHost.click(R.id.set_time_zone_layout);
        RecyclerView list = zones.findViewById(R.id.note_list);
        // The seed holds six zones, all listed before any search.
        assertEquals(6, list.getAdapter().getItemCount());
        ((EditText) zones.findViewById(R.id.search_et)).setText("tok");
        // Filtering may not update the adapter at once, so the test waits for the single match for
        // "tok".
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that a row view exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        AppHost.settle();
        // Picking a row saves it, shows a toast and closes the zone screen, and settings shows the
        // new city.
        assertEquals("Time zone set", ShadowToast.getTextOfLatestToast());
        assertTrue(zones.isFinishing());
        assertEquals("Tokyo", text(setting, R.id.set_time_zone));
        // The backend stores the zone by its identifier, not the city name shown.
        assertEquals("Asia/Tokyo", info().user.time_zone);
    }

    @Test
    public void timeZonesArrivingAfterASearchBeganArePickedAndSearched() {
        meTab();
        AppHost.click(R.id.menu_my_setting);
        // a tap on the full list that came after the search picks the row tapped
        SoundsTest.tap(SoundsTest.row(lateZones(), 5));
        assertEquals("America/Los_Angeles", info().user.time_zone);
        // and a later search searches that list
        RecyclerView list = lateZones();
        ((EditText) AppHost.front().findViewById(R.id.search_et)).setText("tok");
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void changePasswordNeedsBothFieldsAValidNewOneAndTheCurrentOne() {
        meTab();
        AppHost.click(R.id.menu_my_setting);
        Activity screen = AppHost.click(R.id.set_modify_password);
        // An empty current password is refused before any request; clickNow captures the snackbar
        // while it is still shown.
        assertTrue(password("", "secret99").contains("Please enter your password"));
        // "abc" has three characters, below the six-to-twenty rule for a new password.
        assertTrue(password(AppHost.DEMO_PASSWORD, "abc").contains("6 to 20 letters"));
        // A wrong current password reaches the backend, which refuses it; the toast shows and the
        // screen stays in front.
        password("wrong1", "secret99");
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());
        assertSame(screen, AppHost.front());
        password(AppHost.DEMO_PASSWORD, "secret99");
        assertEquals(ModifyPasswordCompleteActivity.class, AppHost.front().getClass());
        // The completion screen's button goes back to MainActivity.
        assertEquals(MainActivity.class, AppHost.click(R.id.button).getClass());
        // Logging in directly through HttpData shows the backend now refuses the old password and
        // accepts the new one.
        assertFalse(login(AppHost.DEMO_PASSWORD));
        assertTrue(login("secret99"));
    }

    @Test
    public void feedbackAboutAndLogOut() {
        meTab();
        AppHost.click(R.id.menu_my_setting);
        Activity feedback = AppHost.click(R.id.set_feedback);
        // Submitting empty feedback shows a prompt instead of sending.
        assertTrue(clickNow(R.id.submit_btn).contains("Please enter your feedback"));
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("More HSK lessons, please");
        AppHost.click(R.id.submit_btn);
        assertEquals("Submitted, thank you", ShadowToast.getTextOfLatestToast());
        // A successful submit toasts and closes the feedback screen.
        assertTrue(feedback.isFinishing());
        assertTrue(AppHost.describe(opens(R.id.set_about_app, AboutActivity.class)).contains("Version 1.0"));
        // set_exit signs out and shows FirstActivity.
        assertEquals(FirstActivity.class, AppHost.click(R.id.set_exit).getClass());
        // A fresh launch also lands on FirstActivity, showing the sign-out persisted past the
        // running app.
        assertEquals(FirstActivity.class, AppHost.launch().getClass());
    }

    /** Signs in and opens the me tab; returns MainActivity once the profile has loaded. */
    private static Activity meTab() {
        // launchSignedIn must land on MainActivity; any other screen fails the test here.
        Activity main = AppHost.launchSignedIn();
        assertEquals(MainActivity.class, main.getClass());
        AppHost.click(R.id.tab_me);
        // The name view is empty until the profile request answers, so a non-empty name marks the
        // profile as loaded.
        AppHost.waitFor(() -> text(main, R.id.name).length() > 0);
        return main;
    }

    private static String text(Activity a, int id) {
        // findViewById gives null for an id not in the screen, so a wrong id fails here with an
        // exception rather than an empty string.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the entry on the front screen, checks the screen it opens, and closes that screen again. */
    private static Activity opens(int id, Class<? extends Activity> screen) {
        // AppHost.click returns the screen in front after the click has settled.
        Activity opened = AppHost.click(id);
        assertEquals(screen, opened.getClass());
        // The screen is finished so the caller's next click reaches the screen below it, yet it is
        // returned so its views and intent can still be read.
        opened.finish();
        return opened;
    }

    /** Hands the result of a closed screen back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity screen) {
        // Robolectric records what the closed screen set as its result; that code and data are
        // passed to the caller under the intent that started the screen, so the caller can match
        // its request.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Settling lets whatever the caller does with the result, such as reloading its fields,
        // finish before the test reads them.
        AppHost.settle();
    }

    /** Clicks the view on the front screen; returns the texts that screen shows right then, snackbars
     * included (settle() would outlast them), and lets the app settle. */
    private static String clickNow(int id) {
        Activity screen = AppHost.front();
        screen.findViewById(id).performClick();
        // Running only the main looper's tasks due now leaves time-limited messages such as
        // snackbars on screen, so the snapshot below still contains them.
        shadowOf(Looper.getMainLooper()).idle();
        // The snapshot is taken before settle(), which would advance time past the snackbar.
        String shown = AppHost.describe(screen);
        AppHost.settle();
        return shown;
    }

    /** Fills in the change-password screen at the front and submits it; returns what it shows then. */
    private static String password(String old, String fresh) {
        ((EditText) AppHost.front().findViewById(R.id.old_password)).setText(old);
        ((EditText) AppHost.front().findViewById(R.id.new_password)).setText(fresh);
        // The screen's texts at submit time are returned, so callers can look for validation
        // messages or toasts follow up separately.
        return clickNow(R.id.submit_btn);
    }

    /** Opens the time zones from settings and types a search before the list has come (the backend has
     * none yet); then the screen's own model brings the list. Returns it, laid out. */
    private static RecyclerView lateZones() {
        // Removing time_zones from the backend seed makes the zone screen's first request come
        // back with none.
        JsonObject seed = AppHost.backendState("seed");
        JsonElement zones = seed.remove("time_zones");
        Activity screen = AppHost.click(R.id.set_time_zone_layout);
        ((EditText) screen.findViewById(R.id.search_et)).setText("tok");
        AppHost.settle();
        // The zones are put back into the seed before the next request, so a later reload finds
        // all six.
        seed.add("time_zones", zones);
        // A new TimeZoneModel bound to the open screen requests the full list with an empty
        // filter, and its answer lands on that screen.
        new TimeZoneModel((TimeZoneActivity) screen, screen).getTimeZoneList("");
        // The wait ends when all six zones have arrived, after the search was typed.
        AppHost.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.note_list)).getAdapter().getItemCount() == 6);
        // SoundsTest.list lays the list out tall enough for every row to be bound.
        return SoundsTest.list(screen, R.id.note_list);
    }

    private static boolean login(String password) {
        // The array slot stays null until the observer answers, which is what the wait below polls
        // for.
        final Boolean[] ok = new Boolean[1];
        Map<String, String> params = new HashMap<>();
        params.put("email", AppHost.DEMO_EMAIL);
        params.put("password", password);
        // The backend is asked for an email login with the demo account and the given password.
        params.put("type", "email");
        HttpData.getInstance().postLogin(params, new BaseObserver<LoginData>(AppHost.app()) {
            @Override
            public void onSuccess(LoginData data) {
                ok[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                // Calling super keeps BaseObserver's own handling of the failure before the result
                // is recorded.
                super.onFailure(code, msg);
                ok[0] = false;
            }
        });
        AppHost.waitFor(() -> ok[0] != null);
        // Unboxing is safe here because the wait only ends once a callback has set the slot.
        return ok[0];
    }

    /** The profile as the backend holds it, read through the app's own HttpData. */
    static UserInfo info() {
        final UserInfo[] info = new UserInfo[1];
        // Only onSuccess fills the slot, so a failed profile request leaves it null and this
        // callback never ends the wait.
        HttpData.getInstance().initInfo("UTC", new BaseObserver<UserInfo>(AppHost.app()) {
            @Override
            public void onSuccess(UserInfo data) {
                info[0] = data;
            }
        });
        AppHost.waitFor(() -> info[0] != null);
        return info[0];
    }
}
