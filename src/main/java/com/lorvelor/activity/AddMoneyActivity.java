/*
 * Form for an add-money request: amount, date, payment mode, bank, reference number and remark.
 * The fields are checked against the stored wallet balance and posted to the server. onCreate
 * builds the views and the payment-mode list, then fetches the bank list. Clicks on the submit
 * layout and the date field go to AddMoneySubmitListener and AddMoneyDateListener, each given
 * this activity. Replies go to AddMoneyResponseListener and FillBankSpinnerListener, with
 * matching error listeners.
 */
package com.lorvelor.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.AddMoney;
import com.lorvelor.beans.BankAdded;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AddMoneyActivity extends BaseActivity {
  RelativeLayout mainLayout, submitButton;
  EditText amountField, dateField, refNoField, remarkField;
  Spinner paymentModeSpinner, bankSpinner;
  PreferenceStore userSession;
  ArrayList<String> paymentModes, bankNames;

  /**
   * Checks the fields in a fixed order and reports only the first problem: amount, date, payment
   * mode, bank, reference number, then balance. Position 0 of either spinner counts as nothing
   * chosen; for payment mode that is the "SELECT PAYMENT MODE" entry.
   */
  final boolean validateForm() {
    boolean isValidForm = false;
    if (validateAmount()) {
      if (!dateField.getText().toString().isEmpty()) {
        if (paymentModeSpinner.getSelectedItemPosition() == 0) {
          alertHelper.showMessage("Select valid payment mode");
        } else {
          if (bankSpinner.getSelectedItemPosition() == 0) {
            alertHelper.showMessage("Select valid bank added");
          } else {
            if (!refNoField.getText().toString().isEmpty()) {
              // The amount must be strictly below the wallet balance: with a balance of 500, an
              // amount of 500 is refused as insufficient and 499 passes. Both values are parsed as
              // doubles, the balance coming from PreferenceStore.
              if (Double.parseDouble(userSession.getWalletBalance()) <= Double.parseDouble
                  (amountField.getText().toString())) {
                Snackbar.make(mainLayout, "Insufficient wallet Balance ", 3000).show();
              } else {
                isValidForm = true;
              }
            } else {
              refNoField.setError("Enter valid refrance number");
            }
          }
        }
      } else {
        dateField.setError("Enter valid date");
      }
    }
    return isValidForm;
  }

  private boolean validateAmount() {
    boolean isValidAmount = false;
    // Accepts only text that parses as an integer greater than zero, such as "100". An empty field
    // is caught first, before any parsing.
    if (!amountField.getText().toString().isEmpty() && Integer.parseInt(amountField.getText()
                                                                                  .toString()) > 0) {
      isValidAmount = true;
    } else {
      amountField.setError("Enter Valid Amount");
      amountField.requestFocus();
    }
    return isValidAmount;
  }

  private Response.ErrorListener bankListErrorListener() {
    return new BankAddErrorListener(this);
  }

  private Response.ErrorListener addMoneyErrorListener() {
    return new AddMoneyErrorListener(this);
  }

  final void submitAddMoney() {
    if (isNetworkAvailable()) {
      showProgress();
      // Disabled before sending so another tap cannot start a second request while this one runs.
      submitButton.setEnabled(false);
      try {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("amount", amountField.getText().toString());
        postParams.put("refno", refNoField.getText().toString());
        // The selected label itself is sent; for example, position 1 posts "IMPS".
        postParams.put("payMode", paymentModes.get(paymentModeSpinner.getSelectedItemPosition()));
        postParams.put("remarks", remarkField.getText().toString());
        // bankNames is indexed by the bank spinner's position, so the list must hold its entries
        // in the same order as the spinner.
        postParams.put("bank_name", bankNames.get(bankSpinner.getSelectedItemPosition()));
        postParams.put("date", dateField.getText().toString());
        ApiService.getInstance().requestPayment(postParams, addMoneyListener(), addMoneyErrorListener());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    }
  }

  private void loadBanks() {
    if (!isNetworkAvailable()) {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    } else {
      showProgress();
      // Replaced with an empty list before each fetch; submitAddMoney later reads it by spinner
      // position.
      bankNames = new ArrayList<>();
      try {
        ApiService.getInstance().fetchBankAdded(bankListListener(), bankListErrorListener());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void initViews() {
    // The same PreferenceStore whose wallet balance validateForm compares against.
    userSession = AppContainer.getInstance().getPreferenceStore();
    amountField = (EditText) findViewById(R.id.edt_addmoney_amount);
    dateField = (EditText) findViewById(R.id.edt_addmoney_date);
    refNoField = (EditText) findViewById(R.id.edt_addmoney_refno);
    remarkField = (EditText) findViewById(R.id.edt_addmoney_remark);
    paymentModeSpinner = (Spinner) findViewById(R.id.spin_addmoney_type);
    bankSpinner = (Spinner) findViewById(R.id.spin_addmoney_bank);
    mainLayout = (RelativeLayout) findViewById(R.id.rl_addmoney_main);
    submitButton = (RelativeLayout) findViewById(R.id.rl_addmoney);

    paymentModes = new ArrayList<>();
    // Placeholder at index 0, which validateForm rejects.
    paymentModes.add("SELECT PAYMENT MODE");
    paymentModes.add("IMPS");
    paymentModes.add("BY CASH");
    paymentModes.add("NEFT-RTGS");
    paymentModes.add("INTER-BANK");
    paymentModes.add("CASH DEPOSIT");

    ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, R.layout.adapter_spinner,
      paymentModes);
    paymentModeSpinner.setAdapter(modeAdapter);
    submitButton.setOnClickListener(new AddMoneySubmitListener(this));
    dateField.setOnClickListener(new AddMoneyDateListener(this));
  }

  /**
   * Resetting both spinners to position 0 returns them to the entry validateForm treats as nothing
   * chosen.
   */
  public void clearForm() {
    remarkField.setText("");
    refNoField.setText("");
    amountField.setText("");
    dateField.setText("");
    bankSpinner.setSelection(0);
    paymentModeSpinner.setSelection(0);
  }

  public void showDatePicker() {
    Calendar calendar = Calendar.getInstance();
    Calendar pickedDate = Calendar.getInstance();
    // calendar supplies the dialog's starting date, which is today; pickedDate is a separate
    // instance handed to DatePickerListener.
    DatePickerListener listener = new DatePickerListener(this, pickedDate);
    DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.datepicker, listener,
      calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar
      .DAY_OF_MONTH));
    // Caps the picker at the current time, so no future date can be chosen.
    pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    pickerDialog.show();
  }

  public Response.Listener<BankAdded> bankListListener() {
    return new FillBankSpinnerListener(this);
  }

  public Response.Listener<AddMoney> addMoneyListener() {
    return new AddMoneyResponseListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLayoutInflater().inflate(R.layout.activity_add_money, contentContainer);
    setToolbarTitle("Add Money");
    initViews();
    // Runs after initViews because loadBanks uses mainLayout for its no-network message.
    loadBanks();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wallet_menu, menu);
    int size = menu.size();
    for (int i = 0; i < size; i++) {
      menu.getItem(i).setVisible(false);
    }
    return true;
  }

}
