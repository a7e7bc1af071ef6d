/*
 * Wraps each backend call the app makes as a Volley request. Each method builds a GsonRequest from
 * a fixed endpoint, the bean class expected back and, for most POST calls, a map of form fields.
 * It then hands the request to ICash's queue under a tag string. Nothing is returned: results
 * reach the caller only through the Listener or ErrorListener it passes in. Most calls add the
 * session token, read from PreferenceStore at call time, either into the parameter map or into the
 * query string of GET URLs; login, password reset and a few others send the caller's map
 * untouched. AppContainer.init must have run before the first getInstance call, because building
 * the service reads AppContainer's PreferenceStore.
 */
package com.lorvelor.controller;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.lorvelor.Volley.GsonRequest;
import com.lorvelor.beans.AboutUs;
import com.lorvelor.beans.AddMoney;
import com.lorvelor.beans.BankAdded;
import com.lorvelor.beans.BannerImage;
import com.lorvelor.beans.BenificiaryBankList;
import com.lorvelor.beans.BenificiaryOTP;
import com.lorvelor.beans.City;
import com.lorvelor.beans.CommitionRate;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.ComplaintList;
import com.lorvelor.beans.DeleteBenificiary;
import com.lorvelor.beans.ForgotPassword;
import com.lorvelor.beans.IFSC;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.LedgerReport;
import com.lorvelor.beans.LoginResponse;
import com.lorvelor.beans.MarginReport;
import com.lorvelor.beans.MyAccount;
import com.lorvelor.beans.Notification;
import com.lorvelor.beans.RechargeSuccess;
import com.lorvelor.beans.RefundReport;
import com.lorvelor.beans.RetailerList;
import com.lorvelor.beans.State;
import com.lorvelor.beans.Support;
import com.lorvelor.beans.UpdateProfile;
import com.lorvelor.beans.UserDetails;
import com.lorvelor.beans.WalletBalance;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.helper.ChangePasswordResponse;

import java.util.HashMap;
import java.util.Map;

public class ApiService {

    /**
     * Holds the single shared service and is set only by getInstance.
     */
    private static ApiService instance = null;
    /**
     * Fetched once, when the singleton is constructed. The token itself is not cached here: every
     * method calls getAuthToken when it builds its request.
     */
    PreferenceStore preferenceStore = AppContainer.getInstance().getPreferenceStore();
    int requestCount=0;
    /**
     * Lazily creates the instance under the class lock, so concurrent first calls build only one.
     * If the field initializer throws because AppContainer is not initialized, instance stays null
     * and a later call tries again.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }
    /**
     * Builds its own map, so callers supply no parameters; the only form field is the current
     * token.
     */
    public void fetchBalance(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<WalletBalance> loginRequest = new GsonRequest<WalletBalance>(Request.Method.POST, "https://service.example/mobile_api/get_balance", WalletBalance.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "getUpdatedBalance");
    }

    /**
     * Posts the caller's map unchanged, with no token added here, and expects a RechargeSuccess.
     */
    public void prepaidRecharge(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<RechargeSuccess> loginRequest = new GsonRequest<RechargeSuccess>(Request.Method.POST, "https://service.example/mobile_api/api", RechargeSuccess.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "prepaid_recharge");
    }

    /**
     * Same token-only shape as fetchBalance but expects a LastTransaction.
     * searchTransactionByNumber also queues under the tag "LastTrans".
     */
    public void fetchLastTransaction(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<LastTransaction> loginRequest = new GsonRequest<LastTransaction>(Request.Method.POST, "https://service.example/mobile_api/searchTransaction1", LastTransaction.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "LastTrans");
    }

    /**
     * Sends the caller's map as given; no token is attached by this method.
     */
    public void login(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<LoginResponse> loginRequest = new GsonRequest<LoginResponse>(Request.Method.POST, "https://service.example/mobile_api/login", LoginResponse.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "loginResponseGsonRequest");
    }

    /**
     * Token-only POST whose reply is read as a ComplaintList.
     */
    public void fetchComplaintList(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<ComplaintList> loginRequest = new GsonRequest<ComplaintList>(Request.Method.POST, "https://service.example/mobile_api/complain_list", ComplaintList.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "ComplaintList");
    }

