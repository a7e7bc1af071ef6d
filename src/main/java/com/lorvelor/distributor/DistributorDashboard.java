/*
 * Hosts the distributor home screen. It sets up a toolbar with a navigation drawer whose header
 * shows the stored email and mobile, a list of drawer entries, four shortcut tiles, and a
 * DashboardFragment added into the container. setupGrid builds the drawer entries, and onItemClick
 * maps positions 0 to 7 in the same order, so the list and the switch must change together. Tile
 * taps reach onClick, which opens the matching screen. Back closes an open drawer first and
 * otherwise asks to exit, and the Logout entry uses the same confirmation dialog with a different
 * message.
 */
package com.lorvelor.distributor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvelor.R;
import com.lorvelor.activity.AboutUsActivity;
import com.lorvelor.activity.ChangePasswordActivity;
import com.lorvelor.activity.CommitionRateActivity;
import com.lorvelor.activity.ComplaintActivity;
import com.lorvelor.activity.MyAccountActivity;
import com.lorvelor.activity.MyProfileActivity;
import com.lorvelor.activity.NotificationActivity;
import com.lorvelor.activity.OffersActivity;
import com.lorvelor.activity.SupportActivity;
import com.lorvelor.activity.reports.DistributorReportsActivity;
import com.lorvelor.activity.reports.LastTransActivity;
import com.lorvelor.activity.reports.SearchTransactionActivity;
import com.lorvelor.adapter.DashGridAdapter;
import com.lorvelor.beans.Dash_Grid;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.dashboard.DashboardFragment;
import com.lorvelor.preferences.PreferenceStore;

import java.util.ArrayList;

