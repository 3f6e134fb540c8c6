package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braintreepayments.api.dropin.DropInActivity;
import com.lorvevel.heyni.activity.WebViewActivity;
import com.lorvevel.heyni.main.me.recharge.RechargeActivity;
import com.lorvevel.heyni.main.me.recharge.RechargeCompleteActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;

import org.junit.Test;

/** J27/J28: the wallet's balance and bills, and a recharge through the payment screen. */
public class WalletTest extends AppTest {
    @Test
    public void walletShowsBalanceAndBills() {
        AppHost.launchSignedIn();
        AppHost.click(R.id.tab_me);
        Activity wallet = AppHost.click(R.id.menu_my_wallet);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        String text = AppHost.describe(wallet);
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
        while (shadowOf(recharge).getNextStartedActivityForResult() != null) {
            // forget the screens started for a result so far
        }
        // No amount chosen: the payment screen does not open.
        AppHost.click(R.id.recharge_btn);
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
        LessonsTest.tap("$50");
        // The payment screen answers unpaid: the balance stays.
        AppHost.click(R.id.recharge_btn);
        assertEquals(DropInActivity.class.getName(), shadowOf(recharge).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(AppHost.describe(LessonsTest.open(MyWalletActivity.class, new Intent())).contains("$100.00"));

        assertEquals(RechargeCompleteActivity.class, LessonsTest.pay(recharge).getClass());
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        Activity wallet = AppHost.click(R.id.button);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        assertTrue(AppHost.describe(wallet), AppHost.describe(wallet).contains("$150.00"));
    }
}
