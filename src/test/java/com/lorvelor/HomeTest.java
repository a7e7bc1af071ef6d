/*
 * Checks the two home screens that login leads to by role: the agent's DashboardActivity and the
 * distributor's DistributorDashboard, with their balance, banners, tile labels, drawer, and the
 * exit and logout dialogs. labels creates and binds a holder for each adapter position directly,
 * so it reads every label without scrolling or layout. slideTimers counts threads named like
 * java.util.Timer threads, so the test can see the banner slide timer stop. Row and dialog taps,
 * and the stored session, come from AuthTest's helpers.
 */
package com.lorvelor;

import static com.lorvelor.AuthTest.session;
import static com.lorvelor.AuthTest.tapDialogButton;
import static com.lorvelor.AuthTest.tapDrawerRow;
import static com.lorvelor.AuthTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.lorvelor.activity.DashboardActivity;
import com.lorvelor.activity.LoginActivity;
import com.lorvelor.activity.NotificationActivity;
import com.lorvelor.activity.reports.ReportsActivity;
import com.lorvelor.dashboard.DashboardFragment;
import com.lorvelor.distributor.DistributorDashboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The agent's and the distributor's home screens. */
public class HomeTest extends AppTest {

    /** The labels of a grid's or list's tiles, as its adapter binds them. */
    @SuppressWarnings("unchecked")
    static List<String> labels(Activity home, int id) {
        RecyclerView list = home.findViewById(id);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is passed for every position, so this reads lists whose rows all share
            // one layout; the holders are never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            labels.add(((TextView) holder.itemView.findViewById(R.id.menu_tv_image_name)).getText().toString());
        }
        return labels;
    }

    /** The running java.util.Timer threads: the banner slide timers. */
    static long slideTimers() {
        // java.util.Timer threads are named "Timer-" plus a number by default. Any such thread in
        // the process counts, so callers compare counts rather than expect a fixed number.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    static String started(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the next screen started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agentHomeShowsBalanceBannersAndTiles() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        assertEquals(DashboardActivity.class, home.getClass());
        String balance = session().getWalletBalance();
        // The home shows the session's stored balance with an "Rs " prefix.
        await("balance", () -> text(home, R.id.tv_wallet_balance).equals("Rs " + balance));
        ViewPager banners = home.findViewById(R.id.pager);
        await("banners", () -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());
        // The pager leaving item 0 without any swipe shows the slide timer is running.
        await("banners slide", () -> banners.getCurrentItem() != 0);
        await("support number stored", () -> session().getHelpContact().equals("9000000099"));
        DashboardFragment fragment = (DashboardFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The fragment's error listener is called directly with a connection error to check the
        // toast it shows.
        fragment.errorListener().onErrorResponse(new NoConnectionError());
        assertEquals("Unable to connect server !", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Prepaid", "Postpaid", "DTH", "Electricity", "Landline", "Money Transfer", "Flight Book",
                "Bus Booking", "Hotel"), labels(home, R.id.dash_grid_view1));
        // Position 4 is "Landline" in the list above, and it only shows a contact-admin dialog.
        tapRow(home.findViewById(R.id.dash_grid_view1), 4);
        assertEquals("Please contact admin", dialogMessage());
        tap(home, R.id.ll_dashboard_report);
        assertEquals(ReportsActivity.class.getName(), started(home));
        home.onBackPressed();
        assertEquals("Do you want to exit?", dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        // once the fragment's view is gone, its banner slide timer stops (homes of earlier tests keep theirs)
        long sliding = slideTimers();
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Exactly one timer thread should stop. The count is relative to the one taken before the
        // removal, since earlier tests' homes keep their timers.
        await("slide timer stopped", () -> slideTimers() == sliding - 1);
    }

    @Test
    public void distributorHomeShowsTilesDrawerAndDialogs() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        assertEquals(DistributorDashboard.class, home.getClass());
        // The distributor sees eight tiles, and its drawer has eight rows, with "Logout" last at
        // position 7.
        assertEquals(List.of("Add Retailer", "List Retailer", "Search Transaction", "Commition Charge", "Channel Report",
                "Account Report", "Business Report", "Wallet Report"), labels(home, R.id.dash_grid_view1));
        assertEquals(List.of("My Profile", "My Account", "Offers", "Commition Rate", "Change Password", "Support",
                "About Us", "Logout"), labels(home, R.id.recycle_drawer));
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("meena.joshi@example.com", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_useremail)).getText().toString());
        assertEquals(DISTRIBUTOR, ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_distmobile)).getText().toString());
        // The toolbar's ic_group item opens the notification screen.
        shadowOf(home).clickMenuItem(R.id.ic_group);
        assertEquals(NotificationActivity.class.getName(), started(home));
        // back closes the open drawer, then asks to exit; cancel stays
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        home.onBackPressed();
        // The idle lets the drawer finish closing before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        assertEquals("Do you want to exit?", dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        tapDrawerRow(home, 7);
        assertEquals("Do you want to logout?", dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Logging out clears the stored login PIN, starts the login screen and finishes the home.
        assertEquals("", session().getLoginPin());
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