    /**
     * Posts the caller's map as given, adding no token, and expects UserDetails.
     */
    public void fetchProfile(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<UserDetails> userDetailsGsonRequest = new GsonRequest<UserDetails>(Request.Method.POST, "https://service.example/mobile_api/get_profile", UserDetails.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(userDetailsGsonRequest, "getProfile");
    }

    /**
     * Token-only POST to the get_margin_list endpoint, read as CommitionRate.
     */
    public void fetchCommissionRates(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<CommitionRate> userDetailsGsonRequest = new GsonRequest<CommitionRate>(Request.Method.POST, "https://service.example/mobile_api/get_margin_list", CommitionRate.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(userDetailsGsonRequest, "CommitionRate");
    }

    /**
     * The caller's map goes out unchanged, and the reply is read as UpdateProfile.
     */
    public void updateProfile(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<UpdateProfile> loginRequest = new GsonRequest<UpdateProfile>(Request.Method.POST, "https://service.example/mobile_api/edit_profile", UpdateProfile.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "updatePrfile");
    }

    /**
     * Token-only POST to the dmr_api path, unlike most calls here, which go to mobile_api.
     */
    public void fetchBankList(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<BenificiaryBankList> loginRequest = new GsonRequest<BenificiaryBankList>(Request.Method.POST, "https://service.example/dmr_api/get_bank", BenificiaryBankList.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "BenificiaryBankList");
    }


    /**
     * Puts the token into the caller's own map. The map stays changed after the call, and any
     * "token" key it already had is overwritten.
     */
    public void searchTransactionByNumber(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        // Picks the endpoint by user type: exactly "Agent" (case-sensitive) uses
        // searchTransaction_byNumber, and any other stored value uses the _dist variant. The user
        // type must not be null, or equals throws a NullPointerException.
        String url=preferenceStore.getUserType().equals("Agent")?"https://service.example/mobile_api/searchTransaction_byNumber":"https://service.example/mobile_api/searchTransaction_byNumber_dist";
        GsonRequest<LastTransaction> loginRequest = new GsonRequest<LastTransaction>(Request.Method.POST, url, LastTransaction.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "LastTrans");
    }

    /**
     * GET call with no form map, so the token travels in the query string and the six-argument
     * GsonRequest constructor is used.
     */
    public void fetchSupport(Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest<Support> aboutUsGsonRequest = new GsonRequest<Support>(Request.Method.GET, "https://service.example/mobile_api/support" + "?token=" + preferenceStore.getAuthToken(), Support.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(aboutUsGsonRequest, "Support");

    }

    /**
     * Posts the caller's complaint map unchanged, with no token added here.
     */
    public void submitComplaint(Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest<Complaint> aboutUsGsonRequest = new GsonRequest<Complaint>(Request.Method.POST, "https://service.example/mobile_api/complain", Complaint.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(aboutUsGsonRequest, "Complaint");
    }
    /**
     * Token-in-query GET like fetchSupport, expecting AboutUs and tagged "AddRemiter".
     */
    public void fetchAboutUs(Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest<AboutUs> aboutUsGsonRequest = new GsonRequest<AboutUs>(Request.Method.GET, "https://service.example/mobile_api/about" + "?token=" + preferenceStore.getAuthToken(), AboutUs.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(aboutUsGsonRequest, "AddRemiter");
    }


    /**
     * The token is added to the caller's map before the filters are read, so params is changed for
     * the caller as well.
     */
    public void fetchRechargeReport(Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        // Each filter is concatenated straight from the map, so a missing key becomes the text
        // "null". For start_date=a, end_date=b, type=t and number=n the result is
        // "&start_date=a&end_date=b&type=t&number=n".
        String filters = "&start_date=" + params.get("start_date") + "&end_date=" + params.get("end_date") + "&type=" + params.get("type") + "&number=" + params.get("number");
        // The token leads the query so that every filter can follow with "&".
        String query = "?token=" + preferenceStore.getAuthToken() + filters;
        // The request is a GET using the query string built above, yet the params map, now
        // carrying the token, is passed to it as well.
        GsonRequest<LastTransaction> rechargeReport = new GsonRequest<LastTransaction>(Request.Method.GET, "https://service.example/mobile_api/searchTransaction_byDate" + query, LastTransaction.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(rechargeReport, "RechargeReport");
        // the token is left out of the log
        Log.d("recharge", filters);
    }

    /**
     * Token-in-query GET whose reply is read as BannerImage.
     */
    public void fetchBannerImages(Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest<BannerImage> bannerImageRequest = new GsonRequest<BannerImage>(Request.Method.GET, "https://service.example/mobile_api/banner_image" + "?token=" + preferenceStore.getAuthToken(), BannerImage.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(bannerImageRequest, "BannerImage");
    }

    /**
     * Adds the token to the caller's map in place, then posts it and reads a LedgerReport;
     * fetchAccountReport uses the same bean type.
     */
    public void fetchWalletHistory(Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<LedgerReport> walletGsonRequest = new GsonRequest<LedgerReport>(Request.Method.POST, "https://service.example/mobile_api/wallet_history", LedgerReport.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(walletGsonRequest, "LedgerReport");
    }

    /**
     * Token-in-query GET whose reply is read as Notification.
     */
    public void fetchNotifications(Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest<Notification> notificationGsonRequest = new GsonRequest<Notification>(Request.Method.GET, "https://service.example/mobile_api/notice" + "?token=" + preferenceStore.getAuthToken(), Notification.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(notificationGsonRequest, "Notification");
    }


    /**
     * The token goes into the caller's map. The request is queued under "MarginReport", a tag also
     * used by fetchRefundReport and fetchAccountReport.
     */
    public void fetchMarginReport(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<MarginReport> loginRequest = new GsonRequest<MarginReport>(Request.Method.POST, "https://service.example/mobile_api/get_comission_report", MarginReport.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "MarginReport");
    }

    /**
     * Token-in-query GET for BankAdded that takes no caller parameters.
     */
    public void fetchBankAdded(Listener listener, ErrorListener errorListener) {
        GsonRequest<BankAdded> bankAddedRequest = new GsonRequest<BankAdded>(Request.Method.GET, "https://service.example/mobile_api/get_bankdetails_dist" + "?token=" + preferenceStore.getAuthToken(), BankAdded.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(bankAddedRequest, "BankAdded");
    }

    /**
     * Unlike fetchRechargeReport, this leaves the caller's map untouched and sends no body. The
     * token and both dates go only into the URL, and a missing date key appears there as "null".
     */
    public void fetchRefundReport(Map<String, String> param, Listener listener, ErrorListener errorListener) {
        String url = "https://service.example/mobile_api/refund_report" + "?token=" + preferenceStore.getAuthToken() + "&start_date=" + param.get("start_date") + "&end_date=" + param.get("end_date");
        GsonRequest<RefundReport> loginRequest = new GsonRequest<RefundReport>(Request.Method.GET, url, RefundReport.class, null, listener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "MarginReport");
    }

    /**
     * Token-only POST whose reply is read as a ChangePasswordResponse.
     */
    public void fetchChangePasswordOtp(Response.Listener listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<ChangePasswordResponse> changePasswordResponseGsonRequest = new GsonRequest<ChangePasswordResponse>(Request.Method.POST, "https://service.example/mobile_api/change_passowrd_otp", ChangePasswordResponse.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(changePasswordResponseGsonRequest, "ChangepassOTP");

    }

    /**
     * Adds the token to the caller's map in place and posts it. The reply shares LedgerReport with
     * fetchWalletHistory, and the tag is shared with fetchMarginReport.
     */
    public void fetchAccountReport(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<LedgerReport> loginRequest = new GsonRequest<LedgerReport>(Request.Method.POST, "https://service.example/mobile_api/account_report", LedgerReport.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "MarginReport");
    }

    /**
     * POST with neither a parameter map nor a token, using the six-argument constructor.
     */
    public void fetchStates(Response.Listener responseListener, Response.ErrorListener errorListener) {
        GsonRequest<State> loginRequest = new GsonRequest<State>(Request.Method.POST, "https://service.example/mobile_api/state", State.class, null, responseListener, errorListener);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "State");
    }

    /**
     * The token goes into the caller's map before posting to the dmr_api IFSC endpoint.
     */
    public void fetchIfsc(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<IFSC> loginRequest = new GsonRequest<IFSC>(Request.Method.POST, "https://service.example/dmr_api/get_ifsc", IFSC.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "IFSC");
    }

    /**
     * Token-only POST whose reply is read as a RetailerList.
     */
    public void fetchRetailerList(Listener listener, ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<RetailerList> walletHistoryRequest = new GsonRequest<RetailerList>(Request.Method.POST, "https://service.example/mobile_api/get_agents", RetailerList.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(walletHistoryRequest, "RetailerList");
    }
    /**
     * Adds the token to the caller's map and posts to dmr_api, reading the reply as
     * BenificiaryOTP.
     */
    public void resendBeneficiaryOtp(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<BenificiaryOTP> benificiaryOTPGsonRequest = new GsonRequest<BenificiaryOTP>(Request.Method.POST, "https://service.example/dmr_api/resend", BenificiaryOTP.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(benificiaryOTPGsonRequest, "BenificiaryOTP");

    }

    /**
     * Adds the token to the caller's map in place and reads the reply as AddMoney.
     */
    public void requestPayment(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<AddMoney> addMoney = new GsonRequest<AddMoney>(Request.Method.POST, "https://service.example/mobile_api/payment_request", AddMoney.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(addMoney, "AddMoney");
    }

    /**
     * Same token handling as searchTransactionByNumber. It includes the same "Agent" check
     * selecting between the plain and _dist endpoints, and it needs a non-null user type.
     */
    public void fetchDailyBusinessReport(Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        String url = preferenceStore.getUserType().equals("Agent") ? "https://service.example/mobile_api/daily_business_report" : "https://service.example/mobile_api/daily_business_report_dist";
        GsonRequest<MyAccount> walletGsonRequest = new GsonRequest<MyAccount>(Request.Method.POST, url, MyAccount.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(walletGsonRequest, "MyAccount");
    }

    /**
     * Posts the caller's map with no token added and reads the reply as ForgotPassword, the bean
     * shared with both forgot-password calls and registerRetailer.
     */
    public void validateChangePassword(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<ForgotPassword> forgotPasswordRequest = new GsonRequest<ForgotPassword>(Request.Method.POST, "https://service.example/mobile_api/change_passowrd_validate", ForgotPassword.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(forgotPasswordRequest, "ForgotPassword");
    }

    /**
     * The caller's map goes out unchanged; unlike fetchStates, this call does send parameters.
     */
    public void fetchCities(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<City> loginRequest = new GsonRequest<City>(Request.Method.POST, "https://service.example/mobile_api/city", City.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(loginRequest, "City");
    }

    /**
     * Sends the caller's map without a token. The three password calls typed ForgotPassword all
     * share the "ForgotPassword" tag.
     */
    public void requestForgotPassword(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<ForgotPassword> forgotPasswordRequest = new GsonRequest<ForgotPassword>(Request.Method.POST, "https://service.example/mobile_api/forget_password", ForgotPassword.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(forgotPasswordRequest, "ForgotPassword");
    }

    /**
     * Same pattern as requestForgotPassword, sent to the OTP validation endpoint.
     */
    public void validateForgotPasswordOtp(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        GsonRequest<ForgotPassword> forgotPasswordRequest = new GsonRequest<ForgotPassword>(Request.Method.POST, "https://service.example/mobile_api/forget_password_validate_otp", ForgotPassword.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(forgotPasswordRequest, "ForgotPassword");
    }

    /**
     * Unlike the password calls, this adds the token to the caller's map before posting; the reply
     * is still read as ForgotPassword.
     */
    public void registerRetailer(Map<String, String> params, Listener listener, ErrorListener errorListener) {
        params.put("token", preferenceStore.getAuthToken());
        GsonRequest<ForgotPassword> addRetailerRequest = new GsonRequest<ForgotPassword>(Request.Method.POST, "https://service.example/mobile_api/registration", ForgotPassword.class, null, listener, errorListener, params);
        ICash.getInstance().addToRequestQueueWithTag(addRetailerRequest, "addRetailer");
    }
     /**
      * Adds the token to the caller's map in place and posts to the dmr_api delete endpoint.
      */
     public void deleteBeneficiary(Map<String, String> params, Listener listener, ErrorListener errorListener) {
         params.put("token", preferenceStore.getAuthToken());
         GsonRequest<DeleteBenificiary> deleteBenificiaryRequest = new GsonRequest<DeleteBenificiary>(Request.Method.POST, "https://service.example/dmr_api/delete_bene", DeleteBenificiary.class, null, listener, errorListener, params);
         ICash.getInstance().addToRequestQueueWithTag(deleteBenificiaryRequest, "DeleteBenificiary");
     }
}
