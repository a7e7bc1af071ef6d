/*
 * Callback receiving the amount string chosen from a plan row.
 */
package com.lorvelor.adapter;

public interface PlanSelectionListener {
    public void selectAmount(String amount);
}
