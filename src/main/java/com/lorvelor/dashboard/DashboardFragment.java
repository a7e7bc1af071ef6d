/*
 * Builds the dashboard screen. onCreateView inflates the layout, saves the activity as context,
 * requests banners, fills the tile grid and wires the add-money area, and onResume fetches the
 * wallet balance again each time the screen comes back. Banner and balance data arrive through
 * Volley listeners made by the factory methods, and these listeners call back into this fragment's
 * fields and methods. Banners slide automatically through a Timer whose task posts to a Handler,
 * using the static bannerPosition and bannerPager that the slide and page listeners share. The
 * user type in the preference store decides which tiles appear and what each tap opens.
 */
package com.lorvelor.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.adapter.BannerPagerAdapter;
import com.lorvelor.adapter.DashGridAdapter;
import com.lorvelor.activity.CommitionRateActivity;
import com.lorvelor.activity.ForgotPasswordActivity;
import com.lorvelor.activity.MyAccountActivity;
import com.lorvelor.activity.rechargerequest.DthRechargeActivity;
import com.lorvelor.activity.rechargerequest.ElectricityBillActivity;
import com.lorvelor.activity.rechargerequest.MobileRechargeActivity;
import com.lorvelor.activity.reports.SearchTransByDateActivity;
import com.lorvelor.activity.reports.SearchTransactionActivity;
import com.lorvelor.activity.reports.WalletReportActivity;
import com.lorvelor.beans.BannerImage;
import com.lorvelor.beans.Dash_Grid;
import com.lorvelor.beans.WalletBalance;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.distributor.AddRetailerActivity;
import com.lorvelor.distributor.AgentBusinessActivity;
import com.lorvelor.distributor.RetailerListActivity;
import com.lorvelor.helper.MessageHelper;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Timer;

