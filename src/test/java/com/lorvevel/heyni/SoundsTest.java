/*
 * Robolectric tests for the audio tab, album and player screens, article search and favourites,
 * and word look-up from a transcript, plus static helpers that other test classes reuse, such as
 * MeTest's use of list, row and tap. setUp clears the AudioPlayer singleton and the cached article
 * id before each test and installs a media info provider so ShadowMediaPlayer accepts sounds the
 * backend serves. The helpers lay RecyclerViews out at a fixed size so their rows are bound and
 * clickable. They find popup menu items by searching every window the front screen's window
 * manager holds.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvevel.heyni.constant.PlayStateCache;
import com.lorvevel.heyni.main.me.collect.ArticleCollectActivity;
import com.lorvevel.heyni.main.search.SearchArticleResultActivity;
import com.lorvevel.heyni.main.search.SearchInputActivity;
import com.lorvevel.heyni.main.sounds.detail.SoundsDetailActivity;
import com.lorvevel.heyni.main.sounds.play.PlayAdapter;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.utils.play.AudioPlayer;
import com.lorvevel.heyni.utils.play.ManagedMediaPlayer;
import com.lorvevel.heyni.utils.play.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** J29-J34: the audio tab, albums, the player, article search, favourite articles and word look-up. */
public class SoundsTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // The player and its cache are app singletons: a test starts with none loaded.
        Field instance = AudioPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PlayStateCache.getInstance().setArticleId(null);
        // The media info provider is installed again for each test.
        playServedSounds();
    }

    /** Robolectric's media player plays what the backend answers with a sound (a WAV file), as a phone's would. */
    static void playServedSounds() {
        // ShadowMediaPlayer asks this provider about each data source the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // The private "dataSource" field of the data source holds the URL the app asked to
            // play; it is opened like any other URL.
            try (InputStream in = new URL(ReflectionHelpers.<String>getField(ds, "dataSource")).openStream()) {
                // Only a body starting with the four bytes "RIFF" counts as playable, with a 30000
                // ms (30 s) duration and no preparation delay; anything else gets no media info.
                return Arrays.equals(in.readNBytes(4), "RIFF".getBytes()) ? new ShadowMediaPlayer.MediaInfo(30000, 0) : null;
            } catch (IOException e) {
                // A URL that cannot be read also yields no media info.
                return null;
            }
        });
    }

    /** Installs an app that takes what is shared (ACTION_SEND) of this type. */
    static void shareApp(String type) {
        // A dummy activity is registered with the shadow package manager so that there is
        // something for the intent filter to attach to.
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.share", "Share"));
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        // The default category is required for the filter to match intents started with
        // startActivity.
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType throws a checked exception for a malformed MIME type; wrapping it fails
            // the test at once.
            throw new AssertionError(e);
        }
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.share", "Share"), send);
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // An exact 1080x20000 size is tall enough for every row of these lists, so all of them are
        // bound to view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // unbound position fails here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Activity tap(View view) {
        view.performClick();
        // Returns the front screen once the click and everything it started have settled.
        return AppHost.settle();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Long-clicks the text and picks an item of the selection menu (a popup window). */
    static Activity lookUp(TextView text, String item) {
        // The long click starts text selection, whose menu shows in a separate popup window some
        // time later, hence the wait.
        text.performLongClick();
        AppHost.waitFor(() -> menuItem(item) != null);
        return tap(menuItem(item));
    }

    static View menuItem(String title) {
        // getViews returns the root views of every window added through the window manager, popups
        // included.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(AppHost.front().getWindowManager())).getViews();
        // Windows are searched from the last one added, so the newest popup wins when several show
        // the same title.
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = find(views.get(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // contentEquals compares the CharSequence as text, and isShown skips views that are hidden
        // themselves or through a parent.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // A depth-first search that returns the first matching view in child order, or null
            // when the tree has none.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static DialogFragment dialog(String tag) {
        // Looks the fragment up by tag on the front screen, which must be an AppCompatActivity.
        return (DialogFragment) ((AppCompatActivity) AppHost.front()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(DialogFragment dialog, int id) {
        // Reads a text view inside the fragment's dialog, so the dialog must already be showing.
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void audioTabListsDaysRefreshesAndOpensAnAlbumAndItsSections() {
        AppHost.launchSignedIn();
        Activity main = AppHost.click(R.id.tab_audio);
        // the title bar fades in over the first 400 px the list scrolls
        ((RecyclerView) main.findViewById(R.id.sounds_recyclerview)).scrollBy(0, 100);
        // 100 px out of 400 gives an alpha of 255 × 100 / 400 = 63.75, stored as 63.
        assertEquals(63, Color.alpha(((ColorDrawable) main.findViewById(R.id.sounds_title).getBackground()).getColor()));
        // Laying the list out binds every row, so the description below covers all of them.
        RecyclerView days = list(main, R.id.sounds_recyclerview);
        // two day headers, the newest first, each followed by its articles
        assertEquals(5, days.getAdapter().getItemCount());
        assertTrue(AppHost.describe(main), AppHost.describe(main).contains("[02] [2024.05] [Thu] [在北京喝茶] [Everyday Chinese] [Wang Fang]"));
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // The refresh spinner is set by hand and the tab fragment, tagged "tab2", is told to
        // refresh directly, as a swipe would.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("tab2")).onRefresh();
        AppHost.settle();
        // After the reload the spinner is off and the list has the same five items.
        assertFalse(refresh.isRefreshing());
        assertEquals(5, days.getAdapter().getItemCount());

        // the album name on a card opens the album
        Activity album = tap(row(list(main, R.id.sounds_recyclerview), 3).findViewById(R.id.audio_source));
        assertEquals(SoundsDetailActivity.class, album.getClass());
        assertTrue(AppHost.describe(album).contains("[Everyday Chinese] [Short stories from daily life]"));
        RecyclerView sections = list(album, R.id.album_section_recyclerview);
        // The album lists three sections, and row 2 opens its player.
        assertEquals(3, sections.getAdapter().getItemCount());
        Activity play = tap(row(sections, 2));
        assertEquals(PlayDetailActivity.class, play.getClass());
        assertTrue(AppHost.describe(play).contains("[上海的一天]"));
    }

    @Test
    public void audioTabAppendsTheNextPageOfDaysWhenItsEndIsReached() {
        // eleven days of audio: a full page of ten days, then one more
        List<JsonObject> articles = AppHost.backendState("articles");
        // Nine copies of the first article, dated 2024-04-20 to 2024-04-28, each get their own id
        // and day.
        for (int day = 20; day < 29; day++) {
            JsonObject copy = articles.get(0).deepCopy();
            copy.addProperty("id", String.valueOf(day));
            copy.addProperty("date", "2024-04-" + day);
            articles.add(copy);
        }
        AppHost.launchSignedIn();
        Activity main = AppHost.click(R.id.tab_audio);
        // The first page holds ten days: ten headers plus eleven articles (three on the two
        // original days, one on each of eight copies).
        assertEquals(10 + 11, list(main, R.id.sounds_recyclerview).getAdapter().getItemCount());
        // the layout above bound the last row, which asks for page 2
        AppHost.settle();
        // The second page adds the eleventh day, one header and one article, giving 11 + 12.
        assertEquals(11 + 12, list(main, R.id.sounds_recyclerview).getAdapter().getItemCount());
        // The added day is the oldest copy, the 20th.
        assertTrue(AppHost.describe(main), AppHost.describe(main).contains("[20] [2024.04]"));
    }

    @Test
    public void playerFollowsTheTranscriptLoopsStepsAndIsDrivenByItsNotification() {
        AppHost.launchSignedIn();
        Activity main = AppHost.click(R.id.tab_audio);
        // Row 1 is the first article under the first day header, and tapping it opens the player.
        PlayDetailActivity play = (PlayDetailActivity) tap(row(list(main, R.id.sounds_recyclerview), 1));
        assertTrue(AppHost.describe(play).contains("[我在北京。] [I am in Beijing.]"));
        // setUp cleared the singleton, so this is the player built for this screen.
        AudioPlayer player = AudioPlayer.getInstance();
        assertEquals(ManagedMediaPlayer.Status.STARTED, player.getStatus());
        PlayAdapter lyrics = (PlayAdapter) ((RecyclerView) play.findViewById(R.id.lyric_recyclerview)).getAdapter();
        // isPlaying 1 marks the highlighted paragraph, the one the playback position is in.
        assertEquals(1, lyrics.getItem(0).isPlaying);
        // the second paragraph starts at 10 s
        AppHost.waitFor(() -> lyrics.getItem(1).isPlaying == 1);
        assertEquals(0, lyrics.getItem(0).isPlaying);
        // The clock shows a time from 10 s on, matching the second paragraph.
        assertTrue(((TextView) play.findViewById(R.id.article_current_time)).getText().toString().startsWith("00:1"));

        // back to the first paragraph, looped: playback stays before its end (10 s)
        AppHost.click(R.id.article_play_up);
        assertEquals(1, lyrics.getItem(0).isPlaying);
        AppHost.click(R.id.article_play_up);
        // Going up from the first paragraph stays put and toasts.
        assertEquals(play.getString(R.string.already_first_one), ShadowToast.getTextOfLatestToast());
        AppHost.click(R.id.play_loop);
        assertEquals(play.getString(R.string.loop_current), ShadowToast.getTextOfLatestToast());
        // Fifteen seconds of looper time would pass the 10 s boundary, so a position still under
        // 10 s shows the loop rewound to the paragraph's start.
        idle(15);
        assertTrue(player.getCurrentPosition() < 10000);
        assertEquals(1, lyrics.getItem(0).isPlaying);
        // Looping is turned off again before stepping down.
        AppHost.click(R.id.play_loop);
        AppHost.click(R.id.article_play_down);
        assertEquals(1, lyrics.getItem(1).isPlaying);
        // Down moves to the second paragraph and seeks to its 10 s start.
        assertTrue(player.getCurrentPosition() >= 10000);
        AppHost.click(R.id.article_play_down);
        assertEquals(play.getString(R.string.already_last_one), ShadowToast.getTextOfLatestToast());

        // the player service shows the notification; its play/pause button reaches the player
        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PlayerService.class, service).create();
        NotificationManager notifications = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's title is the playing article's title.
        assertEquals("在北京喝茶", shown.extras.getString(Notification.EXTRA_TITLE));
        AppHost.click(R.id.article_play);
        assertEquals(ManagedMediaPlayer.Status.PAUSED, player.getStatus());
        // The notification's play/pause action is sent as this broadcast with extra "play_pause",
        // and it resumes the paused player.
        AppHost.app().sendBroadcast(new Intent("com.lorvevel.heyni.STATUS_BAR_ACTIONS").putExtra("extra", "play_pause"));
        AppHost.settle();
        assertEquals(ManagedMediaPlayer.Status.STARTED, player.getStatus());

        // share hands the article's link to a sharing app
        shareApp("text/plain");
        play.findViewById(R.id.icon_share).performClick();
        Intent shared = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text ends with the article link built from its id, 11.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/pages/article/11"));
    }

    @Test
    public void nextOnAReopenedOneParagraphArticleAndShareOfAnArticleNotLoadedKeepThePlayerOpen() {
        List<JsonObject> articles = AppHost.backendState("articles");
        // Removing the second paragraph leaves the first article with only one.
        articles.get(0).getAsJsonArray("paragraphs").remove(1);
        AppHost.launchSignedIn();
        Activity main = AppHost.click(R.id.tab_audio);
        Activity play = tap(row(list(main, R.id.sounds_recyclerview), 1));
        AppHost.click(R.id.article_play);
        // The player is paused before the screen closes, so no playback progress runs after it
        // reopens.
        play.finish();
        // reopened while paused: no progress has said which paragraph plays
        play = tap(row(list(main, R.id.sounds_recyclerview), 1));
        // With a single paragraph, next reports the last one instead of moving on.
        AppHost.click(R.id.article_play_down);
        assertEquals(play.getString(R.string.already_last_one), ShadowToast.getTextOfLatestToast());
        play.finish();

        // articles withdrawn while the list shows them: their details never come
        articles.subList(1, 3).clear();
        // Row 3 opens the player for an article whose details no longer exist.
        play = tap(row(list(main, R.id.sounds_recyclerview), 3));
        shareApp("text/plain");
        AppHost.click(R.id.icon_share);
        // Share leaves the player in front even though the article was never loaded.
        assertEquals(play, AppHost.front());
    }

    @Test
    public void wordsOfTheTranscriptAreLookedUpAndAddedToTheWordBook() {
        AppHost.launchSignedIn();
        Activity main = AppHost.click(R.id.tab_audio);
        Activity play = tap(row(list(main, R.id.sounds_recyclerview), 1));
        RecyclerView lyrics = play.findViewById(R.id.lyric_recyclerview);
        // The Chinese text of the first transcript paragraph is the one looked up.
        TextView zh = row(lyrics, 0).findViewById(R.id.lyric_chinese);
        lookUp(zh, play.getString(R.string.translate));
        // The translation shows in a dialog fragment tagged "ww".
        DialogFragment translation = dialog("ww");
        assertEquals("我在北京", text(translation, R.id.word_content));
        assertTrue(text(translation, R.id.word_pinyin).startsWith("wǒ"));
        // read aloud by the speech synthesizer, through the phone's text-to-speech once its engine is bound
        translation.getDialog().findViewById(R.id.icon_voice).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test fires the engine's init callback itself; the speech is only checked after that
        // success.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("我在北京", speech.getLastSpokenText());
        AppHost.settle();
        translation.getDialog().findViewById(R.id.icon_add).performClick();
        AppHost.settle();
        // Adding the word shows a success toast.
        assertEquals(play.getString(R.string.add_word_success), ShadowToast.getTextOfLatestToast());
        // The translation dialog is dismissed so the next look-up opens its own dialog under the
        // same tag.
        translation.dismiss();

        lookUp(zh, play.getString(R.string.phonetic_notation));
        DialogFragment pinyin = dialog("ww");
        // The pinyin dialog reuses the "ww" tag and shows the syllable somewhere in its view tree.
        assertNotNull(find(pinyin.getDialog().getWindow().getDecorView(), "wǒ"));
        pinyin.getDialog().findViewById(R.id.icon_voice).performClick();
        AppHost.settle();
        // Clearing the toasts means the success toast checked below must come from this add and
        // not the earlier one.
        ShadowToast.reset();
        pinyin.getDialog().findViewById(R.id.icon_add).performClick();
        AppHost.settle();
        assertEquals(play.getString(R.string.add_word_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articlesAreSearchedAndFavouritesListedAndRemoved() {
        AppHost.launchSignedIn();
        AppHost.click(R.id.tab_audio);
        Activity input = AppHost.click(R.id.icon_search);
        assertEquals(SearchInputActivity.class, input.getClass());
        ((SearchView) input.findViewById(R.id.search_view)).setQuery("上海", true);
        Activity results = AppHost.settle();
        assertEquals(SearchArticleResultActivity.class, results.getClass());
        RecyclerView found = list(results, R.id.note_list);
        // Exactly one article matches the query.
        assertEquals(1, found.getAdapter().getItemCount());
        Activity play = tap(row(found, 0));
        assertTrue(AppHost.describe(play).contains("[上海的一天]"));
        // The heart adds the article to the favourites.
        AppHost.click(R.id.article_heart);
        assertEquals(play.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());

        play.finish();
        results.finish();
        // Closing the three screens brings MainActivity back to the front so the me tab can be
        // clicked.
        input.finish();
        AppHost.click(R.id.tab_me);
        Activity collect = AppHost.click(R.id.menu_my_sounds_collect);
        assertEquals(ArticleCollectActivity.class, collect.getClass());
        RecyclerView favourites = list(collect, R.id.note_list);
        // The favourites list holds the one article just added.
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertTrue(AppHost.describe(collect).contains("上海的一天"));
        // A long click asks to remove the favourite, and confirm() accepts it.
        row(favourites, 0).performLongClick();
        confirm();
        // The list is laid out again and is now empty.
        assertEquals(0, list(collect, R.id.note_list).getAdapter().getItemCount());
    }
}
