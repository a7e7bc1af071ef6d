/*
 * Shows a remitter's details and beneficiaries, and handles the actions the adapter reports
 * through BeneficiaryActionCallback. loadIntentData reads the mobile number and, when present, the
 * serialized RemitterResponse, then fetches the beneficiary list and fills the remitter header.
 * onBeneficiaryAction dispatches on the action string. "Transfer" runs a RemittanceTask after a
 * wallet-balance check, "Resend OTP" opens VerifyOtpActivity, and every other action deletes the
 * beneficiary. onRestart fetches the list again, so coming back from another screen refreshes it.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.activity.VerifyOtpActivity;
import com.lorvelor.activity.moneytransfer.model.Beneficiary;
import com.lorvelor.activity.moneytransfer.model.BeneficiaryListResponse;
import com.lorvelor.activity.moneytransfer.model.RemitterResponse;
import com.lorvelor.adapter.BeneficiaryActionCallback;
import com.lorvelor.adapter.BeneficiaryAdapter;
import com.lorvelor.beans.DeleteBenificiary;
import com.lorvelor.beans.Remittance;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryListActivity extends BaseActivity implements BeneficiaryActionCallback {

    RecyclerView benificiaryRecycler;
    BeneficiaryAdapter beneficiaryAdapter;
    private TextView nameText,mobileText,limitText,usedLimitText;
    RelativeLayout mainLayout;
    private RelativeLayout addLayout;
    String mobileNo;
    String customerId;
    PreferenceStore session;
    AlertDialog retryDialog;
    private RemitterResponse customerResponse;
    BeneficiaryListResponse beneficiaryListResponse;

    /**
     * Shows the outcome of a transfer. A status code of "TXN", in any case, gives the success
     * image and fixed text. Any other code gives the fail image and the server's status text. The
     * detail fields are filled from getData() in both cases, so the data must be non-null even for
     * a failed transfer.
     */
    void showSuccessDialog(Remittance remitResponse){
        // Inflated with a null parent because the dialog supplies the parent once setView is
        // called.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_moneytransfer_success,null);
        ImageView closeImage = (ImageView) dialogView.findViewById(R.id.iv_mobilerech_close);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.iv_rech_status);
        TextView statusText = (TextView) dialogView.findViewById(R.id.tv_recharge_status);
        TextView tranIdText = (TextView) dialogView.findViewById(R.id.tv_ipay_id);
        TextView refNumText = (TextView) dialogView.findViewById(R.id.tv_ref_no);
        TextView oprIdText = (TextView) dialogView.findViewById(R.id.opr_id);
        TextView nameText  = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView openingbalText = (TextView) dialogView.findViewById(R.id.tv_opening_bal);
        TextView amountText = (TextView) dialogView.findViewById(R.id.tv_amount);
        TextView chargesText = (TextView) dialogView.findViewById(R.id.tv_charged_amt);
        TextView locedAmountText  = (TextView) dialogView.findViewById(R.id.tv_locked_amt);
        TextView aliastext = (TextView) dialogView.findViewById(R.id.tv_bank_alias);
        RelativeLayout okButton = (RelativeLayout) dialogView.findViewById(R.id.rl_ok);

        if(remitResponse.getStatuscode().equalsIgnoreCase("TXN")){
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.success));
            statusText.setText("Transfer Successful");
            statusText.setTextColor(getResources().getColor(R.color.green));
        }else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.fail));
            statusText.setText(remitResponse.getStatus());
            statusText.setTextColor(getResources().getColor(R.color.red));
        }

        tranIdText.setText(remitResponse.getData().getIpay_id());
        refNumText.setText(remitResponse.getData().getRef_no());
        oprIdText.setText(remitResponse.getData().getOpr_id());
        nameText.setText(remitResponse.getData().getName());
        openingbalText.setText(remitResponse.getData().getOpening_bal());
        amountText.setText(remitResponse.getData().getAmount());
        chargesText.setText(remitResponse.getData().getCharged_amt());
        locedAmountText.setText(remitResponse.getData().getLocked_amt());
        aliastext.setText(remitResponse.getData().getBank_alias());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Not cancellable, so only the ok button or the close image can dismiss the dialog.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // These listeners are attached after create because each one needs the dialog it closes.
        okButton.setOnClickListener(new CancelDialogListener(this, dialog));
        closeImage.setOnClickListener(new CloseDialogListener(this, dialog));
    }

    /**
     * Sends the session token, the remitter's mobile number and the beneficiary code. The response
     * listener is built with the same beneficiary, so the handler knows which entry was removed.
     */
    private void deleteBeneficiary(Beneficiary beneficiary){
        if(!isNetworkAvailable()){
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
            return;
        }
        showProgress();
        try {
            final Map<String, String> params = new HashMap<>();
            params.put("token", session.getAuthToken());
            params.put("mobile_no", mobileNo);
            params.put("benCode", String.valueOf(beneficiary.getBenCode()));

            ApiService.getInstance().deleteBeneficiary(params, createDeleteListener(beneficiary), createDeleteErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The remitter is fetched and the list loaded only when the intent has "user". Without that
     * extra the remitter's text views stay empty.
     */
    private void loadIntentData(){
        session = AppContainer.getInstance().getPreferenceStore();
        Intent intent = getIntent();
        // mobileNo is read in both branches. Only the branch with "user" sets customerResponse and
        // customerId.
        if(intent.getSerializableExtra("user") != null){
            mobileNo = intent.getStringExtra("mobileno");
            customerResponse = (RemitterResponse) intent.getSerializableExtra("user");
            customerId       = customerResponse.getData().getCustomer_id();
            // The list request starts before the views below are bound. Its response arrives
            // asynchronously through Volley, after this method has returned.
            fetchBeneficiaryList();
        }else {
            mobileNo = intent.getStringExtra("mobileno");
        }

        benificiaryRecycler = (RecyclerView) findViewById(R.id.recycler_benificiary);
        nameText = (TextView) findViewById(R.id.tv_name_benificiary);
        mobileText = (TextView) findViewById(R.id.tv_mobile_benificiary);
        limitText = (TextView) findViewById(R.id.tv_limit_benificiary);
        usedLimitText = (TextView) findViewById(R.id.tv_usedlimit_benificiary);
        addLayout = (RelativeLayout) findViewById(R.id.rl_addbenificiary);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_benificiary_main);

        addLayout.setOnClickListener(new BeneficiaryAddClickListener(this));
        // customerResponse is null when the intent has no "user", so this check keeps the header
        // from being filled in that case.
        if(customerResponse != null){
            nameText.setText(customerResponse.getData().getName());
            mobileText.setText(customerResponse.getData().getMobile());
            limitText.setText(String.valueOf(customerResponse.getData().getTotal_limit()));
            usedLimitText.setText(String.valueOf(customerResponse.getData().getUsed_limit()));
        }


    }

    /**
     * Posts a BeneficiaryListRequest built with this activity to get_bene_list. It is called from
     * loadIntentData and from every onRestart.
     */
    private void fetchBeneficiaryList(){
        showProgress();
        BeneficiaryListRequest request = new BeneficiaryListRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/get_bene_list", new BeneficiaryListResponseListener(this), new BeneficiaryListErrorListener(this));
        ICash.getInstance().addToRequestQueue(request);
    }

    private Response.ErrorListener createDeleteErrorListener() {
        return new BeneficiaryErrorListener(this);
    }

    /**
     * The beneficiary is bound into the listener so the delete response can be matched to the
     * entry it concerns.
     */
    public Response.Listener<DeleteBenificiary> createDeleteListener(Beneficiary beneficiary) {
        return new DeleteBeneficiaryResponseListener(this, beneficiary);
    }

    // Builds a URL-encoded "key=value&..." string from the object's entries
    public String encodeParams(JSONObject params) throws UnsupportedEncodingException, JSONException {
        StringBuilder encodedParams = new StringBuilder();
        Iterator<String> keys = params.keys();
        boolean firstParam = true;
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.get(key);
            if (firstParam) {
                firstParam = false;
            } else {
                encodedParams.append("&");
            }

            encodedParams.append(URLEncoder.encode(key, "UTF-8"));
            encodedParams.append("=");
            encodedParams.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }

        return encodedParams.toString();
    }

    @Override
    public void onBeneficiaryAction(String action, Beneficiary beneficiary) {
        if(action.equals("Transfer")) {

            if (!isNetworkAvailable()) {
                Snackbar.make(mainLayout, "Check Network ", 6000).show();
                return;
            }

            // Progress is shown before the balance check, so the insufficient-balance branch must
            // hide it again.
            showProgress();
            // Both strings are parsed as doubles, and an equal amount is allowed. For example, a
            // balance of "500.00" and an amount of "500" proceeds, while "499.5" against "500"
            // shows the snackbar. A non-numeric string makes parseDouble throw
            // NumberFormatException.
            if(Double.parseDouble(session.getWalletBalance()) >= Double.parseDouble(beneficiary.getAmount())) {
                RemittanceTask task = new RemittanceTask(this, beneficiary);
                // The task takes no string parameters. The beneficiary reaches it through the
                // constructor.
                task.execute(new String[0]);
            }else {
                hideProgress();
                showErrorSnackbar(mainLayout,"Insufficient wallet balance");
            }
        }else if(!action.equals("Resend OTP")){
            deleteBeneficiary(beneficiary);
        }else {
            // customerResponse is passed as "user" and is null when this activity was opened
            // without that extra.
            Intent intent = new Intent(this, VerifyOtpActivity.class);
            intent.putExtra("Parent", "Resend OTP");
            intent.putExtra("MobileNo", mobileNo);
            intent.putExtra("bene_id", beneficiary.getBeneficiaryId());
            intent.putExtra("user", customerResponse);
            startActivity(intent);
        }

    }
    /**
     * SHOW_IMPLICIT with toggleSoftInput shows the keyboard if it is hidden and hides it if it is
     * shown.
     */
    public void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
    }
    @Override
    public void loadData() {
        if (isNetworkAvailable()) {
            ApiService.getInstance()
                    .fetchBalance(walletBalanceListener(), walletBalanceErrorListener());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.benificiarylist_activity, contentContainer);

        // loadIntentData runs after the layout is inflated into contentContainer, because it looks
        // up views in that layout.
        loadIntentData();

        setToolbarTitle("Benificiary");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fetchBeneficiaryList();
    }
}