public class DistributorDashboard extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView emailText, mobileText;
    private LinearLayout transLayout, searchLayout, complaintLayout, reportLayout;
    PreferenceStore userSession;
    /**
     * Drawer entries in display order. Each entry's index is the position onItemClick switches on.
     */
    private ArrayList<Dash_Grid> gridItems;
    /**
     * Added once in onCreate through a fragment transaction into the container view.
     */
    private android.support.v4.app.Fragment dashboardFragment;
    DashGridAdapter gridAdapter;
    RecyclerView gridRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_dashboard);
        setContentView(R.layout.activity_dashboard);
        setupDrawer();
        bindDashboardViews();
        gridRecycler= (RecyclerView) findViewById(R.id.recycle_drawer);
        setupGrid();
        dashboardFragment = new DashboardFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, dashboardFragment).commit();

    }

    /**
     * Builds the eight drawer entries, each a label and an icon, and binds them to a vertical
     * RecyclerView. Inserting or moving an entry shifts every later position, so onItemClick's
     * cases must shift with it.
     */
    public void setupGrid()
    {
        gridItems= new ArrayList<>();
        Dash_Grid dash_grid1 = new Dash_Grid();
        dash_grid1.setImage_name("My Profile");
        dash_grid1.setImage_id(R.drawable.myprofile);
        gridItems.add(dash_grid1);

        Dash_Grid dash_grid2 = new Dash_Grid();
        dash_grid2.setImage_name("My Account");
        dash_grid2.setImage_id(R.drawable.myaccount);
        gridItems.add(dash_grid2);

        Dash_Grid dash_grid3 = new Dash_Grid();
        dash_grid3.setImage_name("Offers");
        dash_grid3.setImage_id(R.drawable.offers);
        gridItems.add(dash_grid3);

        Dash_Grid dash_grid4 = new Dash_Grid();
        dash_grid4.setImage_name("Commition Rate");
        dash_grid4.setImage_id(R.drawable.commition);
        gridItems.add(dash_grid4);

        Dash_Grid dash_grid5 = new Dash_Grid();
        dash_grid5.setImage_name("Change Password");
        dash_grid5.setImage_id(R.drawable.report);
        gridItems.add(dash_grid5);


        Dash_Grid dash_grid6 = new Dash_Grid();
        dash_grid6.setImage_name("Support");
        dash_grid6.setImage_id(R.drawable.drawsupport);
        gridItems.add(dash_grid6);


        Dash_Grid dash_grid7 = new Dash_Grid();
        dash_grid7.setImage_name("About Us");
        dash_grid7.setImage_id(R.drawable.aboutus);
        gridItems.add(dash_grid7);

        Dash_Grid dash_grid8 = new Dash_Grid();
        dash_grid8.setImage_name("Logout");
        dash_grid8.setImage_id(R.drawable.logout);
        gridItems.add(dash_grid8);

        // The activity is passed to the adapter twice, once as the context and once as the
        // item-click listener.
        gridRecycler.setLayoutManager(new LinearLayoutManager(this));
        gridAdapter= new DashGridAdapter(this,gridItems,this);
        gridRecycler.setAdapter(gridAdapter);


    }

    /**
     * Sets the toolbar as the action bar showing the app name at size 25, links the drawer to the
     * toolbar through ActionBarDrawerToggle, and fills the drawer header from the preference
     * store. syncState brings the toggle icon in line with whether the drawer is currently open or
     * closed.
     */
    private void setupDrawer() {
        userSession = AppContainer.getInstance().getPreferenceStore();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleText.setText(getResources().getString(R.string.app_name));
        titleText.setTextSize(25);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The header views live inside the navigation view's first header, so they are looked up
        // there, not on the activity.
        View header = navigationView.getHeaderView(0);
        mobileText = (TextView) header.findViewById(R.id.tv_distmobile);
        emailText = (TextView) header.findViewById(R.id.tv_useremail);
        emailText.setText(userSession.getUserEmail());
        mobileText.setText(userSession.getDistMobile());
    }

    private void bindDashboardViews() {
        mobileText = (TextView) findViewById(R.id.tv_distmobile);
        searchLayout = (LinearLayout) findViewById(R.id.ll_dash_searchno);
        transLayout = (LinearLayout) findViewById(R.id.ll_dash_trans);
        complaintLayout = (LinearLayout) findViewById(R.id.ll_dash_complaint);
        reportLayout = (LinearLayout) findViewById(R.id.ll_dashboard_report);

        transLayout.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
    }

    /**
     * Back first closes an open drawer. Only when the drawer is already closed does it ask whether
     * to exit.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showConfirmDialog("Do you want to exit?");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    /**
     * Returning true keeps the menu shown, and nothing in it is changed before display.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the notification icon is handled here. Every other item, including the drawer toggle,
     * is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ic_group) {
            startActivity(new Intent(this, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each dashboard tile to its screen, and the search tile also passes Parent set to Search
     * Number. An unmatched id leaves intent null, so nothing starts.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_dash_trans:
                intent = new Intent(this, LastTransActivity.class);
                break;
            case R.id.ll_dash_searchno:
                intent=new Intent(this,SearchTransactionActivity.class);
                intent.putExtra("Parent", "Search Number");
                break;
            case R.id.ll_dash_complaint:
                intent=new Intent(this,ComplaintActivity.class);
                break;
            case R.id.ll_dashboard_report:
                intent=new Intent(this,DistributorReportsActivity.class);

                break;
        }
        if(intent!=null)
        startActivity(intent);
    }

    /**
     * One dialog serves both the exit prompt and the logout prompt. The title is the app name
     * coloured with an HTML font tag. The OK listener receives the message text, which is the only
     * thing that differs between the two uses.
     */
    private void showConfirmDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        Spanned title = Html.fromHtml("<font color='#f5701d'>" + getResources().getString(R.string.app_name) + "</font>");
        builder.setTitle(title);
        builder
                .setMessage(message)
                .setPositiveButton("ok",
                        new DialogOkListener(this, message));
        builder.setNegativeButton("cancel", new DialogCancelListener(this));
        builder.show();

    }

    /**
     * Position 7, Logout, opens the confirmation dialog instead of an activity. intent stays null,
     * so the final check skips startActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent= new Intent(this, MyProfileActivity.class);
                break;
            case 1:
                intent = new Intent(this, MyAccountActivity.class);
                break;
            case 2:
                intent = new Intent(this, OffersActivity.class);
                break;
            case 3:
                intent = new Intent(this, CommitionRateActivity.class);
                break;
            case 4:
                intent = new Intent(this, ChangePasswordActivity.class);
                break;
            case 5:
                intent = new Intent(this, SupportActivity.class);
                break;

            case 6:
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case 7:
                showConfirmDialog("Do you want to logout?");
                break;

        }
        if(intent!=null)
        startActivity(intent);

    }
}
