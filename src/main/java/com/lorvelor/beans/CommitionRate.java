/*
 * Holds a list of per-operator commission entries, each with an operator id, operator name and
 * commission value, plus an error string.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class CommitionRate  {
    private ArrayList<Data> data;
    private String error;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Data fields are package-private, reachable directly only from com.lorvelor.beans.
     */
    public class Data  {
        /**
         * commission is stored as text, so a value such as "2.5" must be parsed before use in a
         * calculation. Nothing here rejects a non-numeric value.
         */
        String commission;
        String operator_id;
        String operator_name;

        public String getCommission() {
            return commission;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }
    }
}
