package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.activity.ForgotPasswordActivity;
import com.lorvelor.activity.moneytransfer.BeneficiaryListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MoneyTransferTest extends AppTest {
    static final String REMITTER = "9111111111";

    /** The agent's home, its Money Transfer tile: the remitter lookup. */
    static ForgotPasswordActivity moneyTransfer() throws InterruptedException {
        Activity home = login(AGENT, AGENT_PWD);
        RecyclerView tiles = home.findViewById(R.id.dash_grid_view1);
        await("tiles", () -> tiles.findViewHolderForAdapterPosition(5) != null);
        View tile = tiles.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Money Transfer", ((TextView) tile.findViewById(R.id.menu_tv_image_name)).getText().toString());
        tile.performClick();
        ForgotPasswordActivity lookup = next(home, ForgotPasswordActivity.class);
        assertEquals("Money Transfer", text(lookup, R.id.toolbar_title));
        return lookup;
    }

    /** Looks the remitter up: its beneficiary list, once the rows arrived. */
    static BeneficiaryListActivity beneficiaries(String mobile) throws InterruptedException {
        ForgotPasswordActivity lookup = moneyTransfer();
        type(lookup, R.id.edt_forgot_mobileno, mobile);
        tap(lookup, R.id.btn_forgot_search);
        BeneficiaryListActivity list = next(lookup, BeneficiaryListActivity.class);
        await("beneficiary rows", () -> ((RecyclerView) list.findViewById(R.id.recycler_benificiary)).getAdapter() != null);
        return list;
    }

    /** The row of each beneficiary, scrolled into view in turn: name -> row. */
    static List<View> rows(BeneficiaryListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_benificiary);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(recycler.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> names(BeneficiaryListActivity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_benificiary_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void knownRemitterOpensItsBeneficiaryList() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER);
        assertEquals("Amit Sharma", text(list, R.id.tv_name_benificiary));
        assertEquals(REMITTER, text(list, R.id.tv_mobile_benificiary));
        assertEquals("25000.0", text(list, R.id.tv_limit_benificiary));
        List<String> names = names(list);
        assertTrue(names.toString(), names.contains("Kiran Deshmukh") && names.contains("Lata Shinde"));
    }
}
