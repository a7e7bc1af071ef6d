package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.activity.rechargerequest.MobileRechargeActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Recharges and bill payments (issue 5), from the agent's home tiles against the stand-in server. */
public class RechargeTest extends AppTest {

    /** Taps the agent home's tile: 0 Prepaid, 1 Postpaid, 2 DTH, 3 Electricity, 4 Landline. */
    static void tile(Activity home, int position) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.dash_grid_view1);
        await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The wallet balance the home screen shows, once loaded. */
    static double balance(Activity home) throws InterruptedException {
        await("balance", () -> text(home, R.id.tv_wallet_balance).startsWith("Rs "));
        return Double.parseDouble(text(home, R.id.tv_wallet_balance).substring(3));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "Rs %.2f", amount);
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' one-second guard against double taps pass. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The last shown dialog that holds the view, once there is one. */
    static Dialog dialogWith(int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        await("dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of the screen's last transactions list. */
    static String firstRow(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        await("last transactions", () -> rows.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lasttrans_mobile)).getText().toString();
    }

    @Test
    public void prepaidRechargeShowsResultAndLowersBalance() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        tile(home, 0);
        MobileRechargeActivity screen = next(home, MobileRechargeActivity.class);
        type(screen, R.id.edt_mobrech_mobno, "9876500001");
        select(screen, R.id.spin_operator, 1);
        type(screen, R.id.edt_mobrech_amount, "100");
        tap(screen, R.id.rl_recharge);
        Dialog confirm = dialogWith(R.id.rl_confrecharge);
        assertEquals("Airtel", text(confirm, R.id.tv_mobilerech_operator));
        tap(confirm, R.id.rl_confrecharge);
        Dialog result = dialogWith(R.id.tv_rechid);
        assertEquals("Recharge : SUCCESSFUL", text(result, R.id.tv_message));
        assertEquals("9876500001", text(result, R.id.tv_mobileno));
        assertEquals("2.50", text(result, R.id.tv_commitionamt)); // Airtel: 2.5 %
        assertEquals(money(before - 97.5), text(result, R.id.tv_mobilerech_balance));
        await("new row", () -> firstRowOrEmpty(screen).startsWith("9876500001"));
    }

    static String firstRowOrEmpty(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recycle_lastrans);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_lasttrans_mobile)).getText().toString();
    }
}
