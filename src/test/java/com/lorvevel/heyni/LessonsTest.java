/*
 * Exercises booking and the lessons that follow, starting from a signed-in student at the main
 * screen. It covers picking a tutor and a free slot, paying from the wallet or with a Drop-in
 * result, the My bookings tabs, the booking detail's cancel, pay, calendar and chat buttons, calls
 * to a tutor and the rating afterwards. Static helpers open screens from the application context,
 * tap the view showing a text, answer the latest dialog and gather a screen's visible texts.
 * pickSlot keeps the id of the slot it took in the static field slot, so a later booking can be
 * compared with it.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.avchat.AVChatActivity;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.main.login.LoginData;
import com.lorvevel.heyni.main.me.book.MyBookActivity;
import com.lorvevel.heyni.main.me.book.MyBookData;
import com.lorvevel.heyni.main.me.book.MyBookFragment;
import com.lorvevel.heyni.main.me.book.OverdueBookActivity;
import com.lorvevel.heyni.main.me.bookdetail.BookDetailActivity;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;
import com.lorvevel.heyni.main.register.RegisterData;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.main.teacher.call.VideoChatFinishActivity;
import com.lorvevel.heyni.main.teacher.comment.CommentListActivity;
import com.lorvevel.heyni.main.teacher.order.CompleteOrderActivity;
import com.lorvevel.heyni.main.teacher.order.OrderTeacherActivity;
import com.lorvevel.heyni.main.teacher.order.ReadyOrderActivity;
import com.lorvevel.heyni.main.teacher.order.TeacherFreeData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J20-J22, J24-J26: booking a lesson, my bookings, the booking detail, the call and its rating. */
public class LessonsTest extends AppTest {
    /** Taps the list row (or any view) that shows this text on the front screen. */
    static Activity tap(String text) {
        // Each poll searches the decor view of whichever activity is in front, so the text may
        // appear on a screen that opens later. The lambda returns true on the first pass that
        // finds anything, so found holds only that pass's matches.
        ArrayList<View> found = new ArrayList<>();
        AppHost.waitFor(() -> {
            AppHost.front().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        // Climbs from the matched view while it is not clickable, stopping at a RecyclerView or a
        // parent that is not a View. For example, with a TextView inside a LinearLayout inside a
        // row of a RecyclerView, the loop reaches the row and taps it. Outside any list, the
        // matched view itself is tapped.
        for (ViewParent p = v.getParent(); !v.isClickable() && p instanceof View && !(p instanceof RecyclerView); p = p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                v = (View) p;
            }
        }
        v.performClick();
        return AppHost.settle();
    }

    static Activity open(Class<? extends Activity> type, Intent extras) {
        // Starting from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK. setClass overwrites any component already on the intent, and the
        // caller's intent itself is changed.
        AppHost.app().startActivity(extras.setClass(AppHost.app(), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return AppHost.settle();
    }

    /** Answers the latest dialog with its positive button. */
    static Activity confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Returns whatever is in front after the answer: a newly opened screen, or the same one if
        // the answer opened nothing.
        return AppHost.settle();
    }

    /** The slot pickSlot took last. */
    static String slot;

    /** Picks the last bookable slot on the booking screen, days ahead. */
    static Activity pickSlot(Activity order) {
        RecyclerView rv = order.findViewById(R.id.time_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Walks from the last item down and takes the first free slot (state 0) with a date. For
        // example, if only items 1 and 3 are free, item 3 is taken.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            TeacherFreeData.DayData.DataBean free = (TeacherFreeData.DayData.DataBean) adapter.getItem(i);
            if (free.state == 0 && free.date != null) {
                slot = free.id;
                // Scrolling first is needed because findViewHolderForAdapterPosition returns null
                // for a row that is not laid out.
                rv.scrollToPosition(i);
                AppHost.settle();
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return AppHost.settle();
            }
        }
        throw new AssertionError("no free slot");
    }

    /** Hands the screen a paid Drop-in result, as the real payment screen would. */
    static Activity pay(Activity screen) {
        // The request intent names DropInActivity and the result carries a DropInResult with a
        // nonce, the form in which the screen reads a finished payment.
        shadowOf(screen).receiveResult(new Intent(screen, DropInActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult(new PaymentMethodNonce("fake-valid-nonce"))));
        return AppHost.settle();
    }

    /** A new student (balance 0) signed in, at the main screen. */
    static Activity launchNewStudent() {
        // The token is passed back through a one-element array because the anonymous observers can
        // only capture effectively final locals. Login runs only after registration succeeds and
        // reuses the same parameter map with type set to email.
        final String[] token = new String[1];
        final Map<String, String> params = new HashMap<>();
        params.put("email", "ben@heyni.test");
        params.put("password", "ben12345");
        params.put("first_name", "Ben");
        params.put("last_name", "Ng");
        HttpData.getInstance().register(params, new BaseObserver<RegisterData>(AppHost.app()) {
            @Override
            public void onSuccess(RegisterData data) {
                params.put("type", "email");
                HttpData.getInstance().postLogin(params, new BaseObserver<LoginData>(AppHost.app()) {
                    @Override
                    public void onSuccess(LoginData data) {
                        token[0] = data.token;
                    }
                });
            }
        });
        AppHost.waitFor(() -> token[0] != null);
        // With the guide turned off and the token stored, launch opens the signed-in main screen
        // instead of the guide or the entry screen.
        SharedPreferencesUtil.getInstance(AppHost.app()).setShowWelcome(false);
        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken(token[0]);
        return AppHost.launch();
    }

    static Activity tutor(String name) {
        // Goes through the tutors tab, whose list must show the tutor's name for tap to find it.
        AppHost.click(R.id.tab_tutors);
        return tap(name);
    }

    /** The texts of one tab of My bookings (0 upcoming, 1 unpaid, 2 past), opened afresh. */
    static String myBookings(int tab) {
        return texts(bookingsTab(tab));
    }

    static View bookingsTab(int tab) {
        // Each call opens a fresh MyBookActivity, so each tab reloads from the backend. The
        // returned view depends on getItem handing back the fragment the pager already shows; a
        // newly made fragment would have a null view.
        ViewPager pager = open(MyBookActivity.class, new Intent()).findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        AppHost.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Walks the tree depth first and wraps each shown TextView's text in brackets, so a group with
     * a visible "A" and a gone "B" gives "[A]". isShown also checks ancestors, so texts under a
     * hidden parent are left out.
     */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append('[').append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void bookLessonPaidFromWallet() {
        // The signed-in user can afford the lesson, so the payment button goes straight to the
        // completion screen without the Drop-in step.
        AppHost.launchSignedIn();
        assertEquals(TeacherDetailActivity.class, tutor("Wang Fang").getClass());
        Activity order = AppHost.click(R.id.order_teacher);
        assertEquals(OrderTeacherActivity.class, order.getClass());
        Activity ready = pickSlot(order);
        assertEquals(ReadyOrderActivity.class, ready.getClass());
        // The screen's description is passed as the failure message, so a failed check prints what
        // the screen showed.
        assertTrue(AppHost.describe(ready), AppHost.describe(ready).contains("$100.00 CAD"));
        Activity done = AppHost.click(R.id.btn_payment);
        assertEquals(CompleteOrderActivity.class, done.getClass());
        assertTrue(AppHost.describe(done).contains("Wang Fang"));
        Activity books = AppHost.click(R.id.goto_upcoming);
        assertEquals(MyBookActivity.class, books.getClass());
        assertTrue(AppHost.describe(books).contains("Wang Fang"));
    }

    @Test
    public void studentWithoutMoneyIsStoppedAtTheGatesAndBookingStaysUnpaidUntilPaid() {
        launchNewStudent();
        // The tutor screen's balance gate sends this student to the wallet instead, and a call to recharge.
        Activity detail = tutor("Wang Fang");
        AppHost.click(R.id.order_teacher);
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_wallet_button).performClick();
        assertEquals(MyWalletActivity.class, AppHost.settle().getClass());
        detail.findViewById(R.id.call_teacher).performClick();
        AppHost.settle();
        // The first confirm answers the dialog that the call button shows. The next dialog's
        // message must be time_less_one, and confirming it opens the recharge screen.
        confirm();
        assertEquals(AppHost.app().getString(R.string.time_less_one), dialogText());
        assertEquals(RechargeActivity.class, confirm().getClass());

        // The booking screen is opened directly with tutor id 1, bypassing the balance gate that
        // stopped the tap above.
        Activity ready = pickSlot(open(OrderTeacherActivity.class, new Intent().putExtra(OrderTeacherActivity.TEACHER_ID, "1")));
        assertTrue(AppHost.describe(ready).contains("Amount due: $5.00"));
        // With no balance the payment click leaves the same screen in front, and the booking shows
        // on the unpaid tab (1).
        assertEquals(ready, AppHost.click(R.id.btn_payment));
        assertTrue(myBookings(1).contains("Wang Fang"));

        // Only after a paid Drop-in result does the booking move from the unpaid tab to upcoming
        // (0).
        Activity done = pay(ready);
        assertEquals(CompleteOrderActivity.class, done.getClass());
        assertFalse(myBookings(1).contains("Wang Fang"));
        assertTrue(myBookings(0).contains("Wang Fang"));
    }

    /** Books a lesson with Wang Fang through the booking screens (tested above); returns its completion screen. */
    static Activity book() {
        // For a zero-balance student the payment click leaves the booking unpaid and returns the
        // same screen rather than a completion screen.
        pickSlot(open(OrderTeacherActivity.class, new Intent().putExtra(OrderTeacherActivity.TEACHER_ID, "1")));
        return AppHost.click(R.id.btn_payment);
    }

    @Test
    public void myBookingsCancelThenPastTabOverdueListAndDelete() {
        AppHost.launchSignedIn();
        book();
        AppHost.click(R.id.btn_complete);
        AppHost.click(R.id.tab_me);
        assertEquals(MyBookActivity.class, AppHost.click(R.id.menu_my_book).getClass());
        Activity detail = tap("Wang Fang");
        assertEquals(BookDetailActivity.class, detail.getClass());
        // The detail's left button, once confirmed, cancels the booking. The detail screen then
        // finishes with RESULT_OK, and the booking moves to the past tab marked Cancelled with a
        // $5.00 deposit refund.
        AppHost.click(R.id.book_detail_left_btn);
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(myBookings(0).contains("Wang Fang"));
        String cancelled = myBookings(2);
        assertTrue(cancelled, cancelled.contains("Wang Fang") && cancelled.contains("Cancelled") && cancelled.contains("Deposit refund: $5.00"));
        // The slot is free again.
        String cancelledSlot = slot;
        assertEquals(CompleteOrderActivity.class, book().getClass());
        assertEquals(cancelledSlot, slot);

        AppHost.click(R.id.btn_complete);
        AppHost.click(R.id.tab_me);
        // The Me tab's record entry opens OverdueBookActivity, which must list the cancelled
        // booking.
        Activity overdue = AppHost.click(R.id.menu_my_record);
        assertEquals(OverdueBookActivity.class, overdue.getClass());
        assertTrue(AppHost.describe(overdue).contains("Wang Fang"));

        View past = bookingsTab(2);
        // The texts are read again from the same view after settling, so the delete must update
        // the list in place.
        past.findViewById(R.id.delete_history).performClick();
        AppHost.settle();
        assertFalse(texts(past).contains("Wang Fang"));
    }

    /** The message of the latest dialog. */
    static String dialogText() {
        // android.R.id.message is the platform dialog's message view; this throws
        // NullPointerException if the latest dialog has none.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void callTutorThenRateTheLessonAndTheReviewIsListed() {
        AppHost.launchSignedIn();
        // The Me tab is visited first so that it reloads the user info, as the check on the
        // balance below depends on.
        AppHost.click(R.id.tab_me);
        Activity detail = tutor("Wang Fang");
        AppHost.click(R.id.call_teacher);
        // Before the call the screen asks about a connection that is not Wi-Fi; confirming it
        // opens AVChatActivity.
        assertEquals(AppHost.app().getString(R.string.not_wifi), dialogText());
        assertEquals(AVChatActivity.class, confirm().getClass());
        // button1 is the platform id of a dialog's positive button; clicking it ends the call and
        // opens the summary, finishing the tutor detail.
        Activity summary = AppHost.click(android.R.id.button1);
        assertEquals(VideoChatFinishActivity.class, summary.getClass());
        assertTrue(detail.isFinishing());
        assertTrue(AppHost.describe(summary), AppHost.describe(summary).contains("$0.5"));
        // the Me tab reloaded the user info that the booking gate reads
        assertEquals(99.5f, GApplication.getInstance().getUserInfo().account.balance, 0.001f);

        // No label chosen: nothing is sent.
        assertEquals(summary, AppHost.click(R.id.submit_review_button));
        // Choosing the label, a rating of 4 and a comment lets the submit return to the main
        // screen, and the comment then appears in the tutor's review list.
        tap("Patient");
        ((RatingBar) summary.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) summary.findViewById(R.id.other_comment_et)).setText("Great lesson");
        assertEquals(MainActivity.class, AppHost.click(R.id.submit_review_button).getClass());
        tutor("Wang Fang");
        Activity reviews = AppHost.click(R.id.more_comment);
        assertEquals(CommentListActivity.class, reviews.getClass());
        assertTrue(AppHost.describe(reviews), AppHost.describe(reviews).contains("Great lesson"));
    }

    @Test
    public void bookedLessonCallCompletesItAndOfflineOrBusyTutorsCannotBeCalled() {
        AppHost.launchSignedIn();
        book();
        bookingsTab(0);
        Activity detail = tap("Wang Fang");
        // The detail's right button starts the call for this booking. Ending the call must mark it
        // Completed on the past tab.
        AppHost.click(R.id.book_detail_right_btn);
        assertEquals(AVChatActivity.class, confirm().getClass());
        assertEquals(VideoChatFinishActivity.class, AppHost.click(android.R.id.button1).getClass());
        assertTrue(detail.isFinishing());
        assertTrue(myBookings(2).contains("Completed"));

        // Tutor 3 is offline and tutor 2 busy. Each refusal shows as the dialog that follows the
        // first confirm.
        open(TeacherDetailActivity.class, new Intent().putExtra(TeacherDetailActivity.TEACHER_ID, "3"));
        AppHost.click(R.id.call_teacher);
        confirm();
        assertEquals(AppHost.app().getString(R.string.teacher_offline), dialogText());
        open(TeacherDetailActivity.class, new Intent().putExtra(TeacherDetailActivity.TEACHER_ID, "2"));
        AppHost.click(R.id.call_teacher);
        confirm();
        assertEquals(AppHost.app().getString(R.string.teacher_busy), dialogText());
    }

    @Test
    public void bookingDetailPaysAnUnpaidBookingAddsItToTheCalendarAndOpensTheChat() {
        launchNewStudent();
        book();
        bookingsTab(1);
        Activity detail = tap("Wang Fang");
        assertTrue(AppHost.describe(detail).contains("Amount due: $5.00"));
        // The payment screen answers unpaid: the booking stays as it is.
        assertEquals(detail, AppHost.click(R.id.book_detail_pay_btn));

        // The phone has a calendar.
        shadowOf(AppHost.app().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 1;
            }

            @Override
            public void close() {
            }
        });
        AppHost.click(R.id.book_add_calendar);
        boolean added = false;
        for (ShadowContentResolver.InsertStatement insert : shadowOf(AppHost.app().getContentResolver()).getInsertStatements()) {
            // Using |= means that any single insert into Events starting after now is enough; the
            // booking lies days ahead, so its DTSTART must be in the future.
            added |= insert.getUri().equals(CalendarContract.Events.CONTENT_URI)
                    && insert.getContentValues().getAsLong(CalendarContract.Events.DTSTART) > System.currentTimeMillis();
        }
        assertTrue(added);
        // The message icon opens a chat screen whose texts must include t1.
        assertTrue(AppHost.describe(AppHost.click(R.id.icon_message)).contains("t1"));

