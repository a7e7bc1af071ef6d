/*
 * Shows a landline bill form inside BaseActivity's content container. onCreate inflates the
 * layout, binds the landline number, account number, operator spinner and pay area, sets the
 * toolbar title, then fills the spinner with a prompt followed by BSNL and Reliance. The activity
 * registers itself as the pay area's click listener, and operator choices go to
 * LandlineOperatorSelectedListener.
 */
package com.lorvelor.activity.rechargerequest;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.OperatorAdapter;
import com.lorvelor.beans.Operators;

import java.util.ArrayList;
import java.util.List;

public class LandlineBillActivity extends BaseActivity implements View.OnClickListener {
    Spinner operatorSpinner;
    private EditText landlineNoInput, accountNoInput;
    private RelativeLayout payLayout;
    private ScrollView scrollView;

    private void bindViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll_landline);
        landlineNoInput = (EditText) findViewById(R.id.edt_landlineno);
        operatorSpinner = (Spinner) findViewById(R.id.spin_landline_operator);
        payLayout = (RelativeLayout) findViewById(R.id.rl_landline_billpay);
        accountNoInput = (EditText) findViewById(R.id.edt_landline_acno);
        // A tap on the pay area is routed to this activity's onClick.
        payLayout.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before bindViews so its findViewById calls can resolve the views.
        getLayoutInflater().inflate(R.layout.activity_landline_bill, contentContainer);
        bindViews();
        setToolbarTitle("Landline");

        // This must follow bindViews, which assigns operatorSpinner.
        this.setupOperatorSpinner();


    }

    private void setupOperatorSpinner() {

        List<Operators> operatorList = new ArrayList<>();

        Operators selectOperator = new Operators();
        // The prompt entry and BSNL both carry id "1" and Reliance carries "2", so the prompt can
        // only be told apart from BSNL by its spinner position.
        selectOperator.setOperator_id("1");
        selectOperator.setOperator_name("Select Operator");
        operatorList.add(selectOperator);

        Operators operatorBSNL = new Operators();
        operatorBSNL.setOperator_id("1");
        operatorBSNL.setOperator_name("BSNL");
        operatorList.add(operatorBSNL);
        Operators operatorRel = new Operators();
        operatorRel.setOperator_id("2");
        operatorRel.setOperator_name("Reliance");
        operatorList.add(operatorRel);
        OperatorAdapter adapter = new OperatorAdapter(this, R.layout.adapter_operators, R.id.tv_operatorname, operatorList);
        operatorSpinner.setAdapter(adapter);

        // The selection listener is built with this activity so it can act on the chosen operator.
        operatorSpinner.setOnItemSelectedListener(new LandlineOperatorSelectedListener(this));

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
