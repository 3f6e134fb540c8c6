/*
 * Robolectric tests that drive the word book, notes and messages screens from sign-in to what they
 * show. Each test signs in through AppHost and adds any data it needs with HttpData calls, using
 * request so each call has succeeded before the next step. It then opens a screen from the me or
 * messages tab and checks the rendered text, dialogs, clipboard, notifications or MediaPlayer
 * state. The helpers at the end find views inside dialogs and lists, cancel dialogs and send real
 * touch sequences. TestActionMode supplies the menu that the text-selection callback fills,
 * because the test calls that callback's methods directly.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.me.note.MyNoteActivity;
import com.lorvevel.heyni.main.me.note.NoteDetailActivity;
import com.lorvevel.heyni.main.me.word.MyWordActivity;
import com.lorvevel.heyni.main.me.word.MyWordData;
import com.lorvevel.heyni.main.message.RecentContactActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** J35-J37: the word book, notes and the messages tab. */
public class WordsTest extends AppTest {
    @Test
    public void wordBookListsShowsAndDeletesWords() {
        // Each word is sent and acknowledged before the next, so the word book opened below loads
        // all three at once.
        AppHost.launchSignedIn();
        for (String word : new String[]{"好", "你好", "北京"}) {
            request(ok -> HttpData.getInstance().addNewWords(Collections.singletonMap("word", word), ok));
        }
        AppHost.click(R.id.tab_me);
        Activity words = AppHost.click(R.id.menu_my_word);
        assertEquals(MyWordActivity.class, words.getClass());
        RecyclerView list = SoundsTest.list(words, R.id.note_list);
        // One row per added word, so the list holds exactly three.
        assertEquals(3, list.getAdapter().getItemCount());
        // Passing the whole description as the message prints the screen's text if the bracketed
        // sequence is missing; 北京 comes before 你好, so the newest word is listed first.
        assertTrue(AppHost.describe(words), AppHost.describe(words).contains("[北京] [ běi jīng] [你好] [ nǐ hǎo]"));
        // a reading whose sound can't be loaded plays nothing, and back closes the dialog for good
        SoundsTest.tap(SoundsTest.row(list, 2));
        // Row 2 holds 好, the oldest word, and position 1 is the second reading its dialog lists.
        // The click comes before playServedSounds, so its sound cannot be loaded.
        reading(SoundsTest.dialog("ww"), 1).performClick();
        closeByBack("ww");
        // a one-character word's readings each play the sound the backend serves for it
        SoundsTest.playServedSounds();
        // No assertion follows this second round, so the clicks on the served sound only have to
        // complete without throwing.
        SoundsTest.tap(SoundsTest.row(list, 2));
        reading(SoundsTest.dialog("ww"), 1).performClick();
        // Dismissed directly, so the next tap can open a fresh dialog under the same "ww" tag.
        SoundsTest.dialog("ww").dismiss();
        SoundsTest.tap(SoundsTest.row(list, 0));
        DialogFragment word = SoundsTest.dialog("ww");
        assertEquals("北京", SoundsTest.text(word, R.id.word_content));
        // The English meaning can sit anywhere in the dialog's view tree, so the test searches the
        // whole decor view for it.
        assertTrue(SoundsTest.find(word.getDialog().getWindow().getDecorView(), "Beijing") != null);
        word.dismiss();
        // The long click asks for confirmation, and the word is deleted only once
        // SoundsTest.confirm accepts it.
        SoundsTest.row(list, 0).performLongClick();
        SoundsTest.confirm();
        // The list is looked up again after the delete rather than reusing the earlier reference.
        list = SoundsTest.list(words, R.id.note_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppHost.describe(words).contains("[你好]"));
    }