public class DashboardFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Index of the next page the slide task will show. It is static so BannerSlideTask and
     * BannerPageListener read and write the same value, and it keeps that value across fragment
     * instances.
     */
    static int bannerPosition = 0;
    RelativeLayout bannerLayout;
    private LinearLayout addMoneyLayout;
    private DashGridAdapter gridAdapter;
    private ArrayList<Dash_Grid> gridItems;
    MessageHelper messageHelper;
    PreferenceStore session;
    TextView walletBalanceText;
    Context context;
    /**
     * Static so the helper classes can reach the pager without a fragment reference. Each run of
     * initViews replaces it.
     */
    static ViewPager bannerPager;
    PageIndicatorView pageIndicator;
    RecyclerView gridView;
    /**
     * Created in showBanners and cancelled in onDestroyView. It stays null when no banner response
     * arrives.
     */
    private Timer timer;

    /**
     * fetchBanners must run before setupGridItems, because fetchBanners assigns session and
     * setupGridItems reads it to pick the tile set.
     */
    private void initViews(View v) {
        bannerPager = (ViewPager) v.findViewById(R.id.pager);
        pageIndicator = (PageIndicatorView) v.findViewById(R.id.indicator);
        fetchBanners();
        setupGridItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        // Any exception during setup is printed, and the method returns the inflated view, or null
        // if inflation itself failed.
        try {
            v = inflater.inflate(R.layout.default_fragment_layout, container, false);

            gridView = (RecyclerView) v.findViewById(R.id.dash_grid_view1);

            bannerLayout = (RelativeLayout) v.findViewById(R.id.rl_viewpager);
            addMoneyLayout = (LinearLayout) v.findViewById(R.id.ll_addmoney);
            // Saved here because loadWalletBalance and several tile intents use this field instead
            // of calling getActivity() again.
            context = getActivity();
            walletBalanceText = (TextView) v.findViewById(R.id.tv_wallet_balance);

            // context must already be set above, since fetchBanners builds its MessageHelper from
            // it.
            initViews(v);

            addMoneyLayout = (LinearLayout) v.findViewById(R.id.ll_addmoney);
            addMoneyLayout.setOnClickListener(new AddMoneyClickListener(this));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display and the return from an opened
        // activity, so the balance is fetched again each time.
        loadWalletBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the Timer here ends the slide posts to the pager of the destroyed view. timer
        // is null if banners were never shown.
        if (timer != null)
            timer.cancel();
    }


    /**
     * Binds the banners to the pager and starts auto sliding every 2000 ms after a 2000 ms delay.
     * An empty list gives a count of 0. The Timer stops with the fragment's view.
     */
    public void showBanners(ArrayList<BannerImage.Data> bannerList) {
        BannerPagerAdapter mCustomPagerAdapter = new BannerPagerAdapter(getActivity(), bannerList);
        bannerPager.setAdapter(mCustomPagerAdapter);
        pageIndicator.setCount(bannerList.size());
        pageIndicator.setSelection(0);
        //auto slide
        final int count = bannerList.size();
        // A no-argument Handler binds to the calling thread's Looper. This call comes from the
        // Volley response listener, which in Volley's default setup runs on the main thread, so
        // slides are posted back there.
        Handler h = new Handler();
        Runnable slideTask = new BannerSlideTask(this, count);
        timer = new Timer();
        timer.schedule(new BannerTimerTask(this, h, slideTask), 2000, 2000);

        // Registering this keeps auto sliding in step with manual swipes, because the listener
        // moves bannerPosition and the indicator on every page change.
        bannerPager.addOnPageChangeListener(new BannerPageListener(this));
    }

    private void fetchBanners() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            messageHelper = new MessageHelper(context);
            session = AppContainer.getInstance().getPreferenceStore();
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A network that is still connecting counts as online. When offline, no request is
            // sent, so showBanners never runs and timer stays null.
            boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
            if (isConnected) {
                // Results arrive later through BannerListener on success or through
                // ErrorResponseListener on failure.
                ApiService.getInstance().fetchBannerImages(bannerListener(), errorListener());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showAdminContactDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        // Html.fromHtml turns the font tag into a coloured span around the app name in the title.
        alertDialog.setTitle(Html.fromHtml("<font color='#f5701d'>" + getResources().getString(R.string.app_name) + "</font>"));
        alertDialog.setMessage("Please contact admin");
        alertDialog.setPositiveButton("ok", new DismissDialogListener(this));
        alertDialog.show();
    }

    public void loadWalletBalance() {
        // Precondition: context must have been set by onCreateView, because the connectivity
        // service is looked up from it.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        messageHelper = new MessageHelper(context);
        session = AppContainer.getInstance().getPreferenceStore();
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
        // Being offline only adds a message. The request below is still sent, and its failure then
        // reaches ErrorResponseListener.
        if (!isConnected)
            messageHelper.showMessage("Check Netwok Connection ");
        // The placeholder stays until WalletBalanceListener replaces it with the amount.
        walletBalanceText.setText("Loading...");
        ApiService.getInstance().fetchBalance(walletBalanceListener(), errorListener());
    }


    /**
     * Each call builds a new listener bound to this fragment, so a response updates the view
     * fields the fragment holds when the response arrives.
     */
    public Response.Listener<WalletBalance> walletBalanceListener() {
        return new WalletBalanceListener(this);
    }

    public Response.Listener<BannerImage> bannerListener() {
        return new BannerListener(this);
    }


    /**
     * The same error listener class serves both the banner request and the balance request.
     */
    public Response.ErrorListener errorListener() {
        return new ErrorResponseListener(this);
    }

    /**
     * The order of tiles here sets the positions that onItemClick uses. Agent users get 9 tiles,
     * which fill three rows of the 3-column grid, and any other user type gets 8.
     */
    public void setupGridItems() {
        gridItems = new ArrayList<>();

        Dash_Grid grid = new Dash_Grid();
        // The comparison is exact and case-sensitive, and any other value selects the second tile
        // set.
        if (session.getUserType().equals("Agent")) {
            grid.setImage_name("Prepaid");
            grid.setImage_id(R.drawable.prepaid);
            gridItems.add(grid);

            // Each tile needs a new Dash_Grid because the list stores references. Reusing one
            // object would make every tile show the last name and image.
            grid = new Dash_Grid();
            grid.setImage_name("Postpaid");
            grid.setImage_id(R.drawable.postpaid);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("DTH");
            grid.setImage_id(R.drawable.dth);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Electricity");
            grid.setImage_id(R.drawable.electricity);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Landline");
            grid.setImage_id(R.drawable.landline);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Money Transfer");
            grid.setImage_id(R.drawable.rupee);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Flight Book");
            grid.setImage_id(R.drawable.plane);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Bus Booking");
            grid.setImage_id(R.drawable.bus);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Hotel");
            grid.setImage_id(R.drawable.hotel);
            gridItems.add(grid);

        } else {
            // This uses the Dash_Grid created before the branch for the first tile of this set.
            grid.setImage_name("Add Retailer");
            grid.setImage_id(R.drawable.prepaid);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("List Retailer");
            grid.setImage_id(R.drawable.postpaid);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Search Transaction");
            grid.setImage_id(R.drawable.search_primary);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Commition Charge");
            grid.setImage_id(R.drawable.dmr);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Channel Report");
            grid.setImage_id(R.drawable.landline);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Account Report");
            grid.setImage_id(R.drawable.payment);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Business Report");
            grid.setImage_id(R.drawable.plane);
            gridItems.add(grid);

            grid = new Dash_Grid();
            grid.setImage_name("Wallet Report");
            grid.setImage_id(R.drawable.account_no);
            gridItems.add(grid);
        }

        // With 3 columns, Agent positions 0-2 form the first row, 3-5 the second and 6-8 the
        // third.
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gridAdapter = new DashGridAdapter(getActivity().getApplicationContext(), gridItems, DashboardFragment.this);
        gridView.setAdapter(gridAdapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Maps the position of a tapped tile to the screen it opens. The case numbers match the order
     * in which setupGridItems adds tiles, so a change to that order needs the same change here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every case either assigns an intent or returns, so startActivity(i) never gets null here.
        Intent i = null;
        // This is the same user-type check as in setupGridItems, so the case table matches the
        // tiles shown: 9 positions for Agent users and 8 for everyone else.
        if (session.getUserType().equals("Agent")) {
            switch (position) {
                case 0:
                    i = new Intent(getActivity(), MobileRechargeActivity.class);
                    i.putExtra("Type", "Prepaid");
                    break;
                case 1:
                    i = new Intent(getActivity(), MobileRechargeActivity.class);
                    i.putExtra("Type", "Postpaid");
                    break;
                case 2:
                    i = new Intent(context, DthRechargeActivity.class);
                    break;
                case 3:
                    i = new Intent(context, ElectricityBillActivity.class);
                    break;
                // The Landline, Flight Book, Bus Booking and Hotel tiles open no screen. They show
                // the contact-admin dialog and return without starting an activity.
                case 4:
                case 6:
                case 7:
                case 8:
                    showAdminContactDialog();
                    return;
                case 5:
                    i = new Intent(getActivity(), ForgotPasswordActivity.class);
                    i.putExtra("Parent", "Money Transfer");
                    break;
                default:
                    return;
            }
        } else {
            switch (position) {
                case 0:
                    i = new Intent(getActivity(), AddRetailerActivity.class);
                    break;
                case 1:
                    i = new Intent(getActivity(), RetailerListActivity.class);
                    break;
                case 2:
                    i = new Intent(context, SearchTransactionActivity.class);
                    // Extra keys differ in case across tiles, "Parent" here and "parent" for
                    // positions 4 and 5, and intent extras are looked up by exact key.
                    i.putExtra("Parent", "Search Number");
                    break;
                case 3:
                    i = new Intent(context, CommitionRateActivity.class);
                    break;
                case 4:
                    i = new Intent(context, AgentBusinessActivity.class);
                    i.putExtra("parent", "Channel Report");
                    break;
                case 5:
                    i = new Intent(context, SearchTransByDateActivity.class);
                    i.putExtra("parent", "Account Report");
                    break;
                case 6:
                    i = new Intent(context, MyAccountActivity.class);
                    break;
                case 7:
                    i = new Intent(context, WalletReportActivity.class);
                    break;
                // A position outside the tile range returns without starting anything.
                default:
                    return;
            }
        }
        startActivity(i);

    }
}
