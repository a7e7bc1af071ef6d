/*
 * Shows money-transfer beneficiaries in a RecyclerView and turns row taps into dialogs and host
 * callbacks. Binding attaches per-position listeners that read and write the shared beneficiaries
 * list, so the chosen transfer type and entered amount end up on the Beneficiary objects
 * themselves. A row tap either validates the amount and opens a confirmation dialog, or sends a
 * "Resend OTP" action. The delete icon opens a yes/no dialog. Actions reach the host through
 * BeneficiaryActionCallback, so the context passed in must implement that interface.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvelor.R;
import com.lorvelor.activity.moneytransfer.model.Beneficiary;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.AppContainer;

import java.util.List;

public class BeneficiaryAdapter extends RecyclerView.Adapter {

    Context context;
    PreferenceStore session;
    List<Beneficiary> beneficiaries;
    public BeneficiaryActionCallback callback;
    private BeneficiaryViewHolder lastViewHolder;

    public BeneficiaryAdapter(Context context, List<Beneficiary> beneficiaries) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        session = AppContainer.getInstance().getPreferenceStore();
        // The cast throws ClassCastException at construction if the context does not implement
        // BeneficiaryActionCallback; every action the listeners send goes through this field.
        callback = (BeneficiaryActionCallback) context;
    }

    /**
     * Summarises the beneficiary, including the amount that TransferClickListener stores on it, so
     * setAmount must run before this dialog is built.
     */
    void showConfirmDialog(final Beneficiary beneficiary){
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_moneytransfer_confirm, null);

        ImageView dismissImage = (ImageView) view.findViewById(R.id.iv_moneytransfer_close);
        RelativeLayout confirmLayout = (RelativeLayout) view.findViewById(R.id.rl_confrmtransfer);

        TextView nameText = (TextView) view.findViewById(R.id.tv_moneytransfer_name);
        TextView bankNameText = (TextView) view.findViewById(R.id.tv_moneytransfer_bankname);
        TextView accountNoText = (TextView) view.findViewById(R.id.tv_moneytransfer_acno);
        TextView ifscText = (TextView) view.findViewById(R.id.tv_moneytransfer_ifsc);
        TextView typeText = (TextView) view.findViewById(R.id.tv_moneytransfer_type);
        TextView amountText = (TextView) view.findViewById(R.id.tv_moneytransfer_amount);

        nameText.setText(beneficiary.getName());
        bankNameText.setText(beneficiary.getBankName());
        accountNoText.setText(beneficiary.getAccountNo());
        ifscText.setText(beneficiary.getIfsc());
        // A type of "2" is labelled IMPS and any other value, including "1", NEFT; a null type
        // throws NullPointerException.
        typeText.setText(beneficiary.getTransferType().equals("2") ? "IMPS" : "NEFT");
        amountText.setText(beneficiary.getAmount());

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(view);
        // Back presses and outside taps cannot close it, so only the close icon or the confirm
        // area dismisses it.
        alert.setCancelable(false);
        AlertDialog alertDialog = alert.create();

        alertDialog.show();

        dismissImage.setOnClickListener(new ConfirmDialogDismissListener(this, alertDialog));

        confirmLayout.setOnClickListener(new ConfirmTransferClickListener(this, alertDialog, beneficiary));
    }

    /**
     * Only the positive button forwards a "Delete" action to the host; the negative button just
     * dismisses, leaving the list untouched.
     */
    void showDeleteDialog(final Beneficiary beneficiary) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context,R.style.CustomDialogTheme);
        alert.setTitle(Html.fromHtml("<font color='#f5701d'>" + context.getResources().getString(R.string.app_name) + "</font>"));
        alert.setMessage("Do you want to delete this benificiary");

        alert.setPositiveButton("ok", new DeleteConfirmClickListener(this, beneficiary));

        alert.setNegativeButton("cancel", new CancelDialogClickListener(this));

        alert.show();
    }


    public BeneficiaryViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_benificiary, parent, false);
        lastViewHolder = new BeneficiaryViewHolder(this, v);
        return lastViewHolder;
    }

    /**
     * toggleSoftInput flips the keyboard's state, so if it is already open after typing the
     * amount, this call hides it.
     */
    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Every view and listener is reassigned on each bind because RecyclerView reuses holders
     * across positions; the listeners capture the position given here.
     */
    public void bindHolder(BeneficiaryViewHolder holder, int position) {
        holder.nameText.setText(beneficiaries.get(position).getName());
        holder.deleteImage.setOnClickListener(new BeneficiaryDeleteClickListener(this, position));
        holder.bankNameText.setText(beneficiaries.get(position).getBankName());
        holder.accountNoText.setText(beneficiaries.get(position).getAccountNo());
        holder.ifscText.setText(beneficiaries.get(position).getIfsc());
        // The new listener must be set before check(): on a recycled holder, checking first would
        // fire the listener bound to the previous position and overwrite that item's transfer
        // type.
        holder.transferTypeGroup.setOnCheckedChangeListener(new TransferTypeCheckedListener(this, position));
        // The row shows the item's own transfer type, so the type checked is the type sent.
        holder.transferTypeGroup.check(beneficiaries.get(position).getTransferType().equals("1") ? R.id.radio_neft : R.id.radio_imps);
        // A verify status of "0" gives the label "Verify Benificiary", and TransferClickListener
        // branches on this label text, so the two strings must match exactly. A null status
        // throws.
        if (beneficiaries.get(position).getVerifyStatus().equals("0")) {
            holder.typeText.setText("Verify Benificiary");
        } else {
            holder.typeText.setText("Transfer");
        }


        // The holder is passed so the listener reads the label and amount field as they are at
        // click time, not at bind time.
        holder.rootLayout.setOnClickListener(new TransferClickListener(this, holder, position));

        // This listener replaces the one set at the start of binding; both open the same delete
        // dialog for the bound position.
        holder.deleteImage.setOnClickListener(new BeneficiaryRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BeneficiaryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
