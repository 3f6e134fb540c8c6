/*
 * Robolectric tests of the wallet screen and the recharge flow, run through AppHost and
 * LessonsTest helpers. The recharge test checks which screen the payment step is asked to start,
 * that the balance stays put until LessonsTest.pay completes, and that it rises by the chosen
 * amount afterwards. twelveBills edits the backend's bill list through reflection so that paging
 * can be tested. Swapping the stored access token for an invalid one makes wallet requests fail,
 * to check the refresh spinner and the page that is requested next.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.main.me.recharge.RechargeCompleteActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** J27/J28: the wallet's balance and bills, and a recharge through the payment screen. */
public class WalletTest extends AppTest {
    @Test
    public void walletShowsBalanceAndBills() {
        AppHost.launchSignedIn();
        AppHost.click(R.id.tab_me);
        Activity wallet = AppHost.click(R.id.menu_my_wallet);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        String text = AppHost.describe(wallet);
        // The seeded balance is $100.00, with one +100.00 recharge bill.
        assertTrue(text, text.contains("$100.00") && text.contains("Recharge") && text.contains("+100.00"));
    }

    @Test
    public void rechargeRaisesTheBalanceOnlyOncePaid() {
        AppHost.launchSignedIn();
        LessonsTest.open(MyWalletActivity.class, new Intent());
        Activity recharge = AppHost.click(R.id.btn_payment);
        assertEquals(RechargeActivity.class, recharge.getClass());
        Activity instructions = AppHost.click(R.id.title_right_text);
        assertEquals(WebViewActivity.class, instructions.getClass());
        instructions.finish();
        // Empties the queue of started-for-result screens, so the assertNull below only sees what
        // the recharge button starts.
        while (shadowOf(recharge).getNextStartedActivityForResult() != null) {
            // forget the screens started for a result so far
        }
        // No amount chosen: the payment screen does not open.
        AppHost.click(R.id.recharge_btn);
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
        // Tapping "$50" chooses the amount; without it the recharge button starts nothing.
        LessonsTest.tap("$50");
        // The payment screen answers unpaid: the balance stays.
        AppHost.click(R.id.recharge_btn);
        // Robolectric only records the start of DropInActivity and does not run it, so nothing is
        // paid yet and a fresh wallet still shows $100.00.
        assertEquals(DropInActivity.class.getName(), shadowOf(recharge).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(AppHost.describe(LessonsTest.open(MyWalletActivity.class, new Intent())).contains("$100.00"));

        assertEquals(RechargeCompleteActivity.class, LessonsTest.pay(recharge).getClass());
        // After payment the recharge screen finishes with RESULT_OK. The completion screen's
        // button opens a wallet showing 100 + 50 = $150.00.
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        Activity wallet = AppHost.click(R.id.button);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        assertTrue(AppHost.describe(wallet), AppHost.describe(wallet).contains("$150.00"));
    }

    /** The demo student's bills at the backend, made twelve (a page of ten and two more) from the seeded one. */
    static List<Map<String, Object>> twelveBills() {
        // Reads the first student's "bills" field by reflection and adds the same map 11 more
        // times. The backend list is returned by reference, so clearing it later empties the
        // backend's bills.
        List<Map<String, Object>> bills = ReflectionHelpers.getField(AppHost.<List<?>>backendState("students").get(0), "bills");
        for (int i = 0; i < 11; i++) {
            bills.add(bills.get(0));
        }
        return bills;
    }

    @Test
    public void walletLoadsTheNextPageAndRefreshOrRechargeShowsTheFirstAgain() throws Exception {
        AppHost.launchSignedIn();
        List<Map<String, Object>> bills = twelveBills();
        MyWalletActivity wallet = (MyWalletActivity) LessonsTest.open(MyWalletActivity.class, new Intent());
        RecyclerView list = wallet.findViewById(R.id.note_list);
        // The adapter counts one row more than the bills loaded: 10 bills give 11, and all 12 give
        // 13.
        assertEquals(11, list.getAdapter().getItemCount());
        wallet.onLoadMoreRequested();
        AppHost.settle();
        assertEquals(13, list.getAdapter().getItemCount());
        // Back from a recharge: the first page only, not the last one again.
        AppHost.click(R.id.btn_payment);
        // Sends a RESULT_OK from RechargeActivity by hand; the wallet reloads only the first page,
        // so the count drops back to 11.
        shadowOf(wallet).receiveResult(new Intent(wallet, RechargeActivity.class), Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        // A refresh at the list's end that finds no bills shows none.
        list.scrollToPosition(10);
        AppHost.settle();
        // Cleared after scrolling near the end, so the refresh that follows starts away from the
        // top and still finds no bills.
        bills.clear();
        wallet.onRefresh();
        AppHost.settle();
        assertFalse(AppHost.describe(wallet).contains("+100.00"));
    }

    @Test
    public void failedWalletRequestStopsTheSpinnerAndTheNextLoadAsksForTheSamePage() throws Exception {
        AppHost.launchSignedIn();
        twelveBills();
        MyWalletActivity wallet = (MyWalletActivity) LessonsTest.open(MyWalletActivity.class, new Intent());
        SwipeRefreshLayout refresh = wallet.findViewById(R.id.swipe_layout);
        String token = SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken();
        // With this token both the refresh and the load-more request fail. The spinner must still
        // stop, and after the real token is restored, load-more brings 13 rows: the failed request
        // did not move the page on.
        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken("expired");
        refresh.setRefreshing(true);
        wallet.onRefresh();
        wallet.onLoadMoreRequested();
        AppHost.settle();
        assertFalse(refresh.isRefreshing());
        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken(token);
        wallet.onLoadMoreRequested();
        AppHost.settle();
        assertEquals(13, ((RecyclerView) wallet.findViewById(R.id.note_list)).getAdapter().getItemCount());
    }
}