        assertEquals(CompleteOrderActivity.class, pay(detail).getClass());
        assertFalse(myBookings(1).contains("Wang Fang"));
        assertTrue(myBookings(0).contains("Wang Fang"));
    }

    static MyBookFragment bookings(Activity books, int tab) {
        // Like bookingsTab, this depends on getItem returning the fragment the pager shows, here
        // so that getData can be called on it.
        return (MyBookFragment) ((FragmentPagerAdapter) ((ViewPager) books.findViewById(R.id.view_pager)).getAdapter()).getItem(tab);
    }

    @Test
    public void upcomingRowShowsOnlyItsOwnCountdownAndTheUnpaidAnswerAfterClosingIsDropped() throws Exception {
        AppHost.launchSignedIn();
        book();
        Object order = AppHost.<List<?>>backendState("orders").get(0);
        // The booking's original start is saved so the row can be reloaded with it later.
        long daysAhead = ReflectionHelpers.getField(order, "start");
        // start is held in epoch seconds, hence the division by 1000; 3600 seconds puts the lesson
        // one hour ahead.
        ReflectionHelpers.setField(order, "start", System.currentTimeMillis() / 1000 + 3600);
        MyBookFragment upcoming = bookings(open(MyBookActivity.class, new Intent()), 0);
        assertTrue(texts(upcoming.getView()).contains("Class starts in 0 h"));
        // The same row, reloaded with the booking days ahead again.
        ReflectionHelpers.setField(order, "start", daysAhead);
        // The same fragment reloads with the booking days ahead again. The countdown text must
        // disappear rather than stay from the earlier binding.
        upcoming.getData();
        AppHost.settle();
        assertFalse(texts(upcoming.getView()).contains("Class starts in"));

        // My bookings closes before the unpaid tab's answer comes. An error thrown in an answer's
        // callback goes to RxJava's error handler, which on a phone ends the app.
        ActivityController<MyBookActivity> books = Robolectric.buildActivity(MyBookActivity.class).setup();
        AppHost.settle();
        // The unpaid tab's request is sent, and the screen is destroyed before settle lets the
        // answer arrive.
        bookings(books.get(), 1).getData();
        List<Throwable> crashes = new ArrayList<>();
        // The handler collects errors instead of ending the run. It is set only after the setup
        // above, so it catches errors from the teardown and the late answer.
        RxJavaPlugins.setErrorHandler(crashes::add);
        books.pause().stop().destroy();
        AppHost.settle();
        // Resetting restores RxJava's default handler, so the collecting one does not leak into
        // later tests.
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void bookingDetailThatFailsToLoadHidesTheCalendarAndMessageButtons() {
        AppHost.launchSignedIn();
        // Only the id is set on the BookBean passed as the extra, so the screen must load the
        // rest. When that load fails, both the calendar and message buttons must stay hidden.
        MyBookData.BookBean gone = new MyBookData.BookBean();
        gone.id = "404";
        Activity detail = open(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.BOOK_BEAN, gone));
        assertFalse(detail.findViewById(R.id.book_add_calendar).isShown());
        assertFalse(detail.findViewById(R.id.icon_message).isShown());
    }
}
