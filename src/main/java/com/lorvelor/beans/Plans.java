package com.lorvelor.beans;

/**
 * One recharge plan read from the plans page: the amount cell and the message cell.
 */
public class Plans {
    private String amount;
    private String message;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
