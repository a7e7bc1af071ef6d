/*
 * Common base for the app's screens. It sets up a shared frame with a toolbar, a content area for
 * subclasses to inflate into, a non-cancelable progress dialog, a message helper, and a wallet
 * balance shown in the options menu. Subclasses must call super.onCreate before using
 * contentContainer, setToolbarTitle, showProgress or alertHelper, since all are created there.
 * Network checks, wallet balance fetching and permission requests are provided as helpers for
 * subclasses.
 */
package com.lorvelor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.WalletBalance;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.PermissionHelper;
import com.lorvelor.helper.MessageHelper;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {
  public MessageHelper alertHelper;
  public Menu optionsMenu;
  protected FrameLayout contentContainer;
  /**
   * Read once in onCreate from the login state. It decides whether the menu shows the balance or
   * hides its text view.
   */
  boolean showWalletBalance;
  private ProgressDialog loadingIndicator;
  public android.support.v7.app.AlertDialog errorDialog;
  private Toolbar toolbar;

  private void initToolbar() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  public void showSuccessSnackbar(View container, String message) {
    Snackbar sb = Snackbar.make(container, message, 6000);
    sb.getView().setBackgroundColor(getResources().getColor(R.color.green));
    sb.show();
  }

  /**
   * Needs the toolbar from initToolbar, so calling it before onCreate fails with a
   * NullPointerException.
   */
  public void setToolbarTitle(String title) {
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
  }

  public void showErrorSnackbar(View container, String message) {
    final Snackbar sb = Snackbar.make(container, message, 6000);
    sb.getView().setBackgroundColor(getResources().getColor(R.color.fent_red));
    sb.show();
  }

  /**
   * Sends nothing and shows nothing when offline. The balance reply goes to
   * WalletBalanceResponseListener with this activity.
   */
  public void loadData() {
    if (isNetworkAvailable()) {
      ApiService.getInstance().fetchBalance(walletBalanceListener(), walletBalanceErrorListener());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);
    // Subclasses inflate their own layouts into this frame, as AboutUsActivity.onCreate does.
    contentContainer = (FrameLayout) findViewById(R.id.base_frame_container);
    alertHelper = new MessageHelper(this);
    showWalletBalance = AppContainer.getInstance().getPreferenceStore().isLoggedIn();

    initToolbar();
    loadingIndicator = new ProgressDialog(this);
    loadingIndicator.setCancelable(false);
    loadingIndicator.setMessage("Loading...");
    loadingIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wallet_menu, menu);
    // Stored so updateWalletBalance can refresh the balance later. Subclasses that override this
    // method without storing the menu leave it null.
    optionsMenu = menu;
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (errorDialog != null) {
      errorDialog.dismiss();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home button closes this screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (errorDialog != null) {
      errorDialog.dismiss();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The wallet_balance item's action view is a LinearLayout holding tv_wallet_balance. Its text
    // is the Rs string resource, a space, then the stored balance string, for example that
    // resource followed by " 250.00".
    TextView balanceTextView = (TextView) ((LinearLayout) menu.findItem(R.id.wallet_balance)
                                                              .getActionView()).findViewById(R.id
      .tv_wallet_balance);
    if (showWalletBalance) {
      balanceTextView.setText(getResources().getString(R.string.Rs) + " " + AppContainer
        .getInstance().getPreferenceStore().getWalletBalance());
    } else {
      balanceTextView.setVisibility(View.GONE);
    }
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  public Response.Listener<WalletBalance> walletBalanceListener() {
    return new WalletBalanceResponseListener(this);
  }

  public Response.ErrorListener walletBalanceErrorListener() {
    return new WalletBalanceErrorListener(this);
  }

  public void hideProgress() {
    loadingIndicator.dismiss();
  }

  public void showProgress() {
    loadingIndicator.show();
  }

  public void requestPermissions() {
    // The same code array is used for the check and the request, and nothing is requested when all
    // are already granted.
    if (!PermissionHelper.getInstance().hasPermissions(this, new int[]{1, 3, 4, 5})) {
      PermissionHelper.getInstance().requestPermissions(this, new int[]{1, 3, 4, 5});
    }
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context
      .CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A connection that is still connecting counts as available.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }

  public void disableHomeButton() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
  }

  /**
   * Uses the same text rule as onPrepareOptionsMenu, but does nothing until a menu has been stored
   * in optionsMenu.
   */
  public void updateWalletBalance() {
    if (optionsMenu != null) {
      TextView balanceTextView = (TextView) ((LinearLayout) optionsMenu.findItem(R.id
                                                                                   .wallet_balance)
        .getActionView()).findViewById(R.id.tv_wallet_balance);
      if (showWalletBalance) {
        balanceTextView.setText(getResources().getString(R.string.Rs) + " " +
                                        AppContainer.getInstance().getPreferenceStore()
                                                    .getWalletBalance());
      } else {
        balanceTextView.setVisibility(View.GONE);
      }
    }
  }
}