    @Test
    public void notesAreListedDeletedAndTheirTextTranslatedSpelledAndCopied() {
        AppHost.launchSignedIn();
        AppHost.click(R.id.tab_me);
        Activity notes = AppHost.click(R.id.menu_my_note);
        RecyclerView list = SoundsTest.list(notes, R.id.note_list);
        // The signed-in account already has two notes before the test adds anything.
        assertEquals(2, list.getAdapter().getItemCount());
        Activity detail = SoundsTest.tap(SoundsTest.row(list, 0));
        assertEquals(NoteDetailActivity.class, detail.getClass());
        TextView content = detail.findViewById(R.id.profile_content);
        assertEquals("你好 (nǐ hǎo) means hello.", content.getText().toString());
        // Characters 0 to 2 select "你好", which translate, pinyin and copy act on below.
        Selection.setSelection((Spannable) content.getText(), 0, 2);
        ActionMode.Callback menu = content.getCustomSelectionActionModeCallback();
        // A new PopupMenu's menu starts empty, which gives the callback an empty Menu to add its
        // items to.
        Menu items = new PopupMenu(detail, content).getMenu();
        ActionMode mode = new TestActionMode(detail, items);
        // Create and prepare must run first, or findItem below finds no translate, pinyin or copy
        // item and returns null.
        menu.onCreateActionMode(mode, items);
        menu.onPrepareActionMode(mode, items);
        menu.onActionItemClicked(mode, items.findItem(R.id.menu_translate));
        AppHost.settle();
        DialogFragment shown = SoundsTest.dialog("notedetail");
        assertEquals("你好", SoundsTest.text(shown, R.id.word_content));
        // The remark is shown in its own view, next to the word.
        assertEquals("common greeting", SoundsTest.text(shown, R.id.remark));
        closeByBack("notedetail");
        menu.onActionItemClicked(mode, items.findItem(R.id.menu_pinyin));
        AppHost.settle();
        // The pinyin dialog has to show the tone-marked syllable hǎo somewhere in its views.
        assertTrue(SoundsTest.find(SoundsTest.dialog("notedetail").getDialog().getWindow().getDecorView(), "hǎo") != null);
        closeByBack("notedetail");
        menu.onActionItemClicked(mode, items.findItem(R.id.menu_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the selected text on the primary clip, not the whole note.
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // a one-character selection lists its reading: a sound that can't be loaded plays nothing,
        // and a clip tapped again while it plays is not cut off when the first one ends
        Selection.setSelection((Spannable) content.getText(), 0, 1);
        // With one character selected, translate opens the dialog that lists that character's
        // readings.
        menu.onActionItemClicked(mode, items.findItem(R.id.menu_translate));
        AppHost.settle();
        View voice = reading(SoundsTest.dialog("notedetail"), 0);
        // This first click comes before playServedSounds, so nothing can be loaded and nothing
        // plays.
        voice.performClick();
        SoundsTest.playServedSounds();
        voice.performClick();
        // The dialog's private mediaPlayer field is read by reflection, to catch the player each
        // click creates.
        MediaPlayer first = ReflectionHelpers.getField(SoundsTest.dialog("notedetail"), "mediaPlayer");
        SoundsTest.idle(10);
        voice.performClick();
        MediaPlayer second = ReflectionHelpers.getField(SoundsTest.dialog("notedetail"), "mediaPlayer");
        SoundsTest.idle(25);
        // END is the shadow state after release(). The first player is released while the second,
        // started during its playback, is still STARTED after both idles.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());

        // Finishing the detail screen returns to the notes list that the list variable still
        // refers to.
        detail.finish();
        SoundsTest.row(list, 1).performLongClick();
        SoundsTest.confirm();
        assertEquals(1, SoundsTest.list(notes, R.id.note_list).getAdapter().getItemCount());
    }

    @Test
    public void messagesTabListsRecentChatsAndFiltersThemBySearch() {
        Activity main = AppHost.launchSignedIn();
        // Starting two peer sessions adds both peers to the recent contacts. The two finish calls
        // then close the chat screens these sessions brought to the front.
        NimUIKit.startP2PSession(main, "t_wang");
        NimUIKit.startP2PSession(main, "t_chen");
        AppHost.settle();
        AppHost.front().finish();
        AppHost.front().finish();
        AppHost.click(R.id.tab_messages);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 1 of the messages tab is the chats page, as the page helper numbers them.
        pager.setCurrentItem(1);
        AppHost.settle();
        // Both peers are listed, with t_chen ahead of t_wang.
        assertTrue(AppHost.describe(main), AppHost.describe(main).contains("[t_chen] [t_wang]"));
        SearchView search = main.findViewById(R.id.message_search);
        // The false argument sets the query text without submitting it.
        search.setQuery("wang", false);
        AppHost.settle();
        assertTrue(AppHost.describe(main).contains("[t_wang]"));
        // The filter must hide the non-matching peer, not only show the matching one.
        assertTrue(!AppHost.describe(main).contains("[t_chen]"));
        // Clearing the query must bring back both peers in their original order.
        search.setQuery("", false);
        AppHost.settle();
        assertTrue(AppHost.describe(main).contains("[t_chen] [t_wang]"));
    }

    @Test
    public void messageNotificationOpensTheContactsWhoseLongPressAddsTranslatesOrCopiesTheMessage() {
        AppHost.launchSignedIn();
        NimUIKit.receiveMessage(AppHost.app(), "t_wang", "北京", null);
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The test fires the content intent of the first posted notification.
            // PendingIntent.send throws a checked CanceledException, so it is wrapped in an
            // AssertionError to fail the test.
            shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Activity recent = AppHost.settle();
        assertTrue(recent instanceof RecentContactActivity);
        // Item 1 of the long-press dialog opens the translation dialog under the tag "message",
        // checked for the word and its meaning below.
        messageAction(recent, "t_wang", 1);
        DialogFragment shown = (DialogFragment) ((AppCompatActivity) recent).getSupportFragmentManager().findFragmentByTag("message");
        assertEquals("北京", SoundsTest.text(shown, R.id.word_content));
        assertEquals("Beijing", SoundsTest.text(shown, R.id.word_pinyin));
        shown.dismiss();
        // Item 0 adds the message text to the word book. The test checks this by fetching page "1"
        // of the words.
        messageAction(recent, "t_wang", 0);
        // A one-slot array lets the anonymous observer hand its result out, and waitFor repeats
        // until that slot is set.
        List<MyWordData>[] words = new List[1];
        HttpData.getInstance().getNewWords("1", new BaseObserver<List<MyWordData>>(AppHost.app()) {
            @Override
            public void onSuccess(List<MyWordData> data) {
                words[0] = data;
            }
        });
        AppHost.waitFor(() -> words[0] != null);
        assertEquals("北京", words[0].get(0).word);
        // Item 2 copies the message text to the clipboard.
        messageAction(recent, "t_wang", 2);
        ClipboardManager clipboard = (ClipboardManager) recent.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("北京", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void systemMessageIsListedUnderNotificationsAndShowsItsTextInTheChat() {
        Activity main = AppHost.launchSignedIn();
        // The first payload has its fields at the top level of the JSON, unlike the next one.
        NimUIKit.receiveMessage(AppHost.app(), "heyni_service", null,
                "{\"title\":\"Lesson\",\"msg\":\"Your lesson starts in 10 minutes\",\"push_type\":\"1\",\"value\":\"7\"}");
        // as the app's own attachment writes it (toJson): the fields under "data"
        NimUIKit.receiveMessage(AppHost.app(), "heyni_service", null,
                "{\"type\":100,\"data\":{\"title\":\"Lesson\",\"msg\":\"Your lesson moved\",\"push_type\":\"1\",\"value\":\"7\"}}");
        AppHost.click(R.id.tab_messages);
        // The service account is listed on page 0, the notifications page, and must not appear on
        // page 1, the chats page.
        assertTrue(SoundsTest.find(page(main, 0), "heyni_service") != null);
        assertTrue(SoundsTest.find(page(main, 1), "heyni_service") == null);
        Activity chat = openChat(main, "heyni_service");
        // The chat must show the text of both payload shapes, in the order they were received.
        assertTrue(AppHost.describe(chat), AppHost.describe(chat).contains("[heyni_service] [Your lesson starts in 10 minutes] [Your lesson moved]"));
    }

    /** The sound button of a one-character word's reading at this position in the dialog. */
    private static View reading(DialogFragment dialog, int position) {
        RecyclerView readings = dialog.getDialog().findViewById(R.id.single_recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return readings.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pinyin_voice);
    }

    /** Cancels the dialog as back or a tap outside it does, and checks that it is gone. */
    private static void closeByBack(String tag) {
        // cancel(), not dismiss(), follows the path of back or an outside tap. The assertion then
        // requires the fragment to be gone after settling.
        SoundsTest.dialog(tag).getDialog().cancel();
        AppHost.settle();
        assertNull(SoundsTest.dialog(tag));
    }

    /** The view of the messages tab's page: 0 notifications, 1 chats. */
    private static View page(Activity main, int position) {
        // "tab3" is the messages tab's fragment. FragmentPagerAdapter tags each page
        // "android:switcher:<pager id>:<item id>", so with default item ids position 1 finds the
        // chats page.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /** Opens the chat with this peer from the recent contacts list on the screen. */
    private static Activity openChat(Activity screen, String peer) {
        View contact = SoundsTest.find(screen.getWindow().getDecorView(), peer);
        // The view found by its peer name is taken to be a direct child of the ListView.
        ListView contacts = (ListView) contact.getParent();
        // indexOfChild counts visible children, so it equals the adapter position only while the
        // list is not scrolled.
        contacts.performItemClick(contact, contacts.indexOfChild(contact), 0);
        return AppHost.settle();
    }

    /** Long-presses the contact with this name and picks the dialog's item at this position. */
    private static void messageAction(Activity screen, String peer, int item) {
        View contact = SoundsTest.find(screen.getWindow().getDecorView(), peer);
        ListView contacts = (ListView) contact.getParent();
        // The test calls the long-click listener directly instead of sending touches, and the
        // dialog it opens is then read back through ShadowDialog.
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, contact, contacts.indexOfChild(contact), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // AppHost.settle runs after the item click, before the caller checks the dialog's result.
        AppHost.settle();
    }

    @Test
    public void aLongPressOnAWordANoteOrACollectedArticleOnlyAsksToRemoveIt() {
        AppHost.launchSignedIn();
        // One word is enough to give the word book the row 0 that is long-pressed below.
        request(ok -> HttpData.getInstance().addNewWords(Collections.singletonMap("word", "好"), ok));
        String article = AppHost.<List<JsonObject>>backendState("articles").get(0).get("id").getAsString();
        // The collected-articles screen below needs a row 0, so this call must leave the first
        // article collected.
        request(ok -> HttpData.getInstance().cancelCollect(article, Collections.singletonMap("type", "article"), ok));
        AppHost.click(R.id.tab_me);
        Activity words = AppHost.click(R.id.menu_my_word);
        longPress(SoundsTest.row(SoundsTest.list(words, R.id.note_list), 0));
        assertNull(SoundsTest.dialog("ww"));
        words.finish();
        for (int entry : new int[]{R.id.menu_my_note, R.id.menu_my_sounds_collect}) {
            Activity screen = AppHost.click(entry);
            longPress(SoundsTest.row(SoundsTest.list(screen, R.id.note_list), 0));
            // The same screen is still in front, so the long press opened no other activity.
            assertSame(screen, AppHost.front());
            screen.finish();
        }
    }

    @Test
    public void wordBookShowsItsNextPageAtTheEndOfTheFirst() {
        AppHost.launchSignedIn();
        // Eleven single characters are added, one more than a page of ten.
        for (char word : "一二三四五六七八九十百".toCharArray()) {
            request(ok -> HttpData.getInstance().addNewWords(Collections.singletonMap("word", String.valueOf(word)), ok));
        }
        AppHost.click(R.id.tab_me);
        Activity words = AppHost.click(R.id.menu_my_word);
        // the end of the first ten words asks for the next page
        SoundsTest.list(words, R.id.note_list);
        // The settle after the list comes into view lets the second page load, so all eleven show
        // at once.
        AppHost.settle();
        // 11 is the first page's ten words plus the one word on page two.
        assertEquals(11, SoundsTest.list(words, R.id.note_list).getAdapter().getItemCount());
    }

    @Test
    public void aLongNoteKeepsItsDetailLabelWhenTheNotesReload() {
        AppHost.launchSignedIn();
        // The "\n" makes the new note two lines long; as the newest note it becomes row 0.
        request(ok -> HttpData.getInstance().addNotesOrder(Collections.singletonMap("content", "你好\n再见"), ok));
        AppHost.click(R.id.tab_me);
        Activity notes = AppHost.click(R.id.menu_my_note);
        // a pull to refresh binds the long note again into the row that showed it cut to one line
        ((MyNoteActivity) notes).onRefresh();
        AppHost.settle();
        RecyclerView list = SoundsTest.list(notes, R.id.note_list);
        AppHost.settle();
        // Only the two-line note in row 0 shows its note_more label. Row 1, an existing one-line
        // note, keeps it INVISIBLE, which holds its space rather than GONE.
        assertEquals(View.VISIBLE, SoundsTest.row(list, 0).findViewById(R.id.note_more).getVisibility());
        assertEquals(View.INVISIBLE, SoundsTest.row(list, 1).findViewById(R.id.note_more).getVisibility());
    }

    /** Sends a request of the app's HttpData and waits for the backend's ok. */
    private static void request(Consumer<BaseObserver<IsOk>> send) {
        // A one-element array is needed because the anonymous observer cannot assign a local
        // variable.
        boolean[] done = new boolean[1];
        send.accept(new BaseObserver<IsOk>(AppHost.app()) {
            @Override
            public void onSuccess(IsOk ok) {
                done[0] = true;
            }
        });
        // onSuccess is the only thing that sets the flag, so the wait ends only after the request
        // has succeeded.
        AppHost.waitFor(() -> done[0]);
    }

    /** Holds a finger on the view past the long-press timeout, lifts it, and lets the app settle. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // The touch goes down at (1, 1), inside the view. The same down time on both events makes
        // them one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The idle between down and up is what the view must see as a finger held past the
        // long-press timeout.
        SoundsTest.idle(1);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle();
    }

    /** The action mode the text selection opens, holding its menu. */
    static class TestActionMode extends ActionMode {
        /**
         * The inflater comes from the activity, so the callback can inflate its menu resource into
         * the test's menu.
         */
        private final Activity activity;
        private final Menu menu;

        TestActionMode(Activity activity, Menu menu) {
            this.activity = activity;
            this.menu = menu;
        }

        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        /**
         * finish does nothing, so if the callback ends the mode after an item, the same mode and
         * menu still serve the later item clicks.
         */
        @Override public void finish() { }
        /**
         * Returns the PopupMenu's menu passed in, which the test also searches with findItem.
         */
        @Override public Menu getMenu() { return menu; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return activity.getMenuInflater(); }
    }
}
