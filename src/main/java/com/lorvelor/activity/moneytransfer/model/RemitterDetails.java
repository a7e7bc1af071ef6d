/*
 * Serializable holder for a remitter's account details: limits, balance, currency, identity and
 * state. It has no annotations, so a reflection-based mapper such as Gson matches keys to these
 * exact snake_case field names, and renaming a field changes the key it binds to. No
 * serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing fields therefore stops older serialized copies from reading back.
 */
package com.lorvelor.activity.moneytransfer.model;

import java.io.Serializable;
import java.util.List;

public class RemitterDetails implements Serializable {

    /**
     * The three limit amounts are boxed Floats, so each is null until set. Unboxing a null into
     * float arithmetic throws NullPointerException.
     */
    private Float available_limit;
    /**
     * Balance is held as text rather than a number, so callers must parse it before doing any
     * arithmetic.
     */
    private String balance;
    private String currency;
    private String customer_id;
    private String customer_id_type;
    /**
     * The list elements are typed Object, so callers must cast each one, and the list stays null
     * until set.
     */
    private List<Object> limit = null;
    private String mobile;
    private String name;
    private String state;
    private String stateDesc;
    private Float total_limit;
    private Float used_limit;

    public Float getAvailable_limit() {
        return available_limit;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_id_type() {
        return customer_id_type;
    }

    public List<Object> getLimit() {
        return limit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public Float getTotal_limit() {
        return total_limit;
    }

    public Float getUsed_limit() {
        return used_limit;
    }

    public void setAvailable_limit(Float available_limit) {
        this.available_limit = available_limit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_id_type(String customer_id_type) {
        this.customer_id_type = customer_id_type;
    }

    public void setLimit(List<Object> limit) {
        this.limit = limit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setTotal_limit(Float total_limit) {
        this.total_limit = total_limit;
    }

    public void setUsed_limit(Float used_limit) {
        this.used_limit = used_limit;
    }
}
