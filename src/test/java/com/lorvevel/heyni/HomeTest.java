/*
 * Drives the signed-in main screen under Robolectric: tab switching, in-app push routing and the
 * gototab extra, forced logout, the home feed with tutor search and paging, the video carousel's
 * controls, the fullscreen player and the plain URL player. Each test starts from
 * AppHost.launchSignedIn, and AppHost.settle returns the activity in front once pending work has
 * run; assertions then check which screen class that is. The seeded backend data fixes the
 * expected numbers, such as two scenes, two recommended tutors and three likes on the first video.
 * The static helpers find a tab's view by its fragment tag and read texts and drawable ids.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.entity.event.ExitEvent;
import com.lorvevel.heyni.main.home.FullscreenVideoPlayerActivity;
import com.lorvevel.heyni.main.home.HomeFragment;
import com.lorvevel.heyni.main.home.HomeSearchActivity;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.main.me.bookdetail.BookDetailActivity;
import com.lorvevel.heyni.main.me.MeFragment;
import com.lorvevel.heyni.main.privateclass.PrivateFragment;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.main.teacher.VideoPlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** J9-J12, J23: the main screen, its home tab with the video carousel, and the video screens. */
public class HomeTest extends AppTest {
    /**
     * MainActivity adds each tab's fragment under the tag "tab" plus its index, so index 0 is the
     * home tab and 4 the Me tab. If no fragment has that tag, findFragmentByTag returns null and
     * getView throws NullPointerException.
     */
    static View tab(Activity main, int index) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the root has no such view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that Robolectric's drawable shadow recorded when the image's current
     * drawable was created. This lets the tests compare the result with R.drawable ids such as the
     * mute and unmute icons.
     */
    static int drawable(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * After tapping Me, the home tab's view reports not shown while the Me tab's view does, so
     * switching tabs hides the other fragments rather than only adding a new one.
     */
    @Test
    public void mainTabsGototabRestartAndPushRouting() {
        Activity main = AppHost.launchSignedIn();
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab0") instanceof HomeFragment);
        AppHost.click(R.id.tab_me);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab4") instanceof MeFragment);
        assertTrue(tab(main, 4).isShown());
        assertTrue(!tab(main, 0).isShown());

        // A push naming an order, while the app shows: a dialog whose OK opens that booking.
        PushTypeData push = new PushTypeData();
        // Push type 1001 with an order id is the case the main screen answers with a dialog.
        // Tapping OK must then start BookDetailActivity.
        push.type = "1001";
        push.order_id = "77";
        push.content = "Your lesson was confirmed";
        // The push goes through the default EventBus. settle lets the subscriber run and show its
        // dialog before getLatestDialog reads it.
        EventBus.getDefault().post(push);
        AppHost.settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work the OK click posted finish before the started
        // activity is read from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());

        // gototab, as MyBookFragment sends it, and the notification's pushTypeData extra.
        main.startActivity(new Intent(main, MainActivity.class).putExtra("gototab", 1).putExtra("pushTypeData", push));
        Activity book = AppHost.settle();
        assertEquals(BookDetailActivity.class, book.getClass());
        book.finish();
        Activity second = AppHost.front();
        assertTrue(((MainActivity) second).getSupportFragmentManager().findFragmentByTag("tab1") instanceof PrivateFragment);
        assertTrue(tab(second, 1).isShown());
        // reStart finishes the given main screen and brings a new MainActivity instance to the
        // front, so second and third must differ.
        MainActivity.reStart(second);
        Activity third = AppHost.settle();
        assertTrue(second.isFinishing());
        assertTrue(third instanceof MainActivity && third != second);

        // Forced logout: the push broadcast, or a 401 from the HTTP layer.
        third.sendBroadcast(new Intent("ZHISHENG_PUSH_EXIT").putExtra("content", "Logged in elsewhere"));
        assertEquals(FirstActivity.class, AppHost.settle().getClass());
        assertEquals("", SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken());
        assertEquals("Logged in elsewhere", ShadowToast.getTextOfLatestToast());
        Activity again = AppHost.launchSignedIn();
        // An ExitEvent posted on EventBus from a freshly signed-in launch must finish that main
        // screen as well.
        EventBus.getDefault().post(new ExitEvent("Please log in again"));
        assertEquals(FirstActivity.class, AppHost.settle().getClass());
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeShowsItsFeedAndSearchesTutors() {
        Activity main = AppHost.launchSignedIn();
        View home = tab(main, 0);
        assertEquals("Scenes", text(home, R.id.home_scene_title));
        RecyclerView scenes = home.findViewById(R.id.home_scene_list);
        assertEquals(2, scenes.getAdapter().getItemCount());
        // the scene's picture, a placeholder the backend serves, shows
        ImageView picture = scenes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.scene_avatar);
        // The scene picture loads asynchronously from the backend, so the test polls until a
        // drawable is set instead of asserting at once.
        AppHost.waitFor(() -> picture.getDrawable() != null);
        assertEquals("Recommended tutors", text(home, R.id.home_tutor_title));
        GridView grid = home.findViewById(R.id.tutor_grid);
        assertEquals(2, grid.getCount());
        // Clicks grid position 1 with id 1, the second recommended tutor; the detail screen must
        // show that tutor's name.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity detail = AppHost.settle();
        assertEquals(TeacherDetailActivity.class, detail.getClass());
        assertEquals("Chen Jing", text(detail, R.id.teacher_name));
        detail.finish();

        EditText search = home.findViewById(R.id.home_search_input);
        search.setText("li");
        // Fires the editor action that the keyboard's search key sends; the field only holds text
        // until this action runs.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppHost.settle();
        assertEquals(HomeSearchActivity.class, result.getClass());
        assertTrue(AppHost.describe(result).contains("Li Ming"));
        // The result must contain the matching tutor and not the other one, so the search filters
        // rather than listing every tutor.
        assertTrue(!AppHost.describe(result).contains("Chen Jing"));
    }

    @Test
    public void homeSearchLoadsItsNextPageAndANewQueryStartsAgain() {
        // twelve tutors named Zhao: a full page of ten, then two more
        List<JsonObject> teachers = AppHost.backendState("teachers");
        // Adds twelve tutors sharing one last name, so the query spans two pages: ten results,
        // then two.
        for (int i = 0; i < 12; i++) {
            // deepCopy gives each added tutor its own JsonObject. Setting id and name on a shared
            // object would change the seeded tutor as well.
            JsonObject copy = teachers.get(0).deepCopy();
            // Ids run from 100 to 111; for example, i = 0 gives id "100" and name "Zhao Lei 0".
            copy.addProperty("id", String.valueOf(100 + i));
            copy.addProperty("name", "Zhao Lei " + i);
            copy.addProperty("last_name", "Zhao");
            teachers.add(copy);
        }
        Activity main = AppHost.launchSignedIn();
        EditText search = tab(main, 0).findViewById(R.id.home_search_input);
        // The query is lower case while the stored last name is capitalized, so the match must
        // ignore case.
        search.setText("zhao");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppHost.settle();
        RecyclerView.Adapter<?> found = SoundsTest.list(result, R.id.note_list).getAdapter();
        assertEquals(10, found.getItemCount());
        // the layout above bound the last row, which asks for page 2
        AppHost.settle();
        assertEquals(12, found.getItemCount());

        ((SearchView) result.findViewById(R.id.search_view)).setQuery("chen jing", true);
        AppHost.settle();
        assertEquals(1, found.getItemCount());
        assertTrue(AppHost.describe(result).contains("Chen Jing"));
    }

    /**
     * Activity overload of text, used for the detail, fullscreen and polling checks.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void carouselPlaysMutesLikesAndMailsAVideo() {
        Activity main = AppHost.launchSignedIn();
        RecyclerView videos = tab(main, 0).findViewById(R.id.home_video_list);
        View row = videos.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup frame = row.findViewById(R.id.video_frame_content);
        // The frame's last child must be the PlayerView, so the player is expected to be added
        // after the frame's other children.
        View player = frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(player instanceof PlayerView);
        row.findViewById(R.id.button_play).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.pause_icon).getVisibility());
        // Tapping the player view itself hides the pause icon that the play button showed.
        player.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.pause_icon).getVisibility());

        assertEquals(R.drawable.ic_mute_video, drawable(row.findViewById(R.id.video_mute_button)));
        row.findViewById(R.id.video_mute_button).performClick();
        // The mute button toggles its icon from ic_mute_video to ic_unmute, checked through the
        // drawable's creating resource id.
        assertEquals(R.drawable.ic_unmute, drawable(row.findViewById(R.id.video_mute_button)));

        assertEquals("3", text(row, R.id.number_likes));
        row.findViewById(R.id.like_group).performClick();
        AppHost.settle();
        // The row is looked up again after the like settles, since the adapter may have rebound
        // position 0 to a new item view carrying the updated count.
        row = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4", text(row, R.id.number_likes));
        // A second like on the same video must only toast already_liked; the count stays at 4.
        row.findViewById(R.id.like_group).performClick();
        AppHost.settle();
        assertEquals(AppHost.app().getString(R.string.already_liked), ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(videos.findViewHolderForAdapterPosition(0).itemView, R.id.number_likes));
        SoundsTest.shareApp("text/plain");
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_share).performClick();
        // The share button must start an activity whose intent type is text/plain.
        assertEquals("text/plain", shadowOf(AppHost.app()).getNextStartedActivity().getType());

        // Position 2 is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        videos.scrollToPosition(2);
        AppHost.settle();
        videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.email_button).performClick();
        Intent mail = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail intent is a SENDTO with a mailto URI whose scheme-specific part is the
        // send_video_email string.
        assertEquals(AppHost.app().getString(R.string.send_video_email), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void fullscreenPlayerLikesSharesAndHandsTheCountBack() {
        Activity main = AppHost.launchSignedIn();
        RecyclerView videos = tab(main, 0).findViewById(R.id.home_video_list);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_full_screen).performClick();
        Activity full = AppHost.settle();
        assertEquals(FullscreenVideoPlayerActivity.class, full.getClass());
        assertEquals("Ordering tea", text(full, R.id.video_title));
        assertEquals(R.drawable.ic_mute_video, drawable(full.findViewById(R.id.video_mute_button)));
        // The fullscreen screen starts from the same video: its title, the muted icon and three
        // likes.
        assertEquals("3", text(full, R.id.full_screen_num_likes));
        full.findViewById(R.id.like_button).performClick();
        AppHost.settle();
        assertEquals("4", text(full, R.id.full_screen_num_likes));
        SoundsTest.shareApp("text/plain");
        full.findViewById(R.id.full_screen_share).performClick();
        // The shared text is the video's page URL ending in its id, 1.
        assertEquals("https://api.app.example/pages/video/1", shadowOf(full).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        full.onBackPressed();
        assertTrue(full.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        // Robolectric does not pass a finished screen's result back by itself. receiveResult hands
        // it to main, using the fullscreen intent as the request, so the carousel can take over
        // the new count.
        shadowOf(main).receiveResult(full.getIntent(), shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        AppHost.settle();
        assertEquals("4", text(videos.findViewHolderForAdapterPosition(0).itemView, R.id.number_likes));
    }

    @Test
    public void fullscreenVideoLoadedOutOfSightPlaysOnlyOnceShown() throws Exception {
        Activity main = AppHost.launchSignedIn();
        // the video's data comes while the screen is not in front
        ActivityController<FullscreenVideoPlayerActivity> full = Robolectric.buildActivity(FullscreenVideoPlayerActivity.class,
                new Intent(main, FullscreenVideoPlayerActivity.class).putExtra("vid", "1")).create();
        AppHost.waitFor(() -> text(full.get(), R.id.video_title).length() > 0);
        // Until the screen is resumed no ExoPlayer is built, even though the title has loaded.
        assertNull(ReflectionHelpers.getField(full.get(), "videoPlayer"));
        full.start().resume();
        // After start and resume the player exists and is set to play when ready.
        assertTrue(ReflectionHelpers.<SimpleExoPlayer>getField(full.get(), "videoPlayer").getPlayWhenReady());
        // Tearing the controller down releases the player built on resume before the next test.
        full.pause().stop().destroy();
    }

    @Test
    public void videoPlayScreenPlaysAUrlAndClosesAtTheEnd() {
        Activity main = AppHost.launchSignedIn();
        VideoPlayActivity.start(main, "http://127.0.0.1/files/video/v1.mp4");
        Activity play = AppHost.settle();
        assertEquals(VideoPlayActivity.class, play.getClass());
        VideoView video = play.findViewById(R.id.video_view);
        assertEquals("http://127.0.0.1/files/video/v1.mp4", shadowOf(video).getVideoURIString());
        // Calling the completion listener directly simulates the video reaching its end; the
        // screen must toast play_commpleted and finish.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(AppHost.app().getString(R.string.play_commpleted), ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());

        // A string that is not a URL must leave the VideoView with neither a URI nor a path set.
        VideoPlayActivity.start(main, "not a video");
        play = AppHost.settle();
        assertNull(shadowOf((VideoView) play.findViewById(R.id.video_view)).getVideoURIString());
        assertNull(shadowOf((VideoView) play.findViewById(R.id.video_view)).getVideoPath());
    }
}
