/*
 * Robolectric tests that drive the tutors tab, search, the filter screens, a tutor's detail, the
 * review list and profile text through AppHost. AppHost launches the signed-in app, clicks views
 * in the front activity and settles pending work. Backend data is edited through
 * AppHost.backendState before launch so that a test can shape what the screens load. The helpers
 * below turn a list into a comma-joined name string, switch to the tutors tab, tap a row and
 * return the screen it opens, and open the pinyin or translate fragment for a long-pressed word.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.avchat.AVChatActivity;
import com.lorvevel.heyni.entity.event.SingleChoiceActivity;
import com.lorvevel.heyni.fragment.PinyinWordFragment;
import com.lorvevel.heyni.fragment.TranslateWordFragment;
import com.lorvevel.heyni.main.filter.FilterActivity;
import com.lorvevel.heyni.main.filter.FilterResultActivity;
import com.lorvevel.heyni.main.filter.FilterTeacherActivity;
import com.lorvevel.heyni.main.privateclass.PrivateData;
import com.lorvevel.heyni.main.search.SearchInputActivity;
import com.lorvevel.heyni.main.search.SearchResultActivity;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.main.teacher.TeacherProfileActivity;
import com.lorvevel.heyni.main.teacher.comment.CommentListActivity;
import com.lorvevel.heyni.main.teacher.order.OrderTeacherActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J14-J19: the tutors tab, search, filters, a tutor's detail, reviews and profile text. */
public class TutorsTest extends AppTest {
    /** The names a tutor list holds, in order. */
    static String names(RecyclerView list) {
        // Reads items by rising index until getItem throws IndexOutOfBoundsException, which is the
        // only way the loop ends. Every name gets a trailing comma, so two tutors give "Wang
        // Fang,Li Ming," and an empty list gives "". The cast fails with a ClassCastException if
        // the adapter holds anything other than PrivateData.Teachers.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; ; i++) {
            try {
                names.append(((PrivateData.Teachers) adapter.getItem(i)).name).append(',');
            } catch (IndexOutOfBoundsException e) {
                return names.toString();
            }
        }
    }

    static View tutors(Activity main) {
        // The click goes to the front activity, so the main screen must be in front; the tutors
        // tab is then read as tab index 1 of main.
        AppHost.click(R.id.tab_tutors);
        return HomeTest.tab(main, 1);
    }

    /** Taps row i of a list (after its header rows) and returns the screen that opens. */
    static Activity tap(RecyclerView list, int position) {
        // The position is an adapter position. In the tutors tab, position 1 opens Wang Fang, the
        // first name, so that list has one header row; the search and lesson lists here open their
        // first item at 0. A row that is not bound yet gives a null holder and a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // settle runs pending work and returns whatever activity is in front, which is the new
        // screen if the click started one.
        return AppHost.settle();
    }

    /** Long-presses a word of the text and picks a menu item: 0 pinyin, 1 translate. */
    static Fragment lookUp(Activity screen, int textId, int item) {
        screen.findViewById(textId).performLongClick();
        AppHost.settle();
        // The popup's content view holds one child per menu entry, and the child index picks the
        // entry.
        ViewGroup menu = (ViewGroup) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        assertEquals(2, menu.getChildCount());
        menu.getChildAt(item).performClick();
        AppHost.settle();
        // Both word fragments are found by the same tag "ww", so a previous one must be dismissed
        // before the next lookUp, or the old fragment may be returned.
        return ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("ww");
    }

    @Test
    public void tutorsTabShowsAllBeginnersFavouritesSortedAndOnlineOnly() {
        View tutors = tutors(AppHost.launchSignedIn());
        RecyclerView list = tutors.findViewById(R.id.list_teacher);
        // Default order of the seeded tutors; sort option 3 below swaps the first two.
        assertEquals("Wang Fang,Li Ming,Chen Jing,", names(list));
        ((Spinner) tutors.findViewById(R.id.sort_by_spinner)).setSelection(3);
        AppHost.settle();
        assertEquals("Li Ming,Wang Fang,Chen Jing,", names(list));
        CheckBox online = tutors.findViewById(R.id.available_tutors_radio);
        online.setChecked(true);
        // No settle is needed here: the online filter applies at once. Unchecking it is followed
        // by a settle, and the sorted order from option 3 comes back.
        assertEquals("Wang Fang,", names(list));
        online.setChecked(false);
        AppHost.settle();
        assertEquals("Li Ming,Wang Fang,Chen Jing,", names(list));
        AppHost.click(R.id.radio_btn_fit_new);
        // The beginners filter keeps two of the three tutors, and the favourites filter then finds
        // none, which shows the empty view.
        assertEquals("Wang Fang,Chen Jing,", names(list));
        AppHost.click(R.id.radio_btn_collect);
        assertEquals("", names(list));
        assertEquals(View.VISIBLE, tutors.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void searchFindsTutorsByKeyword() {
        tutors(AppHost.launchSignedIn()).findViewById(R.id.icon_search).performClick();
        Activity input = AppHost.settle();
        assertEquals(SearchInputActivity.class, input.getClass());
        ((SearchView) input.findViewById(R.id.search_view)).setQuery("ming", true);
        Activity result = AppHost.settle();
        assertEquals(SearchResultActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.note_list);
        assertEquals("Li Ming,", names(list));
        assertEquals("Li Ming", HomeTest.text(tap(list, 0), R.id.teacher_name));
    }

    @Test
    public void filterByGenderAndSecondLanguage() {
        tutors(AppHost.launchSignedIn()).findViewById(R.id.icon_filter).performClick();
        Activity filter = AppHost.settle();
        assertEquals(FilterTeacherActivity.class, filter.getClass());
        ((ViewGroup) filter.findViewById(R.id.sex_tag_layout)).getChildAt(2).performClick();
        filter.findViewById(R.id.second_language_layout).performClick();
        Activity choice = AppHost.settle();
        assertEquals(SingleChoiceActivity.class, choice.getClass());
        tap((RecyclerView) choice.findViewById(R.id.note_list), 2);
        assertTrue(choice.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller, so the choice
        // screen's result code and intent are passed to the filter by hand.
        shadowOf(filter).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("Japanese", HomeTest.text(filter, R.id.second_language_value));
        AppHost.click(R.id.submit_btn);
        Activity result = AppHost.front();
        assertEquals(FilterActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.note_list);
        assertEquals("Chen Jing,", names(list));
        assertEquals("Chen Jing", HomeTest.text(tap(list, 0), R.id.teacher_name));
    }

    @Test
    public void filterAndTutorDetailWaitForTheirData() {
        // no filter tags come back, and the detail of an unknown tutor fails to load
        ((JsonObject) AppHost.backendState("seed")).remove("tags");
        Activity main = AppHost.launchSignedIn();
        FilterTeacherActivity.start(main, 0);
        Activity filter = AppHost.settle();
        AppHost.click(R.id.filter_reset);
        AppHost.click(R.id.second_language_layout);
        AppHost.click(R.id.lessons_type_layout);
        assertEquals(filter, AppHost.front());
        TeacherDetailActivity.startSelf(main, "none");
        Activity detail = AppHost.settle();
        AppHost.click(R.id.icon_chat);
        AppHost.click(R.id.icon_translation);
        assertEquals(detail, AppHost.front());
    }

    @Test
    public void homeSceneListsTheTutorsOfThatLesson() {
        Activity main = AppHost.launchSignedIn();
        // Row 1 of the home tab's scene list is the Conversation lesson; its result list holds
        // Wang Fang and Li Ming with no header, so position 1 opens Li Ming.
        Activity result = tap((RecyclerView) HomeTest.tab(main, 0).findViewById(R.id.home_scene_list), 1);
        assertEquals(FilterResultActivity.class, result.getClass());
        assertTrue(AppHost.describe(result).contains("Conversation"));
        RecyclerView list = result.findViewById(R.id.note_list);
        assertEquals("Wang Fang,Li Ming,", names(list));
        assertEquals("Li Ming", HomeTest.text(tap(list, 1), R.id.teacher_name));
    }

    @Test
    public void lessonTutorsLoadTheirNextPageAtTheEnd() {
        // fourteen Conversation tutors: a page of ten, then four more
        List<JsonObject> teachers = AppHost.backendState("teachers");
        // Twelve copies of the first teacher plus the two seeded Conversation tutors give
        // fourteen, so the first teacher must teach Conversation. The first settle shows a page of
        // 10, and the next settle loads the remaining 4.
        for (int i = 0; i < 12; i++) teachers.add(teachers.get(0).deepCopy());
        FilterResultActivity.start(AppHost.launchSignedIn(), "2", "Conversation");
        RecyclerView.Adapter<?> list = SoundsTest.list(AppHost.settle(), R.id.note_list).getAdapter();
        assertEquals(10, list.getItemCount());
        AppHost.settle();
        assertEquals(14, list.getItemCount());
    }

    @Test
    public void tutorDetailTranslatesChatsCallsBooksAndFavourites() {
        Activity main = AppHost.launchSignedIn();
        RecyclerView list = tutors(main).findViewById(R.id.list_teacher);
        // Position 1 is the first tutor, Wang Fang, because of the header row.
        Activity detail = tap(list, 1);
        assertEquals(TeacherDetailActivity.class, detail.getClass());
        assertEquals("Wang Fang", HomeTest.text(detail, R.id.teacher_name));
        assertEquals("我是北京人，我喜欢音乐和旅行。我教汉语五年了。", HomeTest.text(detail, R.id.teacher_intro));

        AppHost.click(R.id.icon_translation);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.translation_block).getVisibility());
        // The translation only needs to be non-empty; its wording is not checked.
        assertTrue(HomeTest.text(detail, R.id.intro_translation).length() > 0);
        Fragment word = lookUp(detail, R.id.teacher_intro, 1);
        assertTrue(word instanceof TranslateWordFragment);
        ((TranslateWordFragment) word).dismiss();
        assertTrue(lookUp(detail, R.id.teacher_intro, 0) instanceof PinyinWordFragment);

        Activity chat = AppHost.click(R.id.icon_chat);
        assertEquals(P2PMessageActivity.class, chat.getClass());
        // "t1" is Wang Fang's chat account in the seeded data. The chat is finished so that the
        // detail is in front again for the next clicks.
        assertEquals("t1", chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        chat.finish();

        // Off Wi-Fi (the host's network is mobile) the call asks first.
        detail.findViewById(R.id.call_teacher).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity call = AppHost.settle();
        assertEquals(AVChatActivity.class, call.getClass());
        call.finish();

        // Booking needs a balance above 5.
        assertEquals(OrderTeacherActivity.class, AppHost.click(R.id.order_teacher).getClass());
        // The order screen is closed so that the next click reaches the detail. A balance of
        // exactly 5 is then refused and a dialog offering the wallet appears.
        AppHost.front().finish();
        GApplication.getInstance().getUserInfo().account.balance = 5;
        AppHost.click(R.id.order_teacher);
        assertEquals(TeacherDetailActivity.class, AppHost.front().getClass());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.goto_wallet_button).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        // The favourite shows in the tutors tab's favourites, and a second tap takes it out.
        AppHost.click(R.id.icon_collect);
        // Finishing the detail brings the tutors tab back to the front for the favourites click.
        detail.finish();
        AppHost.click(R.id.radio_btn_collect);
        assertEquals("Wang Fang,", names(list));
        detail = tap(list, 1);
        AppHost.click(R.id.icon_collect);
        // The tab's list empties while the reopened detail is still in front, so removing the
        // favourite refreshes the tab without a settle.
        assertEquals("", names(list));
    }

    @Test
    public void reviewsListAllCommentsOfTheTutorPageByPage() {
        // twelve reviews of Wang Fang: a page of ten, then two more
        List<JsonObject> comments = AppHost.backendState("comments");
        // Ten copies plus the two seeded reviews of Wang Fang make twelve: a page of 10, then 2.
        for (int i = 0; i < 10; i++) comments.add(comments.get(0).deepCopy());
        Activity detail = tap((RecyclerView) tutors(AppHost.launchSignedIn()).findViewById(R.id.list_teacher), 1);
        Activity reviews = AppHost.click(R.id.more_comment);
        assertEquals(CommentListActivity.class, reviews.getClass());
        String text = AppHost.describe(reviews);
        // The whole described text is the failure message, so a failed check shows what the screen
        // held.
        assertTrue(text, text.contains("Anna") && text.contains("Tom") && !text.contains("Mia"));
        RecyclerView.Adapter<?> list = SoundsTest.list(reviews, R.id.note_list).getAdapter();
        assertEquals(10, list.getItemCount());
        // the layout above bound the last row, which asks for page 2
        AppHost.settle();
        assertEquals(12, list.getItemCount());
    }

    @Test
    public void profileTextLooksUpSelectedWords() {
        TeacherProfileActivity.startSelf(AppHost.launchSignedIn(), "我喜欢聊天，我教孩子学习中文。");
        Activity profile = AppHost.settle();
        assertEquals(TeacherProfileActivity.class, profile.getClass());
        Fragment word = lookUp(profile, R.id.profile_content, 0);
        assertTrue(word instanceof PinyinWordFragment);
        // 聊天 is not in the backend's dictionary: its reading still comes with tone marks
        assertTrue(SoundsTest.find(((PinyinWordFragment) word).getDialog().getWindow().getDecorView(), "liáo") != null);
        ((PinyinWordFragment) word).dismiss();
        // The translate entry works on the same profile text after the pinyin fragment is
        // dismissed.
        assertTrue(lookUp(profile, R.id.profile_content, 1) instanceof TranslateWordFragment);
    }
}
